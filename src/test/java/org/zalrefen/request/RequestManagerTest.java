/*
 * Sends requests through RequestManager.sendRequest to a com.sun HttpServer on a free local port,
 * with AppConfig.backupApiUrl pointed at it. The tests cover three cases: a success answer parsed
 * into a Response and passed to onSuccess, a Basis Status 0 answer passed to onFailure with the
 * server's code and message, and a refused connection reported with an internal code and the
 * exception's text. send() polls the listener while idling the main looper so callbacks posted
 * there can run; tearDown stops the server and clears the shared manager.
 */
package org.zalrefen.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.net.NetworkError;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserLoginResponse;
import com.ralvitix.app.util.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

	private HttpServer server;
	/**
	 * Written on the server's handler thread and read on the test thread, hence volatile.
	 */
	private volatile String received;

	/** Serves one fixed answer on 127.0.0.1 and keeps the last request body. */
	private void serve(final String answer) throws Exception {
		// Port 0 lets the system pick a free port; getAddress().getPort() then gives the port
		// actually used.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				// Reads until read returns -1 at the end of the body.
				for (int n; (n = in.read(buf)) > 0;) body.write(buf, 0, n);
				// Records the method, path and body so a test can check what was actually sent.
				received = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8");
				byte[] out = answer.getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
				// Sends the exact length up front; closing the response stream ends the exchange.
				exchange.sendResponseHeaders(200, out.length);
				OutputStream os = exchange.getResponseBody();
				os.write(out);
				os.close();
			}
		});
		server.start();
		// The base URL is a static, so it is set again for each test to this server's port.
		AppConfig.backupApiUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
	}

	@After
	public void tearDown() {
		if (server != null) server.stop(0);
		// Clearing the shared instance makes getInstance build a new manager in the next test,
		// which then uses that test's URL.
		RequestManager.instance = null;
	}

	/** Sends a login request through RequestManager and waits (bounded) for the answer. */
	private Listener send() throws Exception {
		Request request = new Request();
		request.setMethod("100");
		Listener listener = new Listener();
		RequestManager.getInstance().sendRequest(RuntimeEnvironment.getApplication(), true, request, null, listener);
		// Waits at most 200 × 25 ms = 5 s and stops as soon as either callback has set its field.
		for (int i = 0; i < 200 && listener.response == null && listener.error == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return listener;
	}

	@Test
	public void answerIsParsedIntoResponseForOnSuccess() throws Exception {
		serve("{\"Basis\":{\"Status\":1,\"Msg\":\"ok\",\"Code\":0},\"Page\":{\"Rows\":3,\"Index\":1,\"Size\":10},"
				+ "\"Data\":{\"Name\":\"Li\",\"Token\":\"T-1\"}}");
		Listener listener = send();
		assertNull(listener.error);
		Response<?> response = (Response<?>) listener.response;
		assertTrue(response.isSuccess());
		assertEquals(3, response.getPage().getRows());
		assertEquals("T-1", ((UserLoginResponse) response.getData()).getToken());
		// The path is the base URL plus the method code, and the body is JSON carrying
		// "Method":"100".
		assertTrue(received, received.startsWith("POST /api/100 {") && received.contains("\"Method\":\"100\""));
	}

	@Test
	public void businessErrorGoesToOnFailureWithServerCodeAndMessage() throws Exception {
		serve("{\"Basis\":{\"Status\":0,\"Msg\":\"not logged in\",\"Code\":-102}}");
		NetworkError error = send().error;
		// On a Basis Status of 0, the error takes the server's Code and Msg.
		assertEquals(-102, error.getCode());
		assertTrue(error.hasMessage());
		assertEquals("not logged in", error.getErrorMessage());
	}

	@Test
	public void serverDownGivesOnFailureWithItsMessage() throws Exception {
		// Binding and then closing a free port leaves nothing listening there, so the connection
		// is refused.
		ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		int port = socket.getLocalPort();
		socket.close();
		AppConfig.backupApiUrl = "http://127.0.0.1:" + port + "/api/";
		Listener listener = send();
		assertNull(listener.response);
		assertNotNull(listener.error);
		// A transport failure has no server message; its code lies in the internal range, and the
		// exception's text is used instead.
		assertFalse(listener.error.hasMessage());
		assertTrue(NetworkError.isInternalCode(listener.error.getCode()));
		assertTrue(listener.error.getErrorMessage(), listener.error.getErrorMessage().contains("refused"));
	}

	/**
	 * The fields are volatile so the polling loop in send() sees the values a callback sets,
	 * whichever thread runs it.
	 */
	static class Listener implements ResponseListener {
		volatile ApiResponse<?> response;
		volatile NetworkError error;

		@Override
		public void onFailure(ApiRequest request, NetworkError error) {
			this.error = error;
		}

		@Override
		public void onSuccess(ApiRequest request, ApiResponse<?> response) {
			this.response = response;
		}
	}
}
