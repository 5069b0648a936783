/*
 * Sends one HTTP request on a background thread and passes the result to an
 * AsyncTaskCompleteListener. The constructor does all the work: it stores its settings, checks the
 * network, then starts AsyncHttpRequest. That task may show a progress dialog, posts the map's
 * entries as a form or issues a plain GET, and hands the body back on the UI thread. A failed
 * request, or no network while requestLoading is set, ends in an alert whose OK button calls
 * onError. With no network and requestLoading off, onTaskCompleted gets a null response instead.
 */
package com.SylaNix.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Spanned;

import com.SylaNix.R;
import com.SylaNix.utils.AppConstant;
import com.SylaNix.utils.AppUtils;
import com.SylaNix.utils.L;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class RequestApiController {

	private Activity context;
	private String method;
	private AsyncTaskCompleteListener listener;
	private int requestCode;
	private boolean requestLoading;

	private String message;
	private Spanned messagespan;
	private Map<String, String> map;

	/**
	 * requestLoading both shows a progress dialog and picks the offline behaviour; requestCode is
	 * handed back unchanged so one listener can tell its requests apart.
	 */
	public RequestApiController(Activity context, Map<String, String> map,
			boolean requestLoading, int requestCode, String method) {
		this(context, map, requestLoading, requestCode, method, null);
	}

	public RequestApiController(Activity context, Map<String, String> map,
			boolean requestLoading, int requestCode, String method,
			AsyncTaskCompleteListener listener) {
		this(context, map, requestLoading, requestCode, method, listener, null);

	}

	public RequestApiController(Activity context, Map<String, String> map,
			boolean requestLoading, int requestCode, String method,
			AsyncTaskCompleteListener listener, String message) {
		this(context, map, requestLoading, requestCode, method, listener, message,
				null);
	}

	public RequestApiController(Activity context, Map<String, String> map,
			boolean requestLoading, int requestCode, String method,
			AsyncTaskCompleteListener listener, String message,
			Spanned messagespan) {
		PreferenceManager.getDefaultSharedPreferences(context);

		this.map = map;
		this.context = context;
		this.requestLoading = requestLoading;
		this.requestCode = requestCode;
		this.method = method;
		this.message = message;
		this.messagespan = messagespan;

		// With no listener given, the Activity itself must implement AsyncTaskCompleteListener, or
		// this cast throws ClassCastException.
		if (listener != null) {
			this.listener = listener;
		} else {
			this.listener = (AsyncTaskCompleteListener) context;
		}

		if (AppUtils.isNetworkAvailable(context)) {

			// The request starts inside the constructor, so callers only create the object; the
			// map must hold a "url" entry with the target address.
			new AsyncHttpRequest().execute(map.get("url"));

		} else {
			if (requestLoading) {
				showInternetNotAvailDialog(context
						.getString(R.string.connection_lost_message));
			} else {
				// With no dialog to show, the listener learns of the missing network through a
				// null response rather than onError.
				this.listener.onTaskCompleted(null, requestLoading,
						requestCode);
			}
		}
	}

	class AsyncHttpRequest extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {

			if (requestLoading) {
				pDialog = new ProgressDialog(context);

				// Dialog text precedence is message, then messagespan, then the default text.
				if (message != null) {
					pDialog.setMessage(message);
				} else if (messagespan != null) {
					pDialog = ProgressDialog.show(context, "", messagespan);
				} else {
					pDialog.setMessage("Loading...");
				}

				pDialog.setCancelable(false);
				pDialog.show();
			}
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... urls) {

			L.e("::urls ::" + urls[0]);

			// Removing "url" keeps the target address out of the posted form fields; this changes
			// the caller's map.
			map.remove("url");

			String responceStr = null;
			try {

				// Every method other than M_GET is sent as a POST; the GET branch sends none of
				// the map's entries.
				if (!method.equals(AppConstant.M_GET)) {
					HttpPost postRequest = new HttpPost(urls[0]);
					DefaultHttpClient httpclient = new DefaultHttpClient();
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

					// Full query-style URL, built only for logging
					StringBuilder sb = new StringBuilder();
					sb.append(urls[0]);

					int i = 0;

					for (String key : map.keySet()) {
						i++;
						// Only the last key gets no trailing "&": for base B with keys a=1 and
						// then b empty, the log reads B followed by a=1&b=, in the map's own
						// iteration order.
						if (map.size() == i) {
							if (map.get(key) == null || map.get(key).equals("")) {
								sb.append(key + "=");
							} else {
								sb.append(key + "=" + map.get(key));
							}
						} else {
							if (map.get(key) == null || map.get(key).equals("")) {
								sb.append(key + "=" + "&");
							} else {
								sb.append(key + "=" + map.get(key) + "&");
							}
						}

						nameValuePairs.add(new BasicNameValuePair(key, map.get(key)));
					}
					L.e("Requested URL >> " + sb.toString());

					postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					HttpResponse response = httpclient.execute(postRequest);
					HttpEntity httpEntity = response.getEntity();
					responceStr = EntityUtils.toString(httpEntity);
					// A new client is built for each request and its connection manager is shut
					// down once the body has been read.
					httpclient.getConnectionManager().shutdown();

				} else {

					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet(urls[0]);

					HttpResponse httpResponse = httpClient.execute(httpGet);
					HttpEntity httpEntity = httpResponse.getEntity();
					responceStr = EntityUtils.toString(httpEntity);
					httpClient.getConnectionManager().shutdown();
				}

				return responceStr.toString();

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Any exception leaves the result null, which onPostExecute turns into the timeout
			// alert.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// pDialog exists only when requestLoading was set, hence the null check.
			if (requestLoading && pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			if (result != null) {
				try {
					System.out.println("Responce ---> " + result);
					listener.onTaskCompleted(result, requestLoading, requestCode);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// A null result shows this alert even when requestLoading is off.
				showInternetNotAvailDialog(context.getString(R.string.connection_timeout));
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * onError is called only from this alert's OK button.
	 */
	private void showInternetNotAvailDialog(String message) {

		new AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.connection_error_title))
				.setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onError(null, requestLoading, requestCode);
					}
				}).setIcon(R.drawable.ic_alert_dark).show();
	}
}
