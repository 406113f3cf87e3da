/*
 * Splash screen that prepares the database and shows the day's saying chosen by
 * ReadDatabase.setTodayBani. After five seconds it replaces itself with the category menu.
 */
package com.lordevan.banglabani;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import java.io.IOException;

public class Main extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		TextView baniToday=(TextView)findViewById(R.id.baniToday);
		TextView baniTodayWriter=(TextView)findViewById(R.id.baniTodayWriter);
		Typeface fontSolaimanLipi=Typeface.createFromAsset(this.getAssets(), "SolaimanLipi-8-Jan-2011.ttf");
		baniToday.setTypeface(fontSolaimanLipi);
		final Intent menuActivity = new Intent(this,BaniMenu.class);
		
		
		// database
		dbCopy mydb = new dbCopy(this);
         try {

      	   		// Runs before ReadDatabase opens the file at its fixed path. An IOException is
      	   		// only printed, and startup continues.
      	   		mydb.createDataBase();
      	} catch (IOException e) {

      		e.printStackTrace();

      	}
         
         // setTodayBani needs no category, and the connection is closed once its fields are read.
         ReadDatabase rd=new ReadDatabase(null);
         rd.setTodayBani();
         rd.myDatabase.close();
         
         baniToday.setText(rd.baniToday);
         if(rd.baniTodayWriter!=null)
        	 baniTodayWriter.setText(rd.baniTodayWriter);
		Handler handler=new Handler();
    	// The delay is 5000 ms. finish() removes the splash screen, so going back from the menu
    	// does not return to it.
    	handler.postDelayed(new Runnable(){
    		public void run(){
    			finish();
    			startActivity(menuActivity);
    		}
    	},5000);
	}
}
