/*
 * Stand-in for the lending service's web pages (see StandInServer): the pages the app opens in its web
 * view (account opening 500, bid order 501, recharge payment 502, withdrawal rules 504, personal
 * account 505, the focus pictures' links) and plain PNG pictures for the banner and contracts.
 * The recharge page is the payment service's: it shows the order unpaid until a test marks it paid.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Pages {

	/** The numbered pages, which a form posts back to (not method calls). */
	static final java.util.List<String> PAGES = java.util.Arrays.asList("500", "501", "502", "504", "505");

	/** Following this link closes the app's web view with success (WebViewCloseClient). */
	private static final String CLOSE = "<p><a href=\"http://app_webview_engine.close_window_1\">完成</a></p>";

	private Pages() {
	}

	static String page(Service service, String path, Map<String, String> params) {
		Service.User user = service.user(params.get("token"));
		if (path.equals("/api/500")) {
			if (user == null) {
				return html("开户", "<p>请先登录</p>");
			}
			if (params.containsKey("FullName")) {
				com.ralvitix.app.response.Response<?> result = service.handle("104", form(params), params.get("token"));
				return html("开户", "<p>" + result.getMessage() + "</p>" + CLOSE);
			}
			return html("开户", user.verified ? "<p>您已完成开户：" + user.fullName + "</p>" + CLOSE
					: "<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\"" + params.get("token") + "\"/>"
							+ "<p>真实姓名 <input name=\"FullName\"/></p><p>身份证号 <input name=\"IDNumber\"/></p>"
							+ "<p><input type=\"submit\" value=\"开户\"/></p></form>");
		}
		if (path.equals("/api/501")) {
			String ordId = String.valueOf(params.get("ordId"));
			for (Service.Bid bid : service.bids) {
				if (user != null && bid.userId == user.id && ordId.equals("B" + bid.id)) {
					return html("投标", "<p>投标成功</p><p>订单号 " + ordId + "，金额 " + bid.amount + " 元</p>" + CLOSE);
				}
			}
			return html("投标", "<p>订单不存在</p>");
		}
		if (path.equals("/api/502")) {
			Service.Order order = service.order(params.get("ordId"), user);
			if (order == null) {
				return html("充值", "<p>订单不存在</p>");
			}
			return html("充值", "<p>订单号 " + order.number + "</p><p>" + order.bankName + " 快捷支付 " + order.amount + " 元</p>"
					+ "<p>支付状态：" + (order.paid ? "已支付" : "待支付（以支付机构通知为准）") + "</p>" + CLOSE);
		}
		if (path.equals("/api/504")) {
			return html("提现规则", "<p>单笔提现不少于" + (int) Service.MIN_WITHDRAWAL + "元；手续费每笔" + Service.WITHDRAWAL_FEE
					+ "元加提现金额的" + Service.WITHDRAWAL_FEE_RATE * 100 + "%，从提现金额中扣除。</p>");
		}
		if (path.equals("/api/505")) {
			return user == null ? html("个人账户", "<p>请先登录</p>")
					: html("个人账户", "<p>" + user.fullName + " " + user.mobile + "</p><p>可用余额 " + user.balance + " 元</p>");
		}
		return html("资讯", "<p>" + path + "</p>");
	}

	private static com.google.gson.JsonObject form(Map<String, String> params) {
		com.google.gson.JsonObject q = new com.google.gson.JsonObject();
		for (Map.Entry<String, String> e : params.entrySet()) {
			q.addProperty(e.getKey(), e.getValue());
		}
		return q;
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><title>" + title + "</title></head><body><h3>" + title
				+ "</h3>" + body + "</body></html>";
	}

	/** A plain 320x160 PNG whose colour follows the path, so each picture differs. */
	static byte[] picture(String path) throws IOException {
		int w = 320, h = 160, rgb = path.hashCode() & 0xffffff;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		DeflaterOutputStream pixels = new DeflaterOutputStream(raw);
		for (int y = 0; y < h; y++) {
			pixels.write(0);
			for (int x = 0; x < w; x++) {
				pixels.write(new byte[] { (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb });
			}
		}
		pixels.close();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(png);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream hd = new DataOutputStream(header);
		hd.writeInt(w);
		hd.writeInt(h);
		hd.write(new byte[] { 8, 2, 0, 0, 0 });
		chunk(out, "IHDR", header.toByteArray());
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		out.writeInt(data.length);
		out.writeBytes(type);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(type.getBytes("US-ASCII"));
		crc.update(data);
		out.writeInt((int) crc.getValue());
	}
}
