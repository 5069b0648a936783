/*
 * Base screen for the app's activities. It sets the shared activity_base layout, whose rlAddView
 * container subclasses fill with their own content, and attaches a smart banner ad to the
 * lladverties container. The banner is resumed, paused and destroyed along with the activity.
 * Subclasses may call initAd to load an interstitial, which shows itself once loaded only while
 * the app-wide App.isLoad flag is false.
 */
package com.SylaNix.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.SylaNix.App;
import com.SylaNix.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BaseActivity extends AppCompatActivity {
	public LayoutInflater inflater;
	public RelativeLayout rlAddView;
	public InterstitialAd interstitial;
	App app;
	private AdView adView;
	protected LinearLayout adMobLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		// get the application class instance
		app = App.getAppInstance();
		inflater = LayoutInflater.from(this);
		rlAddView = (RelativeLayout) findViewById(R.id.rlAddView);

		// AdMob banner
		adMobLayout=(LinearLayout) findViewById(R.id.lladverties);
		// The banner is built in code rather than declared in the layout, so its unit id comes
		// from the admobbottom string resource.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getString(R.string.admobbottom));

		AdRequest adRequest = new AdRequest.Builder().build();

		adMobLayout.addView(adView);
		adView.loadAd(adRequest);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adView.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adView.destroy();
	}

	/**
	 * get instance of activity
	 */
	public BaseActivity getContext() {
		return this;
	}

	/**
	 * Each call creates a new interstitial and replaces the field, so a subclass should call it
	 * once, after onCreate has set app.
	 */
	protected void initAd() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admodfull));

		// Create ad request
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Closing an interstitial sets isLoad to true, so later loads stay hidden until
				// something clears the flag again.
				if (!app.isLoad)
					interstitial.show();
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				app.isLoad = true;
			}
		});
	}
}
