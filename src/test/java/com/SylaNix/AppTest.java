/*
 * Checks the app's screens under Robolectric against the local video API, which is started on port
 * 80 before each test and stopped after it. openMain opens the main screen with a "Latest"
 * category and waits for the list to fill; row reads the title text of a freshly built row view.
 */
package com.SylaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.SylaNix.activities.MainTabActivity;
import com.SylaNix.activities.SplashActivity;
import com.SylaNix.activities.VideoDisplayActivity;
import com.SylaNix.fragments.VideoLatestFragment;
import com.SylaNix.model.CategoryModel;
import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import videoapi.VideoApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private HttpServer server;
	/**
	 * Set only by openMain; null in tests that don't call it.
	 */
	private MainTabActivity main;
	private ListView list;

	@Before
	public void startApi() throws Exception {
		server = VideoApiServer.start("stubs/api/videos.tsv", 80);
	}

	@After
	public void stopApi() {
		server.stop(0);
	}

	private void openMain() throws Exception {
		CategoryModel cm = new CategoryModel();
		cm.name = "Latest";
		main = AppStart.launch(new Intent(context, MainTabActivity.class).putExtra(
				"category", cm));
		list = (ListView) main.findViewById(R.id.lstVideo);
		AppStart.await(() -> list.getCount() > 0);
	}

	private String row(int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.videoName)).getText().toString();
	}

	@Test
	public void launcherSplashShowsVersionThenOpensMainScreenAfter3s() throws Exception {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		Activity splash = AppStart.launch(launch);
		assertEquals("Version 1.0", ((TextView) splash.findViewById(R.id.version_view))
				.getText().toString());
		// Just short of 3 s nothing has started; the next 100 ms crosses the mark, and the main
		// screen intent appears carrying a category named SylaNix.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("SylaNix", ((CategoryModel) next.getSerializableExtra("category")).name);
		assertTrue(splash.isFinishing());

		// A second splash left before its timer fires must start nothing, so its pending start is
		// dropped when the activity goes.
		ActivityController<SplashActivity> left = Robolectric.buildActivity(
				SplashActivity.class, launch).setup();
		left.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	@Test
	public void mainScreenShowsCategoryBarAndBanner() throws Exception {
		openMain();
		// The bar title comes from the category name set in openMain.
		assertEquals("Latest", ((TextView) main.findViewById(R.id.tvActionTitle)).getText()
				.toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ivActionSearch).getVisibility());
		assertTrue(((LinearLayout) main.findViewById(R.id.lladverties)).getChildAt(0)
				instanceof AdView);
		main.findViewById(R.id.ivActionBtnBack).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void listShowsCategory95FromApiAndKeepsRowsOnBadReply() throws Exception {
		openMain();
		// The first dialog shown is the loading one; by the time rows exist it is hidden again.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("Loading...", shadowOf(loading).getMessage());
		assertFalse(loading.isShowing());
		// Three rows for the requested category, each starting with the no_thumbnail image.
		assertEquals(3, list.getCount());
		assertEquals("Morning run by the lake", row(0));
		assertEquals("Tom & Jerry: the chase", row(1));
		assertEquals("Cooking pasta at home", row(2));
		ImageView thumbnail = (ImageView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.thumbnail);
		assertEquals(R.drawable.no_thumbnail, shadowOf(thumbnail.getDrawable())
				.getCreatedFromResId());

		VideoLatestFragment fragment = (VideoLatestFragment) main
				.getSupportFragmentManager().findFragmentById(R.id.rlAddView);
		// A reply that is a JSON object rather than a list of videos must leave the current rows
		// untouched.
		fragment.onTaskCompleted("{\"error\":\"none\"}", true, 1);
		assertEquals(3, list.getCount());
		assertEquals("Morning run by the lake", row(0));
	}

	@Test
	public void tappingRowOpensVideoScreenWhosePlayerPlaysIt() throws Exception {
		openMain();
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The intent carries the title HTML-escaped (&amp;) while the row shows a plain &, and the
		// id is the video's own id.
		assertEquals("Tom &amp; Jerry: the chase", intent.getStringExtra("name"));
		assertEquals("x7sn02", intent.getStringExtra("id"));
		ActivityController<VideoDisplayActivity> video = Robolectric.buildActivity(
				VideoDisplayActivity.class, intent).setup();
		WebView player = (WebView) video.get().findViewById(R.id.dmWebVideoView);
		// The player gets the embed URL with autoplay=1, and the activity's pause and resume reach
		// the WebView.
		assertEquals("https://www.dailymotion.com/embed/video/x7sn02?autoplay=1",
				shadowOf(player).getLastLoadedUrl());
		video.pause();
		assertTrue(shadowOf(player).wasOnPauseCalled());
		video.resume();
		assertTrue(shadowOf(player).wasOnResumeCalled());
		video.get().findViewById(R.id.ivActionBtnBack).performClick();
		assertTrue(video.get().isFinishing());
	}

	@Test
	public void interstitialShowsUntilClosedAndAgainAfterVideoScreenLeaves() {
		Intent intent = new Intent(context, VideoDisplayActivity.class).putExtra("id", "x1");
		ActivityController<VideoDisplayActivity> first = Robolectric.buildActivity(
				VideoDisplayActivity.class, intent).setup();
		// Idling runs the ad's posted load callback, after which the interstitial dialog is
		// showing.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		ad.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		// Closing the ad sets the app-wide isLoad flag.
		assertTrue(App.getAppInstance().isLoad);

		// Reset so the next null check sees only dialogs from the second screen.
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(VideoDisplayActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Destroying the first screen clears isLoad, so the third screen shows the ad again.
		first.destroy();
		assertFalse(App.getAppInstance().isLoad);
		Robolectric.buildActivity(VideoDisplayActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
