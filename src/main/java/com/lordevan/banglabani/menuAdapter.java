package com.lordevan.banglabani;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Fills the category menu: the root of each row (btnMenu) shows a category's Bangla name.
 */
public class menuAdapter extends ArrayAdapter<String> {

    public menuAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
    }

}
