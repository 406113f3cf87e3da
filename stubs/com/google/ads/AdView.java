// Stand-in for the old ad SDK's AdView: the ad service is not rebuilt here. It is a view that
// layouts can inflate, and loadAd shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
