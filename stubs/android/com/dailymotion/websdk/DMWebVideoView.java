// Stand-in for the video SDK's player view (the SDK can't be had here): a WebView that loads the
// embed page of the video it is given.
package com.dailymotion.websdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DMWebVideoView extends WebView {
	private String videoId;
	private boolean autoPlay;

	public DMWebVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
		loadUrl("https://www.dailymotion.com/embed/video/" + videoId
				+ "?autoplay=" + (autoPlay ? 1 : 0));
	}

	/**
	 * Applies to the video already set too.
	 */
	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
		if (videoId != null) {
			setVideoId(videoId);
		}
	}

	public void handleBackPress(Activity activity) {
		activity.finish();
	}
}
