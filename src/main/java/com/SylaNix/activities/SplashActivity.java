/*
 * Launch screen: it shows the app version name in version_view, then posts splashRun after
 * SPLASH_TIMEOUT milliseconds (3000). splashRun closes this screen and opens MainTabActivity with
 * a CategoryModel named after the app as the "category" extra.
 */
package com.SylaNix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.SylaNix.R;
import com.SylaNix.model.CategoryModel;

/**
 * Splash activity using to display splash screen when application launch or
 * open first time this activity is the first activity which call
 * automatically, after SPLASH_TIMEOUT it will be going to
 * {@link MainTabActivity}
 */
public class SplashActivity extends Activity {
	public int SPLASH_TIMEOUT = 3 * 1000;// 3 sec
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// If the package lookup or the formatting fails, the stack trace is printed and the
		// hand-off below is still scheduled.
		try {
			String versionName = getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName;
			String version = String.format(getString(R.string.version),
					versionName);
			TextView versionView = (TextView) findViewById(R.id.version_view);
			versionView.setText(version);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.e("TAG", "android.os.Build.SERIAL: " + Build.SERIAL);
		handler.postDelayed(splashRun, SPLASH_TIMEOUT);

	}

	@Override
	protected void onDestroy() {
		// Removing the pending runnable stops the main screen from opening after the splash is
		// closed early.
		handler.removeCallbacks(splashRun);
		super.onDestroy();
	}

	private Runnable splashRun = new Runnable() {
		@Override
		public void run() {
			startMainScreen(MainTabActivity.class);

		}
	};

	private void startMainScreen(Class<?> startClass) {
		// finish runs first so the splash leaves the back stack; the start and the fade transition
		// below still take effect.
		finish();
		CategoryModel cm = new CategoryModel();
		cm.name = getResources().getString(R.string.app_name);
		Intent intent = new Intent(getContext(), startClass);
		intent.putExtra("category", cm);
		startActivity(intent);
		overridePendingTransition(R.anim.fade_hold, R.anim.fade);
	}

	private SplashActivity getContext() {
		return this;
	}
}
