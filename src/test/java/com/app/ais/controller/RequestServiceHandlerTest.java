/*
 * Runs RequestServiceHandler against a local JDK HttpServer and acts as its callback, keeping the
 * last success object and error in fields. Each test sets the reply text, posts, then polls the
 * main looper until a callback has stored a result. Together the tests cover the form body sent,
 * the progress dialog, the success path, the server's own error report, and the shared "Response
 * is null" error for a non-JSON body or a refused connection.
 */
package com.app.ais.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;

import com.app.ais.util.AppConstants;
import com.app.ais.util.BaseError;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestServiceHandlerTest implements BaseControllerCallbackHandler {

	private HttpServer server;
	private String reply;
	private String posted;
	private JSONObject success;
	private BaseError error;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which url() reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Records the raw posted body so the form encoding can be compared exactly.
			posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			// A known length makes the server send the body with Content-Length rather than
			// chunked.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Override
	public void onReceiveControllerSuccessResponse(AppConstants.EnumServerServices requestType, JSONObject responseObj) {
		success = responseObj;
	}

	@Override
	public void onReceiveControllerErrorResponse(AppConstants.EnumServerServices requestType, BaseError errorObj) {
		error = errorObj;
	}

	/**
	 * Left empty because a failed connection still comes through onReceiveControllerErrorResponse,
	 * as the closed-port case shows.
	 */
	@Override
	public void onHttpConnectionError(AppConstants.EnumServerServices requestType, BaseError errorObj) {
	}

	/** Posts through the handler and waits on the main looper for its callback. */
	private void post(String url) throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The Urdu text, the space and the '&' test the encoding: they arrive as percent escapes,
		// '+' and %26.
		List<NameValuePair> pairs = Arrays.<NameValuePair>asList(
				new BasicNameValuePair("name", "اخبار & co"), new BasicNameValuePair("id", "7"));
		new RequestServiceHandler(activity).httpPostRequestHandler(AppConstants.EnumServerServices.SEND_FEEDBACK, url, pairs, this);
		awaitCallback();
	}

	private void awaitCallback() throws InterruptedException {
		// Polls at most 500 times at 10 ms, about 5 s, idling the main looper each time so
		// callbacks queued there can run.
		for (int i = 0; i < 500 && success == null && error == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback";
	}

	@Test
	public void showsProgressPostsThePairsAndReportsSuccessWhenErrorIsFalse() throws Exception {
		reply = "{\"error\":\"false\",\"result\":\"ok\"}";
		post(url());
		// Pairs keep their list order and are joined with '&'.
		assertEquals("name=%D8%A7%D8%AE%D8%A8%D8%A7%D8%B1+%26+co&id=7", posted);
		assertEquals("ok", success.getString("result"));
		assertNull(error);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please wait…", shadowOf(dialog).getMessage().toString());
		// The dialog was shown with this message and has been dismissed by the time the callback
		// ran.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void doExecuteRunsTheRequestWithItsUrlOnThePool() throws Exception {
		reply = "{\"error\":\"false\",\"result\":\"ok\"}";
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// BaseHttpRequest is an inner class, so it needs an outer handler instance; with null
		// params a request is still sent.
		new RequestServiceHandler(activity).new BaseHttpRequest(AppConstants.EnumServerServices.SEND_FEEDBACK, null, this).doExecute(url());
		awaitCallback();
		assertEquals("ok", success.getString("result"));
	}

	@Test
	public void reportsTheServersErrorDetails() throws Exception {
		reply = "{\"error\":\"true\",\"responseDetails\":\"Unknown country\"}";
		post(url());
		assertNull(success);
		// An error value of "true" yields code WNS0006, with the server's responseDetails as the
		// description.
		assertEquals("WNS0006", error.getErrorCode());
		assertEquals("Unknown country", error.getErrorDesc());
	}

	@Test
	public void reportsResponseIsNullForABodyThatIsNoJsonAndForAFailedConnection() throws Exception {
		reply = "<html>down</html>";
		post(url());
		assertEquals("Response is null", error.getErrorDesc());

		error = null;
		int closedPort;
		// Binding port 0 and then closing the socket leaves a port number with nothing listening,
		// so the connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		post("http://127.0.0.1:" + closedPort + "/feedback");
		assertNotNull(error);
		// The empty body from the failed connection gives the same description as the non-JSON
		// reply.
		assertEquals("Response is null", error.getErrorDesc());
		assertNull(success);
	}
}
