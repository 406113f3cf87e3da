/*
 * Lists the sayings categories and opens Bani for the tapped one. menu_category and menus are
 * parallel arrays: the tapped position picks the database key from the first and the tab label
 * from the second. Both arrays must therefore keep the same order and length.
 */
package com.lordevan.banglabani;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class BaniMenu extends Activity {
	
	/**
	 * Keys matched against the category column; "all" makes ReadDatabase skip the category filter.
	 */
	String[] menu_category={"al_hadith","life","love","girl","man","science","religion","followable","proverb","all"};
	String[] menus={"আল-হাদিস","জীবন ও সফলতা","প্রেম-ভালোবাসা ও বিয়ে","নারী",
			"মানুষ ও মনুষত্ব্য","বিজ্ঞান","ধর্ম ও নাস্তিকতা","অনুসরণীয়","প্রবাদ","সমন্নিত"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_layout);
		
		
		AdView adView = (AdView)this.findViewById(R.id.menuAdView);
	    AdRequest adRequest = new AdRequest();
	    adView.loadAd(adRequest);     
		
        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        
		ListView menu = (ListView)findViewById(R.id.menuList);
		menu.setAdapter(new menuAdapter(BaniMenu.this,R.layout.bani_menu,menus));
		
		menu.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent bani=new Intent(BaniMenu.this,Bani.class);
				// These extra names must match the ones Bani reads in onCreate.
				bani.putExtra("clickedCategory",menu_category[position]);
				bani.putExtra("clickedCategoryBN",menus[position]);
				startActivity(bani);
				
			}
		});
	}
}
