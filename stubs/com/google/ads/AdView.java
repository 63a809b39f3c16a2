// Stand-in for the old AdMob SDK's banner view: a plain, empty view that keeps the last ad request.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public final AdSize adSize;
	public final String publisherId;
	public AdRequest lastRequest;

	public AdView(Activity activity, AdSize adSize, String publisherId) {
		super(activity);
		this.adSize = adSize;
		this.publisherId = publisherId;
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
	}
}
