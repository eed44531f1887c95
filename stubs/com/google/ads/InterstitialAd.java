/*
 * Stand-in for the ad service's SDK, which this build can't have. It serves no ad: loading does
 * nothing, isReady() stays false and show() shows nothing.
 */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void setAdListener(AdListener adListener) {
	}

	/**
	 * Always false here; the SDK's version turns true once an ad has loaded.
	 */
	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
