/*
 * Shows one category's sayings in two tabs: the full category list and its favourites. Both lists
 * are read through ReadDatabase, using the category key passed in the launching intent's extras.
 * Tapping a row in either list flips that row's favourite flag in the database through rdBani and
 * then reloads the favourites list; a tap in the favourites tab also reloads the full list. Both
 * lists register for a context menu that copies the pressed row's text and writer to the
 * clipboard, and contextCurrentView, set when the menu opens, tells the selection handler which
 * array the position belongs to.
 */
package com.lordevan.banglabani;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Bani extends Activity {
	
	/**
	 * showCategory is the key used in database queries; categoryBn is the label shown on the first
	 * tab.
	 */
	String showCategory,categoryBn;
	BaniObject[] baniItems,baniFavItems;
	
	ListView list,listFavorite;
	ReadDatabase rdBani,rdFav;
	
	/**
	 * View id of the list that last opened the context menu; it stays 0 until a menu opens.
	 */
	public int contextCurrentView=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bani_layout);
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest();
	    adView.loadAd(adRequest);     
		
        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// get category
		showCategory=getIntent().getExtras().getString("clickedCategory");
		// Both extras come from BaniMenu, and getExtras() is dereferenced directly, so this
		// activity must be started with them.
		categoryBn=getIntent().getExtras().getString("clickedCategoryBN");
		
		//for adding tab
		TabHost th=(TabHost)findViewById(R.id.myTab);
		th.setup();
		
		TabHost.TabSpec specs=th.newTabSpec("tag1");
		specs.setContent(R.id.tab1);
		specs.setIndicator(categoryBn);
		th.addTab(specs);
		
		specs=th.newTabSpec("tag2");
		specs.setContent(R.id.tab2);
		specs.setIndicator("নির্বাচিত");
		th.addTab(specs);
		
		list = (ListView)findViewById(R.id.listView1);
		// Must run before the listener below, which writes flags through rdBani.
		setBaniData();
		
		
		list.setOnItemClickListener(new OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				Button fav=(Button)view.findViewById(R.id.btnFavorite);
				// updateFavorite flips the stored flag and returns the new value, so the button and
				// the row's item (which the adapter paints a rebuilt row from) follow the database.
				int currentFav=rdBani.updateFavorite(baniItems[position].Id);
				baniItems[position].IsFavorite=currentFav;
				if(currentFav==0){
					// background id with not favorite
					fav.setBackgroundResource(R.drawable.notfavorite);
				}
				else{
					// favorite background id
					fav.setBackgroundResource(R.drawable.favorite);
				}
				setFavData();
			}
		});
		
		registerForContextMenu(list);
		
		// Assigns listFavorite, so it has to run before that list is registered for the context
		// menu and given a listener.
		setFavData();
		
		
		registerForContextMenu(listFavorite);
		listFavorite.setOnItemClickListener(new OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				Button fav=(Button)view.findViewById(R.id.btnFavorite);
				// The button shows the opposite of the flag read here, which is the value after
				// the toggle below. rdBani performs the write because rdFav's database is already
				// closed.
				if(baniFavItems[position].IsFavorite==1)
				{
					fav.setBackgroundResource(R.drawable.notfavorite);
				}
				else
				{
					fav.setBackgroundResource(R.drawable.favorite);
				}
				rdBani.updateFavorite(baniFavItems[position].Id);
				setFavData();
				// Reloading the full list picks up the changed flag. For the all category its
				// query orders by RANDOM(), so its rows reshuffle.
				setBaniData();
			}
		});
	}
	
	public void setBaniData(){
		// rdBani stays open between calls because the click handler writes through it, so the
		// previous connection is closed before a new one replaces it.
		if(rdBani!=null)
			rdBani.myDatabase.close();
		rdBani=new ReadDatabase(showCategory);
		baniItems=rdBani.setCategoryData(false);
		try{
		list.setAdapter(new BaniAdapter(this,R.layout.bani_layout,baniItems));
		}
		catch(Exception ex)
		{
			
		}
	}
	
	public void setFavData(){
		listFavorite = (ListView)findViewById(R.id.listFavorite);
		rdFav=new ReadDatabase(showCategory);
		baniFavItems=rdFav.setCategoryData(true);
		// Closed at once because the rows are already copied into baniFavItems and no write goes
		// through rdFav.
		rdFav.myDatabase.close();
		// isFav is set only when the favourites query returned rows. The empty-list text shows
		// otherwise.
		TextView noFav=(TextView)findViewById(R.id.noFavorite);
		if(rdFav.isFav==true)
		{
			noFav.setVisibility(View.GONE);
		}
		else
		{
			noFav.setVisibility(View.VISIBLE);
		}
		listFavorite.setAdapter(new BaniAdapter(Bani.this,R.layout.bani_layout,baniFavItems));
	}
	
	// context menu for copying an item to the clipboard
	@Override
	public void onCreateContextMenu(ContextMenu menu,View v,ContextMenuInfo menuInfo){
		menu.setHeaderTitle("Copy");
		menu.setHeaderIcon(R.drawable.copy);
		menu.add("Copy To ClipBoard");
		
		// Remembered for onContextItemSelected, which is not given the view.
		contextCurrentView=v.getId();
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo info=(AdapterContextMenuInfo) item.getMenuInfo();
		String selectedMenu=(String)item.getTitle();
		String selectedBani="";
		// info.position indexes the array backing the list that opened the menu. Example:
		// description "X" with writer "Y" gives "X\n-- Y"; with no writer it gives just "X\n".
		switch (contextCurrentView) {
		case R.id.listView1:
			selectedBani=baniItems[info.position].ItemDescription+"\n";
			if(baniItems[info.position].ItemWriter!=null){
				selectedBani+="-- "+baniItems[info.position].ItemWriter;
			}
			break;
		case R.id.listFavorite:
			selectedBani=baniFavItems[info.position].ItemDescription+"\n";
			if(baniFavItems[info.position].ItemWriter!=null){
				selectedBani+="-- "+baniFavItems[info.position].ItemWriter;
			}
			break;
		default:
			Log.d("myLog","context view error");
			break;
		}
		if(selectedMenu.compareToIgnoreCase("Copy To ClipBoard")==0){
			
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
	        ClipData clip = ClipData.newPlainText("label",selectedBani );
	        clipboard.setPrimaryClip(clip);

	        Toast.makeText(this,"Copied",Toast.LENGTH_SHORT).show();
		}
		return super.onContextItemSelected(item);
	}
}
