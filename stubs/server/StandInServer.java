/*
 * Stand-in for the lending service's server, which cannot be reached from here. It is an HTTP server
 * on 127.0.0.1 that takes the app's signed requests (POST base + method code, body = the app's
 * Request as JSON: Global, Method, Query), checks the signature as Request.sign() makes it, and
 * answers with the app's own Response<T> and body classes, doing the work on the in-memory state
 * kept by Service. It also serves the few web pages the app opens (account opening 500, bid order
 * 501, recharge payment 502, withdrawal rules 504, personal account 505, the pictures and the links
 * of the focus pictures). SMS codes are written to this server's log (stdout) instead of texted.
 *
 * Start: mvn -q -B compile exec:java -Dexec.mainClass=server.StandInServer [-Dexec.args=PORT]
 */
package server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvitix.app.request.*;
import com.ralvitix.app.response.Basis;
import com.ralvitix.app.response.Response;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

public class StandInServer {

	static final String SALT = "SIGN_SALT_PLACEHOLDER";
	/** Same naming as the app's HttpRequest.namingPolicy: JSON keys are the Capitalized field names. */
	static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
	/** Configured as in Request.sign(). */
	private static final ObjectMapper JACKSON = new ObjectMapper();
	static {
		JACKSON.configure(SerializationConfig.Feature.SORT_PROPERTIES_ALPHABETICALLY, true);
	}

	/** The query class each method's caller signs; codes sent without a query are absent (a query sent to them fails the sign check). */
	private static final Map<String, Class<? extends Query>> QUERY = new HashMap<String, Class<? extends Query>>();
	static {
		QUERY.put("100", UserRequest.class);
		QUERY.put("1000", RegisterRequest.class);
		QUERY.put("101", UserRegisterRequest.class);
		QUERY.put("104", RealNameAuthRequest.class);
		QUERY.put("105", UserAccountRequest.class);
		QUERY.put("106", UpdatePassWordRequest.class);
		QUERY.put("107", FindPasswordVeryfiCodeRequest.class);
		QUERY.put("108", SetNewPassRequest.class);
		QUERY.put("109", PhoneBindingRequest.class);
		QUERY.put("110", VerifyPasswordRequest.class);
		QUERY.put("114", UserAccountRequest.class);
		QUERY.put("115", BiddingProjectListRequest.class);
		QUERY.put("116", BiddingProjectListRequest.class);
		QUERY.put("117", InvestedRecordRequest.class);
		QUERY.put("118", BiddingProjectListRequest.class);
		QUERY.put("119", WithdrawRecordRequest.class);
		QUERY.put("120", FundDetailsRequest.class);
		QUERY.put("121", WithdrawRequest.class);
		QUERY.put("150", RechargeRequest.class);
		QUERY.put("801", BiddingProjectListRequest.class);
		QUERY.put("802", ProjectDetailsRequest.class);
		QUERY.put("803", BiddingProjectListRequest.class);
		QUERY.put("805", CreditAssignmentDetailsRequest.class);
		QUERY.put("806", BidRecordRequest.class);
		QUERY.put("807", BidRequest.class);
		QUERY.put("808", SubmitBitOrderRequest.class);
		QUERY.put("809", BuyCreditAssignmentRequest.class);
		QUERY.put("810", RepaymentPlanRequest.class);
		QUERY.put("900", TestRequest.class);
		QUERY.put("901", FocusPicRequest.class);
		QUERY.put("903", FeedBackRequest.class);
		QUERY.put("904", GetVerifyCodeRequest.class);
		QUERY.put("906", FastPaymentBankCardRequest.class);
	}

	private static final List<StandInServer> RUNNING = new ArrayList<StandInServer>();

	private final HttpServer http;
	/** The service's state and methods. */
	public final Service service = new Service();

	private StandInServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
	}

	/** Starts a server on 127.0.0.1 at the given port (0 = a free port). */
	public static StandInServer start(int port) throws IOException {
		StandInServer server = new StandInServer(port);
		server.service.baseUrl = "http://127.0.0.1:" + server.port();
		server.http.start();
		synchronized (RUNNING) {
			RUNNING.add(server);
		}
		return server;
	}

	public void stop() {
		http.stop(0);
		synchronized (RUNNING) {
			RUNNING.remove(this);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** What AppConfig.apiUrl and backupApiUrl are set to. */
	public String apiUrl() {
		return "http://127.0.0.1:" + port() + "/api/";
	}

	/** What AppConfig.mobileUrl is set to (the focus pictures' links are paths below it). */
	public String mobileUrl() {
		return "http://127.0.0.1:" + port();
	}

	/**
	 * The payment service's answer for a recharge order, which is unpaid until a test marks it paid
	 * here (billing stays in force: nothing else pays an order). Returns false for an unknown or
	 * already paid order.
	 */
	public static boolean markPaid(String orderNumber) {
		synchronized (RUNNING) {
			for (StandInServer server : RUNNING) {
				if (server.service.markPaid(orderNumber)) {
					return true;
				}
			}
		}
		return false;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		StandInServer server = start(port);
		System.out.println("Stand-in server: " + server.apiUrl() + "  (set AppConfig.apiUrl/backupApiUrl to it)");
	}

	// ---------------------------------------------------------------- HTTP

	private void serve(HttpExchange exchange) throws IOException {
		// repeated slashes count as one, as web servers merge them (the account page is opened as "api//500")
		String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
		byte[] body;
		String type;
		try {
			if ("POST".equals(exchange.getRequestMethod()) && path.startsWith("/api/")
					&& path.substring(5).matches("\\d+") && !Pages.PAGES.contains(path.substring(5))) {
				String json = new String(readAll(exchange.getRequestBody()), "UTF-8");
				body = GSON.toJson(call(path.substring(5), json)).getBytes("UTF-8");
				type = "application/json;charset=UTF-8";
			} else if (path.startsWith("/pic/")) {
				body = Pages.picture(path);
				type = "image/png";
			} else {
				Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
				if ("POST".equals(exchange.getRequestMethod())) {
					params.putAll(params(new String(readAll(exchange.getRequestBody()), "UTF-8")));
				}
				synchronized (service) {
					body = Pages.page(service, path, params).getBytes("UTF-8");
				}
				type = "text/html;charset=UTF-8";
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			body = GSON.toJson(fail(-500, "服务器内部错误")).getBytes("UTF-8");
			type = "application/json;charset=UTF-8";
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static Map<String, String> params(String query) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null && query.length() > 0) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	// ---------------------------------------------------------------- protocol

	/** Checks one call (form, method, signature) and hands it to the service. */
	Response<?> call(String code, String json) {
		JsonObject body;
		try {
			body = JsonParser.parseString(json).getAsJsonObject();
		} catch (RuntimeException e) {
			return fail(-103, "请求格式错误");
		}
		JsonObject global = body.has("Global") && body.get("Global").isJsonObject() ? body.getAsJsonObject("Global") : null;
		String method = body.has("Method") ? body.get("Method").getAsString() : null;
		JsonElement query = body.get("Query");
		JsonObject q = query != null && query.isJsonObject() ? query.getAsJsonObject() : new JsonObject();
		if (global == null || !code.equals(method)) {
			return fail(-103, "请求格式错误");
		}
		if (!Service.METHODS.contains(code)) {
			return fail(-100, "不支持的接口：" + code);
		}
		String sign = global.has("Sign") && !global.get("Sign").isJsonNull() ? global.get("Sign").getAsString() : "";
		if (!sign.equals(sign(code, query))) {
			return fail(-101, "签名错误");
		}
		String token = text(global, "Token");
		if (token.length() == 0) {
			token = text(q, "Token");
		}
		synchronized (service) {
			return service.handle(code, q, token);
		}
	}

	/** The sign the client made: Request.sign() over the query object of the caller's class. */
	static String sign(String code, JsonElement query) {
		String signed;
		try {
			signed = JACKSON.writeValueAsString(query == null || query.isJsonNull() ? null
					: GSON.fromJson(query, QUERY.get(code)));
		} catch (Exception e) {
			return null;
		}
		return Request.getMD5Str(signed + SALT).toUpperCase();
	}

	static String text(JsonObject object, String name) {
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	static <T> Response<T> ok(T data, String msg) {
		Response<T> response = new Response<T>();
		Basis basis = new Basis();
		basis.setStatus(1);
		basis.setCode(0);
		basis.setMsg(msg);
		response.setBasis(basis);
		response.setData(data);
		return response;
	}

	static Response<Object> fail(int code, String msg) {
		Response<Object> response = new Response<Object>();
		Basis basis = new Basis();
		basis.setStatus(0);
		basis.setCode(code);
		basis.setMsg(msg);
		response.setBasis(basis);
		return response;
	}
}
