package com.lordevan.banglabani;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled bani2.db to the path ReadDatabase opens, once. An existing file is left
 * alone, so favourites and the day counter survive a restart.
 */
public class dbCopy {
	private Context context;
	public String myPath = "/data/data/com.lordevan.banglabani/databases/bani2.db";
	
	public dbCopy(Context context){
		this.context=context;
	}
	
	public void createDataBase() throws IOException{
		File db=new File(myPath);
		if(db.exists())
			return;
		db.getParentFile().mkdirs();
		InputStream in=context.getAssets().open("bani2.db");
		OutputStream out=new FileOutputStream(db);
		byte[] buffer=new byte[1024];
		int length;
		while((length=in.read(buffer))>0){
			out.write(buffer,0,length);
		}
		out.close();
		in.close();
	}
}
