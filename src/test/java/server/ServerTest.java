package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvitix.app.api.SignedXmlRequest;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.request.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server stand-in, reached as the app reaches it: the app's Request and query classes, signed
 * and serialized by the app's SignedXmlRequest, posted over HTTP; each test checks the state that
 * the calls change.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(0);
		AppSettings.getInstance().setToken("");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private JsonObject call(String method, Query query) throws Exception {
		Request request = new Request();
		request.setMethod(method);
		request.setQuery(query);
		SignedXmlRequest http = new SignedXmlRequest(server.apiUrl(), request);
		return post(http.a(), http.e());
	}

	private static JsonObject post(String url, byte[] body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(body);
		out.close();
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		for (int b; (b = in.read()) >= 0;) {
			answer.write(b);
		}
		return JsonParser.parseString(answer.toString("UTF-8")).getAsJsonObject();
	}

	private static int code(JsonObject answer) {
		JsonObject basis = answer.getAsJsonObject("Basis");
		return basis.get("Status").getAsInt() == 1 ? 0 : basis.get("Code").getAsInt();
	}

	private static JsonObject data(JsonObject answer) {
		assertEquals(answer.toString(), 1, answer.getAsJsonObject("Basis").get("Status").getAsInt());
		return answer.getAsJsonObject("Data");
	}

	private static JsonArray list(JsonObject answer) {
		assertEquals(answer.toString(), 1, answer.getAsJsonObject("Basis").get("Status").getAsInt());
		return answer.getAsJsonArray("Data");
	}

	private static PageableQuery page(String status) {
		PageableQuery query = new PageableQuery();
		query.setConditions("");
		query.setIndex(1);
		query.setSize(10);
		List<QueryString> list = new ArrayList<QueryString>();
		if (status != null) {
			QueryString entry = new QueryString();
			entry.setKey("status");
			entry.setVal(status);
			list.add(entry);
		}
		query.setQueryString(list);
		return query;
	}

	private static GetVerifyCodeRequest codeFor(String mobile, int operaType) {
		GetVerifyCodeRequest query = new GetVerifyCodeRequest();
		query.setMobile(mobile);
		query.setOperaType(operaType);
		return query;
	}

	/** Registers with the code the server issued and keeps the token as the app does. */
	private void register(String mobile, String password) throws Exception {
		assertEquals(0, code(call("904", codeFor(mobile, 1))));
		UserRegisterRequest query = new UserRegisterRequest();
		query.setMobile(mobile);
		query.setPassword(password);
		query.setCaptcha(server.service.smsCode(mobile));
		AppSettings.getInstance().setToken(data(call("101", query)).get("Token").getAsString());
	}

	private double balance() throws Exception {
		return data(call("111", null)).get("AmountBalance").getAsDouble();
	}

	@Test
	public void usersRegisterLogInAndChangePasswords() throws Exception {
		assertEquals(0, code(call("904", codeFor("13800001111", 1))));
		UserRegisterRequest wrongCode = new UserRegisterRequest();
		wrongCode.setMobile("13800001111");
		wrongCode.setPassword("secret1");
		wrongCode.setCaptcha("x" + server.service.smsCode("13800001111"));
		assertEquals(-105, code(call("101", wrongCode)));
		register("13800001111", "secret1");
		assertEquals(-103, code(call("904", codeFor("13800001111", 1))));

		UserRequest login = new UserRequest();
		login.setMobile("13800001111");
		login.setPassword("wrong12");
		assertEquals(-104, code(call("100", login)));
		login.setPassword("secret1");
		AppSettings.getInstance().setToken(data(call("100", login)).get("Token").getAsString());

		UpdatePassWordRequest change = new UpdatePassWordRequest();
		change.setOLD("secret1");
		change.setPassword("secret2");
		assertEquals(0, code(call("106", change)));
		VerifyPasswordRequest verify = new VerifyPasswordRequest();
		verify.setPwd("secret1");
		assertEquals(-104, code(call("110", verify)));

		assertEquals(0, code(call("904", codeFor("13800001111", 15))));
		SetNewPassRequest reset = new SetNewPassRequest();
		reset.setMobile("13800001111");
		reset.setPasswd("secret3");
		assertEquals(-105, code(call("108", reset)));
		FindPasswordVeryfiCodeRequest check = new FindPasswordVeryfiCodeRequest();
		check.setMobile("13800001111");
		check.setCode(server.service.smsCode("13800001111"));
		assertEquals(0, code(call("107", check)));
		assertEquals(0, code(call("108", reset)));
		assertEquals(-104, code(call("100", login)));
		login.setPassword("secret3");
		assertEquals(0, code(call("100", login)));

		UserAccountRequest logout = new UserAccountRequest();
		logout.setToken(AppSettings.getInstance().getToken());
		assertEquals(0, code(call("105", logout)));
		assertEquals(-102, code(call("111", null)));
	}

	@Test
	public void refusesABadSignature() throws Exception {
		ProjectDetailsRequest query = new ProjectDetailsRequest();
		query.setId(1);
		Request request = new Request();
		request.setMethod("802");
		request.setQuery(query);
		SignedXmlRequest http = new SignedXmlRequest(server.apiUrl(), request);
		String body = new String(http.e(), "UTF-8").replace("\"Id\":1", "\"Id\":2");
		assertEquals(-101, code(post(http.a(), body.getBytes("UTF-8"))));
	}

	@Test
	public void accountGrowsOnlyByPaidRechargesAndWithdrawalsLowerIt() throws Exception {
		register("13900002222", "secret1");
		RechargeRequest recharge = new RechargeRequest();
		recharge.setMoney(1000);
		recharge.setOpenBankId("ICBC");
		recharge.setDcFlag("D");
		recharge.setGateBusId("QP");
		String order = data(call("150", recharge)).get("OrderNumber").getAsString();
		assertEquals(0, balance(), 0);
		assertEquals(0, list(call("118", page(null))).size());

		assertTrue(StandInServer.markPaid(order));
		assertFalse(StandInServer.markPaid(order));
		assertEquals(1000, balance(), 0);
		assertEquals(1000, list(call("118", page(null))).get(0).getAsJsonObject().get("Amount").getAsDouble(), 0);
		JsonObject card = list(call("112", null)).get(0).getAsJsonObject();

		WithdrawRequest withdraw = new WithdrawRequest();
		withdraw.setBankId(card.get("Id").getAsInt());
		withdraw.setAmount(1500);
		assertEquals(-106, code(call("121", withdraw)));
		withdraw.setAmount(400);
		assertEquals(0, code(call("121", withdraw)));
		assertEquals(600, balance(), 0);
		assertEquals(600, data(call("124", null)).get("WithdrawalAmount").getAsDouble(), 0);
		assertEquals(400, list(call("119", page(null))).get(0).getAsJsonObject().get("Amount").getAsDouble(), 0);
		JsonArray moves = list(call("120", page(null)));
		assertEquals(1, moves.get(0).getAsJsonObject().get("InOut").getAsInt());
		assertEquals(0, moves.get(1).getAsJsonObject().get("InOut").getAsInt());
	}

	@Test
	public void bidsLowerTheBalanceAndTheAmountLeft() throws Exception {
		JsonArray bidding = list(call("803", page(null)));
		assertEquals(10, bidding.size());
		assertEquals(10, list(call("801", page(null))).size());
		int id = bidding.get(0).getAsJsonObject().get("Id").getAsInt();
		ProjectDetailsRequest details = new ProjectDetailsRequest();
		details.setId(id);
		double bidBefore = data(call("802", details)).get("BidAmount").getAsDouble();

		register("13700003333", "secret1");
		RechargeRequest recharge = new RechargeRequest();
		recharge.setMoney(500);
		recharge.setOpenBankId("CMB");
		StandInServer.markPaid(data(call("150", recharge)).get("OrderNumber").getAsString());
		SubmitBitOrderRequest bid = new SubmitBitOrderRequest();
		bid.setCreditId(id);
		bid.setAmount(300);
		bid.setBidMode(2);
		assertEquals(-103, code(call("808", bid)));
		RealNameAuthRequest realName = new RealNameAuthRequest();
		realName.setFullName("张三");
		realName.setIDNumber("11010519491231002X");
		assertEquals(0, code(call("104", realName)));
		bid.setAmount(600);
		assertEquals(-106, code(call("808", bid)));
		bid.setAmount(300);
		assertEquals(0, code(call("808", bid)));

		assertEquals(200, balance(), 0);
		assertEquals(bidBefore + 300, data(call("802", details)).get("BidAmount").getAsDouble(), 0);
		BidRequest info = new BidRequest();
		info.setCreditId(id);
		JsonObject bidInfo = data(call("807", info));
		assertEquals(200, bidInfo.get("Balance").getAsDouble(), 0);
		assertEquals(300, list(call("117", page(null))).get(0).getAsJsonObject().get("Amount").getAsDouble(), 0);
		assertEquals(300, list(call("115", page("1"))).get(0).getAsJsonObject().get("Principal").getAsDouble(), 0);
		assertEquals(300, data(call("114", null)).get("BidAmountFrozen").getAsDouble(), 0);
		BidRecordRequest records = new BidRecordRequest();
		List<QueryString> key = new ArrayList<QueryString>();
		QueryString creditId = new QueryString();
		creditId.setKey("creditId");
		creditId.setVal("" + id);
		key.add(creditId);
		records.setQueryString(key);
		records.setIndex(1);
		records.setSize(10);
		assertEquals("137****3333", list(call("806", records)).get(0).getAsJsonObject().get("Mobile").getAsString());
	}
}
