/*
 * Builds each list row for Bani from a BaniObject: the description and writer text, plus the
 * favourite button image. A fresh row is inflated on every call and convertView is not reused.
 * Each row therefore starts from the layout's default button background, and only a nonzero
 * IsFavorite replaces it.
 */
package com.lordevan.banglabani;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

public class BaniAdapter extends ArrayAdapter<BaniObject> {

	private Context context;
    /**
     * The same array handed to ArrayAdapter; getView reads it by position.
     */
    private BaniObject[] items;

    public BaniAdapter(Context context, int textViewResourceId, BaniObject[] objects) {
        super(context, textViewResourceId, objects);
        this.context=context;  
        this.items = objects; 
    }

    @Override
     public View getView(int position, View convertView, ViewGroup parent) {
         LayoutInflater inflater = (LayoutInflater)
              context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         View itemView = inflater.inflate(R.layout.bani_item, parent, false);
         TextView description=(TextView)itemView.findViewById(R.id.itemDescription);
         TextView writer=(TextView)itemView.findViewById(R.id.itemWriter);
         Button favorite = (Button) itemView.findViewById(R.id.btnFavorite);
         // Any exception while filling leaves the row as inflated.
         try{
        description.setText(items[position].ItemDescription);
        writer.setText(items[position].ItemWriter);
        if(items[position].IsFavorite!=0){
        	favorite.setBackgroundResource(R.drawable.favorite);
        }}
         catch(Exception ex){
        	 
         }
        return itemView;
    }

}
