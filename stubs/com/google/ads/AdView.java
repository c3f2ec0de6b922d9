// Stand-in for the ad SDK's banner view: a plain banner-sized placeholder that loads no ad
// (the ad service is not rebuilt; see README).
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize size;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		setBackgroundColor(Color.DKGRAY);
	}

	public void loadAd(AdRequest request) {
		// no ad service here: the placeholder stays as it is
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.widthDp * density), (int) (size.heightDp * density));
	}
}
