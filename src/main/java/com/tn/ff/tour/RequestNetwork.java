/*
 * Runs one HTTP request per call on a new thread named "RequestNetwork", reads the whole body and
 * the response headers, and hands the outcome back through runOnUiThread of the activity given to
 * the constructor. The listener receives either onResponse with the tag, body and headers, or
 * onErrorResponse with the exception text. Nothing is shared between calls except that activity,
 * so several requests may run at once.
 */
package com.tn.ff.tour;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends an HTTP request off the main thread and reports the outcome to a listener on the
 * activity's UI thread. Any HTTP response counts as a response; only a request that gets none
 * (no connection, a time-out) is an error.
 */
public class RequestNetwork {
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		void onErrorResponse(String tag, String message);
	}
	
	/**
	 * Used only to post results to its UI thread, and kept alive as long as a request thread still
	 * runs.
	 */
	private final Activity activity;
	
	public RequestNetwork(Activity _activity) {
		activity = _activity;
	}
	
	/**
	 * Returns at once. _tag is handed back unchanged, so one listener can tell calls apart. An
	 * unsupported _method makes setRequestMethod throw, which ends in onErrorResponse.
	 */
	public void startRequestNetwork(final String _method, final String _url, final String _tag, final RequestListener _listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(_url).openConnection();
					connection.setRequestMethod(_method);
					// A connect or a stalled read past 15 s throws and reaches the catch.
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					// getResponseCode sends the request. Codes of 400 and up are read from the
					// error stream, so a 404 page still arrives through onResponse. getErrorStream
					// can be null when there is no body, which the check below handles.
					InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					if (in != null) {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) != -1; ) {
							body.write(buffer, 0, n);
						}
						in.close();
					}
					// Decoded as UTF-8 whatever charset the server declares.
					final String response = body.toString("UTF-8");
					final HashMap<String, Object> headers = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// The status line appears under a null key and is skipped. Repeated
						// headers are joined, so values a and b become "a, b".
						if (header.getKey() != null) {
							headers.put(header.getKey(), String.join(", ", header.getValue()));
						}
					}
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onResponse(_tag, response, headers);
						}
					});
				} catch (final Exception e) {
					// The message is e.toString(), class name plus message, e.g.
					// "java.io.IOException: no local server".
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onErrorResponse(_tag, e.toString());
						}
					});
				}
			}
		}, "RequestNetwork").start();
	}
}
