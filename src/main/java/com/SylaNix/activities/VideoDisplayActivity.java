/*
 * Plays a Dailymotion video whose id and title come from the intent extras "id" and "name". It
 * inflates screen_sample into the base layout's rlAddView and starts playback automatically. It
 * also loads an interstitial through initAd.
 */
package com.SylaNix.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.SylaNix.R;
import com.dailymotion.websdk.DMWebVideoView;

/**
 * @see Video playing using dailymotion video sdk
 * */
public class VideoDisplayActivity extends BaseActionBarActivity {
	private DMWebVideoView mVideoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.screen_sample, null, false);
		rlAddView.addView(view);
		String id = getIntent().getStringExtra("id");
		String name = getIntent().getStringExtra("name");

		mVideoView = (DMWebVideoView) view.findViewById(R.id.dmWebVideoView);
		mVideoView.setVideoId(id);
		mVideoView.setAutoPlay(true);
		setActionBarName(name);

		// interstitial initialize
		initAd();

	}

	@Override
	public void onBackPressed() {
		// Back presses go to the video view's handleBackPress, not to the default activity
		// behaviour.
		mVideoView.handleBackPress(this);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onPause() {
		super.onPause();
		// The video view's pause and resume calls run only on API 11 (Honeycomb) and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			mVideoView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// initialize app reference that can show interstitial again
		app.isLoad = false;

	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			mVideoView.onResume();
	}
}
