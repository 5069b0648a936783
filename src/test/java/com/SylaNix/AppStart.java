/*
 * Walks the app as a user would and prints what each screen shows: the splash version, the list
 * titles after the 3 s timer and, with row set, the picked video's title and player URL. launch
 * and await are also used by the other tests to open activities and to wait for background loads.
 */
package com.SylaNix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import videoapi.VideoApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app under Robolectric as a device would, against the video API stand-in.
 * mvn -q test -Dtest=AppStart [-Drow=N] [-Ddata=FILE]. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// The data property picks the video file; the server runs only for this test and is
		// stopped in finally, so port 80 is freed even when a step throws.
		HttpServer server = VideoApiServer.start(
				System.getProperty("data", "stubs/api/videos.tsv"), 80);
		try {
			Context context = RuntimeEnvironment.getApplication();
			Activity splash = launch(context.getPackageManager()
					.getLaunchIntentForPackage(context.getPackageName()));
			System.out.println(text(splash, R.id.version_view));
			// Moves the main looper's clock 3 s ahead so the splash's delayed start of the main
			// screen runs.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Activity main = launch(shadowOf(splash).getNextStartedActivity());
			final ListView list = (ListView) main.findViewById(R.id.lstVideo);
			await(() -> list.getCount() > 0);
			System.out.println("Title: " + text(main, R.id.tvActionTitle));
			for (int i = 0; i < list.getCount(); i++) {
				// getView with no recycled view builds each row fresh, so rows off screen print
				// too.
				System.out.println((i + 1) + ". "
						+ text(list.getAdapter().getView(i, null, list), R.id.videoName));
			}
			String row = System.getProperty("row");
			if (row != null) {
				// row is 1-based: -Drow=2 clicks position 1.
				int position = Integer.parseInt(row) - 1;
				list.performItemClick(list.getAdapter().getView(position, null, list),
						position, list.getItemIdAtPosition(position));
				Activity video = launch(shadowOf(main).getNextStartedActivity());
				System.out.println("Video: " + text(video, R.id.tvActionTitle));
				System.out.println("Player: " + shadowOf((WebView) video
						.findViewById(R.id.dmWebVideoView)).getLastLoadedUrl());
			}
		} finally {
			server.stop(0);
		}
	}

	/** Starts the activity that the intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T launch(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main thread until done, for up to 10 s, while background work goes on. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds of 25 ms, about 10 s; on timeout it returns quietly and the caller's
		// next check fails instead.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static CharSequence text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static CharSequence text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText();
	}
}
