/*
 * Main menu that opens either the standings screen or the matches screen. It also starts loading
 * an interstitial ad as soon as it is created. Navigation is blocked with a toast until
 * FileUtils.isSync reports true for this context. The ad is shown only when the activity is
 * destroyed, and only if it has finished loading; all of the ad listener callbacks are empty.
 */
package com.pellevan.ligafutbolespana.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.pellevan.ligafutbolespana.R;
import com.pellevan.ligafutbolespana.util.FileUtils;

public class MenuPrincipalActivity extends BaseActivity implements View.OnClickListener, AdListener {

	private Button buttonClassification;
	private Button buttonMatches;
	private InterstitialAd interstitial = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_menu_principal);

		buttonClassification = findViewById(R.id.button_classification);
		buttonClassification.setOnClickListener(this);

		buttonMatches = findViewById(R.id.button_matches);
		buttonMatches.setOnClickListener(this);
		interstitial = new InterstitialAd(this, getString(R.string.admobcode));
		AdRequest adRequest = new AdRequest();
		interstitial.loadAd(adRequest);
		// The listener is attached after loadAd is called. Its callbacks do nothing, so they have
		// no effect on the menu's flow.
		interstitial.setAdListener(this);
	}

	@Override
	public void onClick(View v) {
		// The sync check comes before the button check, so neither screen opens until the data is
		// synchronised, whichever button is pressed.
		if (!FileUtils.isSync(this)) {
			Toast.makeText(this, this.getString(R.string.sync_before_continue), Toast.LENGTH_LONG).show();
		} else if (v.getId() == buttonClassification.getId()) {
			Intent intent = new Intent(this, StandingsActivity.class);
			startActivity(intent);
		} else if (v.getId() == buttonMatches.getId()) {
			Intent intent = new Intent(this, MatchesActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// isReady is false if the ad has not finished loading, and in that case nothing is shown.
		if (interstitial != null && interstitial.isReady()) {
			interstitial.show();
		}
	}
}
