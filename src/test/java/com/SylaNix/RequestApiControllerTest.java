/*
 * Exercises the three outcomes RequestApiController reports to its caller: no network, an
 * unreachable server and a GET served by the local API. CallerActivity records what the controller
 * reports back, and request builds the parameter map with the url and cat=95.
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
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.SylaNix.api.AsyncTaskCompleteListener;
import com.SylaNix.api.RequestApiController;
import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import videoapi.VideoApiServer;

@RunWith(RobolectricTestRunner.class)
public class RequestApiControllerTest {

	/** A caller that is its own listener, as RequestApiController expects without one. */
	public static class CallerActivity extends Activity implements AsyncTaskCompleteListener {
		/**
		 * Starts as "none" so that a delivered null can be told apart from no delivery.
		 */
		String response = "none";
		int completedCode, errorCode;

		@Override
		public void onTaskCompleted(String response, boolean requestLoading, int requestCode) {
			this.response = response;
			completedCode = requestCode;
		}

		@Override
		public void onError(Object object, boolean requestLoading, int requestCode) {
			errorCode = requestCode;
		}
	}

	/**
	 * JUnit builds a new test object per test, so each test gets its own caller.
	 */
	private final CallerActivity caller = Robolectric.setupActivity(CallerActivity.class);

	private Map<String, String> request(String url) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("url", url);
		map.put("cat", "95");
		return map;
	}

	@Test
	public void offlineShowsConnectionLostOrAnswersNullWithoutLoading() {
		// With no active network and loading on, the controller shows the connection-lost alert,
		// and its positive button reports onError with the request code once the looper runs.
		shadowOf((ConnectivityManager) caller.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		new RequestApiController(caller, request("http://api.example/x"), true, 3, "POST");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(caller.getString(R.string.connection_error_title), shadowOf(dialog)
				.getTitle());
		assertEquals(caller.getString(R.string.connection_lost_message), shadowOf(dialog)
				.getMessage());
		assertEquals(R.drawable.ic_alert_dark, shadowOf(dialog).getIconId());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, caller.errorCode);

		// With loading off, offline reports onTaskCompleted at once, synchronously, with a null
		// response.
		new RequestApiController(caller, request("http://api.example/x"), false, 4, "POST");
		assertEquals(4, caller.completedCode);
		assertNull(caller.response);
	}

	@Test
	public void unreachableServerShowsConnectionTimeout() throws Exception {
		// No server is running, so the request fails and a timeout alert replaces the loading
		// dialog.
		new RequestApiController(caller, request("http://api.example/daily_motion_api.php?"),
				true, 5, "POST");
		// ProgressDialog is itself an AlertDialog, so once the latest dialog is no longer one, the
		// loading dialog has been replaced.
		AppStart.await(() -> !(ShadowAlertDialog.getLatestAlertDialog()
				instanceof ProgressDialog));
		assertEquals(caller.getString(R.string.connection_timeout), shadowOf(
				ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void getFetchesUrlAsItIs() throws Exception {
		HttpServer server = VideoApiServer.start("stubs/api/videos.tsv", 80);
		try {
			new RequestApiController(caller,
					request("http://api.example/daily_motion_api.php?cat=12"), false, 6, "GET");
			AppStart.await(() -> caller.completedCode == 6);
			assertTrue(caller.response.contains("x7sc01"));
			assertFalse(caller.response.contains("x7sn01"));
		} finally {
			server.stop(0);
		}
	}
}
