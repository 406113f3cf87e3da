/*
 * Wraps one read-write SQLite connection to the content table; the constructor opens it, and
 * callers close it through myDatabase. setTodayBani advances a counter stored in row 1 to pick the
 * day's saying. setCategoryData turns a category query into a BaniObject array, and updateFavorite
 * flips one row's favourite flag. All three share the cursor c, and each query reassigns it.
 */
package com.lordevan.banglabani;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ReadDatabase {
	public SQLiteDatabase myDatabase;
    public String myPath = "/data/data/com.lordevan.banglabani/databases/bani2.db";
    /**
     * setCategoryData sets this to true whenever its query returns any row and never resets it, so
     * callers use a fresh instance for each check.
     */
    public boolean isFav=false;
    public String category;
    public Cursor c;
    public String baniToday,baniTodayWriter;
    
	public ReadDatabase(String passCategory){
		category=passCategory;
		myDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}
	
	public void setTodayBani(){
		String sql;
		int lunched; 
				
		// Any failure ends the method silently, leaving baniToday and baniTodayWriter null.
		try{
			sql="SELECT lunched FROM content WHERE id=1;";          
			c = myDatabase.rawQuery(sql,null);
			c.moveToFirst();
			lunched= c.getInt(c.getColumnIndex("lunched"));
			c.close();
			lunched++;
			
			// The counter wraps so values run from 0 to 41. A stored 41 becomes 42 and then 0, so
			// the saying with today=0 is chosen; a stored 5 selects today=6.
			if(lunched==42)
				lunched=0;
			
			sql="SELECT content,writer FROM content WHERE today="+lunched+";";
			c = myDatabase.rawQuery(sql,null);
			c.moveToFirst();
			baniToday= c.getString(c.getColumnIndex("content"));
			baniTodayWriter=c.getString(c.getColumnIndex("writer"));
			c.close();
			
			// Stored back so the next launch moves one step further.
			sql="UPDATE content  SET lunched ="+lunched+" WHERE id = 1;";
			myDatabase.execSQL(sql);
		}
		catch(Exception ex){}
	}
	
	public BaniObject[] setCategoryData(boolean favorite){
		String sql;
		String[] args=null;
		// "all" drops the category filter. Favourites within one category come back in table
		// order; every other query returns rows in random order.
		if(category.compareTo("all")==0){
			if(favorite){
				sql="SELECT category,id,content,writer,favourite FROM content WHERE favourite=1 ORDER BY RANDOM();";
			}
			else{
				sql="SELECT category,id,content,writer,favourite FROM content ORDER BY RANDOM();";
			}
		}
		else{
			// category is bound as a parameter
			args=new String[]{category};
			if(favorite){
				sql="SELECT category,id,content,writer,favourite FROM content WHERE category=? AND favourite=1;";
			}
			else{
				sql="SELECT category,id,content,writer,favourite FROM content WHERE category=? ORDER BY RANDOM();";
			}
		}
		
		try{
			c = myDatabase.rawQuery(sql,args);
		}catch(Exception ex){}
		// The array size comes from the row count, so an empty result yields a zero-length array.
		int rowSize=c.getCount();
		BaniObject [] listAdapterItems =new BaniObject[rowSize];
		int i=0;
		c.moveToFirst();
		while(!c.isAfterLast()){
			BaniObject data=new BaniObject();
			data.ItemWriter= c.getString(c.getColumnIndex("writer"));
			data.ItemDescription= c.getString(c.getColumnIndex("content"));
			data.IsFavorite= c.getInt(c.getColumnIndex("favourite"));
			data.Id=c.getInt(c.getColumnIndex("id"));
			listAdapterItems[i]=data;
			i++;
			c.moveToNext();
		}
		c.close();
		if(listAdapterItems.length!=0)
			isFav=true;
		return listAdapterItems;
	}

	/**
	 * Reads the current flag, writes its opposite and returns the new value: 0 becomes 1, and any
	 * nonzero value becomes 0.
	 */
	public int updateFavorite(int id){
		String sql="SELECT favourite FROM content WHERE id="+id+";";
		c = myDatabase.rawQuery(sql,null);
		c.moveToFirst();
		int fav= c.getInt(c.getColumnIndex("favourite"));
		c.close();
		if(fav==0)
			fav=1;
		else
			fav=0;
		sql = "UPDATE content SET favourite="+fav+" WHERE id="+id+";";
	    myDatabase.execSQL(sql);
	    return fav;
	}
	
}
