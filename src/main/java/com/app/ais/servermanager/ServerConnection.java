/*
 * Performs one blocking HTTP exchange on each connect() call. The params are form-encoded first,
 * then the URL is opened, the form is written as the request body and the reply is read line by
 * line into a Response. Every IOException on that path ends in the same empty body.
 */
package com.app.ais.servermanager;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One HTTP request to the server. connect() throws nothing: a failed connection gives an empty body.
 */
public class ServerConnection {

	private static final String TAG = "ServerConnection";

	public enum Method {
		POST
	}

	private final Method mMethod;
	private final String mUrl;
	private final Map<String, String> mParams;

	public ServerConnection(Method method, String url, Map<String, String> params, Map<String, String> headers, Context context) {
		this.mMethod = method;
		this.mUrl = url;
		this.mParams = params;
	}

	/**
	 * Sends the params form-encoded in UTF-8 and returns the text that the server sent back.
	 */
	public Response connect() {
		StringBuilder body = new StringBuilder();
		HttpURLConnection connection = null;
		try {
			StringBuilder form = new StringBuilder();
			if (mParams != null) {
				for (Map.Entry<String, String> param : mParams.entrySet()) {
					// Pairs are joined with '&' in map iteration order; for example name="اخبار &
					// co", id="7" becomes name=%D8%A7%D8%AE%D8%A8%D8%A7%D8%B1+%26+co&id=7, with
					// the space as '+'.
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
			}
			connection = (HttpURLConnection) new URL(mUrl).openConnection();
			connection.setRequestMethod(mMethod.name());
			// Needed before getOutputStream, which otherwise refuses to write a request body.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();

			// For an HTTP status of 400 or more getInputStream throws IOException, so such replies
			// also end as an empty body.
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine drops line terminators, so each line gets '\n' back and a non-empty
				// body always ends in a newline.
				body.append(line).append('\n');
			}
			reader.close();
		} catch (IOException e) {
			Log.e(TAG, "Request to " + mUrl + " failed", e);
			// Discards any partial reply, so a failure always gives exactly an empty string.
			body.setLength(0);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return new Response(body.toString());
	}
}
