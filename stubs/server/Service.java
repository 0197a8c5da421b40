/*
 * Stand-in for the lending service's server (see StandInServer): its in-memory state and the work of
 * each method code. Users register with the SMS code issued for their phone (written to the log),
 * log in, keep a balance that grows only by recharges the payment stand-in reports paid, withdraw to
 * their bank cards, and bid on projects, which lowers the balance and the amount left. The starting
 * state is a few projects, focus pictures and banks; there is no user until one registers.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvitix.app.response.*;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.*;

public class Service {

	static final Set<String> METHODS = new HashSet<String>(Arrays.asList("100", "1000", "101", "104", "105", "106",
			"107", "108", "109", "110", "111", "112", "113", "114", "115", "116", "117", "118", "119", "120", "121",
			"124", "150", "801", "802", "803", "804", "805", "806", "807", "808", "809", "810", "900", "901", "902",
			"903", "904", "905", "906"));
	/** Methods that act for the logged-in user: refused with -102 without a known token. */
	static final Set<String> NEEDS_LOGIN = new HashSet<String>(Arrays.asList("104", "105", "106", "109", "110",
			"111", "112", "113", "114", "115", "116", "117", "118", "119", "120", "121", "124", "150", "807", "808",
			"809", "905"));

	static final long DAY = 24L * 3600 * 1000;
	static final double MIN_BID = 100, MIN_WITHDRAWAL = 100, WITHDRAWAL_FEE = 2, WITHDRAWAL_FEE_RATE = 0.002;
	static final String[] CREDIT_TYPES = { "", "内部融资", "商业票据", "保理", "基金" };

	String baseUrl = "";
	private int nextId = 1;
	private final Random random = new Random();

	final List<User> users = new ArrayList<User>();
	private final Map<String, User> tokens = new HashMap<String, User>();
	/** Last SMS code issued per phone: { code, operation type }. */
	private final Map<String, String[]> smsCodes = new HashMap<String, String[]>();
	/** Phones whose find-password code was checked (107), so 108 may set a new password. */
	private final Set<String> resetAllowed = new HashSet<String>();
	final List<Project> projects = new ArrayList<Project>();
	final List<Bid> bids = new ArrayList<Bid>();
	final Map<String, Order> orders = new LinkedHashMap<String, Order>();
	final List<Transfer> transfers = new ArrayList<Transfer>();
	/** Feedback received (903), "content (version)" each; tests read it. */
	public final List<String> feedback = new ArrayList<String>();
	private final List<String[]> pictures = new ArrayList<String[]>();
	private final List<String[]> banks = new ArrayList<String[]>();
	private final CheckUpdateResponse newest = new CheckUpdateResponse();
	/** The download link the update check gives, when set; else one on the stand-in. */
	private String downloadUrl;

	static class User {
		int id;
		String mobile, password, fullName = "", idNumber;
		boolean verified;
		double balance;
		final List<BankCarResponse> cards = new ArrayList<BankCarResponse>();
		final List<RechargeRecordResponse> recharges = new ArrayList<RechargeRecordResponse>();
		final List<WithdrawRecordResponse> withdrawals = new ArrayList<WithdrawRecordResponse>();
		final List<Move> moves = new ArrayList<Move>();
	}

	static class Project {
		int id, deadline, dateType, creditType;
		String name, purpose;
		double rate, amount, bid;
		long start, end, fullAt;
		boolean repaid;
	}

	/** A bid, which is also the credit its bidder holds in the project. */
	static class Bid {
		int id, userId, projectId, mode;
		String mobile;
		/** What was bid or bought, and the principal still held of it. */
		double amount, held;
		long time;
		/** A part sold to another investor (held no more), or a part bought from one (not a bid). */
		boolean transferred, bought;
	}

	/** A recharge order; unpaid until the payment stand-in reports it paid. */
	static class Order {
		String number, bankName;
		int userId;
		double amount;
		boolean paid;
		/** Its row in the user's recharge records, from the moment it is made. */
		RechargeRecordResponse record;
	}

	/** Part of a held credit offered to other investors. */
	static class Transfer {
		int id;
		Bid credit;
		double remain;
		long time;
	}

	static class Move {
		long time;
		String type, remark;
		double amount;
		int inOut, projectId;
	}

	public Service() {
		long now = System.currentTimeMillis();
		project("车贷宝 2014-018期", 1, "车辆周转", 0.12, 100000, 3, 2, now - 2 * DAY, now + 5 * DAY, false);
		project("商票通 A12", 2, "企业资金周转", 0.10, 50000, 30, 1, now - DAY, now + 6 * DAY, false);
		project("保理宝 B07", 3, "应收账款保理", 0.13, 200000, 6, 2, now + 2 * 3600 * 1000, now + 9 * DAY, false);
		project("基金盈 C03", 4, "基金申购", 0.11, 30000, 2, 3, now - 40 * DAY, now - 33 * DAY, false);
		project("内融通 D01", 1, "内部融资", 0.09, 20000, 15, 1, now - 60 * DAY, now - 55 * DAY, true);
		seedBid(1, "138****2001", 20000, now - DAY);
		seedBid(1, "139****3002", 15000, now - 3600 * 1000);
		seedBid(2, "137****4003", 5000, now - 7200 * 1000);
		Bid credit = seedBid(4, "136****5004", 30000, now - 35 * DAY);
		seedBid(5, "135****6005", 20000, now - 57 * DAY);
		Transfer transfer = new Transfer();
		transfer.id = nextId++;
		transfer.credit = credit;
		transfer.remain = 10000;
		transfer.time = now - 2 * DAY;
		transfers.add(transfer);
		// more open projects, so that the project lists (10 a page) page through, and enough bids on
		// the first of them (position 6) that its bid records do too
		for (int i = 1; i <= 8; i++) {
			project("稳盈宝 E0" + i, 1 + i % 4, "经营周转", (9 + i % 5) / 100.0, 10000 * (i + 1), 3 + i % 3, 2,
					now - i * 3600 * 1000, now + (10 + i) * DAY, false);
		}
		for (int i = 1; i <= 12; i++) {
			seedBid(6, String.format("1%02d****%04d", 30 + i, 7000 + i), 500, now - i * 600 * 1000);
		}
		pictures.add(new String[] { "1", "/m/news/1" });
		pictures.add(new String[] { "2", "/m/news/2" });
		pictures.add(new String[] { "3", "/m/news/3" });
		banks.add(new String[] { "ICBC", "工商银行" });
		banks.add(new String[] { "CCB", "建设银行" });
		banks.add(new String[] { "ABC", "农业银行" });
		banks.add(new String[] { "CMB", "招商银行" });
		setNewestVersion(1, "1.0", "当前版本");
	}

	private void project(String name, int creditType, String purpose, double rate, double amount, int deadline,
			int dateType, long start, long end, boolean repaid) {
		Project p = new Project();
		p.id = nextId++;
		p.name = name;
		p.creditType = creditType;
		p.purpose = purpose;
		p.rate = rate;
		p.amount = amount;
		p.deadline = deadline;
		p.dateType = dateType;
		p.start = start;
		p.end = end;
		p.repaid = repaid;
		projects.add(p);
	}

	private Bid seedBid(int projectId, String mobile, double amount, long time) {
		Project p = projects.get(projectId - 1);
		Bid bid = addBid(p, 0, mobile, amount, 3, time);
		p.bid += amount;
		if (p.bid >= p.amount) {
			p.fullAt = time;
		}
		return bid;
	}

	private Bid addBid(Project p, int userId, String mobile, double amount, int mode, long time) {
		Bid bid = new Bid();
		bid.id = nextId++;
		bid.userId = userId;
		bid.mobile = mobile;
		bid.projectId = p.id;
		bid.amount = amount;
		bid.held = amount;
		bid.mode = mode;
		bid.time = time;
		bids.add(0, bid);
		return bid;
	}

	/** The version the update check (902) offers; the app offers it when its code is above its own. */
	public synchronized void setNewestVersion(int versionCode, String version, String description) {
		newest.setVersionCode(String.valueOf(versionCode));
		newest.setVersion(version);
		newest.setDescription(description);
		newest.setAutoUpdate("1");
	}

	/** The download link the update check (902) gives from now on. */
	public synchronized void setDownloadUrl(String url) {
		downloadUrl = url;
	}

	/** Makes bidding on a project start this many milliseconds from now (the countdown to its start). */
	public synchronized void startBiddingIn(int projectId, long millis) {
		project(projectId).start = System.currentTimeMillis() + millis;
	}

	/** Makes bidding on a project end this many milliseconds from now (a project's countdown). */
	public synchronized void endBiddingIn(int projectId, long millis) {
		project(projectId).end = System.currentTimeMillis() + millis;
	}

	/** The SMS code last issued for a phone (also written to the log), or null. */
	public synchronized String smsCode(String mobile) {
		return smsCodes.containsKey(mobile) ? smsCodes.get(mobile)[0] : null;
	}

	synchronized User user(String token) {
		return token == null ? null : tokens.get(token);
	}

	synchronized User userByMobile(String mobile) {
		for (User u : users) {
			if (u.mobile.equals(mobile)) {
				return u;
			}
		}
		return null;
	}

	private Project project(int id) {
		for (Project p : projects) {
			if (p.id == id) {
				return p;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- dispatch

	Response<?> handle(String code, JsonObject q, String token) {
		User user = tokens.get(token);
		if (NEEDS_LOGIN.contains(code) && user == null) {
			return StandInServer.fail(-102, token.length() == 0 ? "请先登录" : "登录已失效，请重新登录");
		}
		int c = Integer.parseInt(code);
		switch (c) {
		case 100: case 1000: return login(c, text(q, "Mobile"), text(q, "Password"));
		case 101: return register(q);
		case 104: return realName(user, text(q, "FullName").trim(), text(q, "IDNumber").trim());
		case 105:
			tokens.remove(token);
			return ok(null, "已退出登录");
		case 106: return changePassword(user, text(q, "OLD"), text(q, "Password"));
		case 107: return checkResetCode(text(q, "Mobile"), text(q, "Code"));
		case 108: return resetPassword(text(q, "Mobile"), text(q, "Passwd"));
		case 109: return bindPhone(user, text(q, "Mobile"), text(q, "Code"));
		case 110:
			return user.password.equals(text(q, "Pwd")) ? ok(null, "验证成功") : StandInServer.fail(-104, "登录密码错误");
		case 111: return ok(account(user), null);
		case 112: return ok(user.cards, null);
		case 113: return ok(revenue(user), null);
		case 114: return ok(balanceDetail(user), null);
		case 115: return page(investedProjects(user, "1".equals(status(q))), q);
		case 116: return page(creditorTransfers(user, "1".equals(status(q))), q);
		case 117: return page(investedRecords(user), q);
		case 118: return page(user.recharges, q);
		case 119: return page(user.withdrawals, q);
		case 120: return page(fundDetails(user), q);
		case 121: return withdraw(user, number(q, "Amount"), (int) number(q, "BankId"));
		case 124: return ok(withdrawInfo(user), null);
		case 150: return recharge(user, number(q, "Money"), text(q, "OpenBankId"));
		case 801: return page(projectList(false), q);
		case 803: return page(projectList(true), q);
		case 802: return projectInfo(user, (int) number(q, "Id"));
		case 804: return creditor((int) number(q, "Id"));
		case 805: return transferDetails(user, (int) number(q, "Id"));
		case 806: return bidRecords(q);
		case 807: return bidInfo(user, (int) number(q, "CreditId"));
		case 808: return submitBid(user, (int) number(q, "CreditId"), number(q, "Amount"), (int) number(q, "BidMode"));
		case 809: return buyTransfer(user, (int) number(q, "Id"), number(q, "Amount"));
		case 810: return repaymentPlan((int) number(q, "Id"));
		case 900: return ok(new TestResult(), "ok");
		case 901: return ok(focusPictures(), null);
		case 902:
			newest.setUrl(downloadUrl != null ? downloadUrl : baseUrl + "/download/app-" + newest.getVersion() + ".apk");
			return ok(newest, null);
		case 903: return feedback(text(q, "Content").trim(), text(q, "Version"));
		case 904: return sendCode(text(q, "Mobile"), (int) number(q, "OperaType"));
		case 905: return ok(null, "会话有效");
		case 906: return page(fastPaymentBanks(), q);
		default: return StandInServer.fail(-100, "不支持的接口：" + code);
		}
	}

	private static Response<Object> fail(int code, String msg) {
		return StandInServer.fail(code, msg);
	}

	private static <T> Response<T> ok(T data, String msg) {
		return StandInServer.ok(data, msg);
	}

	private static String text(JsonObject q, String name) {
		return StandInServer.text(q, name);
	}

	private static double number(JsonObject q, String name) {
		try {
			return q.has(name) && !q.get(name).isJsonNull() ? q.get(name).getAsDouble() : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The value of the "status" entry of a paged query's QueryString. */
	private static String status(JsonObject q) {
		if (q.has("QueryString") && q.get("QueryString").isJsonArray()) {
			for (JsonElement e : q.getAsJsonArray("QueryString")) {
				if (e.isJsonObject() && "status".equalsIgnoreCase(text(e.getAsJsonObject(), "Key"))) {
					return text(e.getAsJsonObject(), "Val");
				}
			}
		}
		return "";
	}

	/** One page of a list (Index counts from 1); Page.Rows is the total. */
	private static <T> Response<List<T>> page(List<T> all, JsonObject q) {
		int index = Math.max(1, (int) number(q, "Index"));
		int size = (int) number(q, "Size");
		if (size <= 0) {
			size = Math.max(1, all.size());
		}
		int from = Math.min(all.size(), (index - 1) * size);
		Response<List<T>> response = ok(new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size))), null);
		Page page = new Page();
		page.setRows(all.size());
		page.setIndex(index);
		page.setSize(size);
		response.setPage(page);
		return response;
	}

	static String time(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
	}

	private static double round(double amount) {
		return Math.round(amount * 100) / 100.0;
	}

	private static boolean validMobile(String mobile) {
		return mobile.matches("1[3-9]\\d{9}");
	}

	private static boolean validPassword(String password) {
		return password.length() >= 6 && password.length() <= 30;
	}

	// ---------------------------------------------------------------- users

	private Response<?> sendCode(String mobile, int operaType) {
		if (!validMobile(mobile)) {
			return fail(-103, "手机号码格式不正确");
		}
		User owner = userByMobile(mobile);
		if ((operaType == 1 || operaType == 10) && owner != null) {
			return fail(-103, "该手机号已被注册");
		}
		if (operaType == 15 && owner == null) {
			return fail(-103, "该手机号尚未注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(mobile, new String[] { code, String.valueOf(operaType) });
		System.out.println("[stand-in server] SMS to " + mobile + ": 验证码 " + code);
		return ok(null, "验证码已发送");
	}

	/** Takes the code issued for that phone and operation; it can be used once. */
	private boolean useCode(String mobile, String code, int operaType) {
		String[] issued = smsCodes.get(mobile);
		if (issued == null || !issued[0].equals(code) || !issued[1].equals(String.valueOf(operaType))) {
			return false;
		}
		smsCodes.remove(mobile);
		return true;
	}

	private String newToken(User user) {
		String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		tokens.put(token, user);
		return token;
	}

	private Response<?> login(int code, String mobile, String password) {
		User user = userByMobile(mobile);
		if (user == null || !user.password.equals(password)) {
			return fail(-104, "手机号或密码错误");
		}
		UserLoginResponse login = new UserLoginResponse();
		login.setName(user.fullName.length() > 0 ? user.fullName : mask(user.mobile));
		login.setPortrait("");
		login.setToken(newToken(user));
		// the quick login's message is the address of the user's account page
		return code == 1000 ? ok(null, baseUrl + "/api/505?token=" + login.getToken()) : ok(login, "登录成功");
	}

	private Response<?> register(JsonObject q) {
		String mobile = text(q, "Mobile");
		String password = text(q, "Password");
		if (!validMobile(mobile)) {
			return fail(-103, "手机号码格式不正确");
		}
		if (userByMobile(mobile) != null) {
			return fail(-103, "该手机号已被注册");
		}
		if (!validPassword(password)) {
			return fail(-103, "密码长度应为6-30位");
		}
		if (!useCode(mobile, text(q, "Captcha"), 1)) {
			return fail(-105, "短信验证码错误");
		}
		User user = new User();
		user.id = nextId++;
		user.mobile = mobile;
		user.password = password;
		users.add(user);
		UserRegisterResponse registered = new UserRegisterResponse();
		registered.setToken(newToken(user));
		return ok(registered, "注册成功");
	}

	private Response<?> realName(User user, String fullName, String idNumber) {
		if (user.verified) {
			// once the account is opened (the app then offers this screen in settings), the name and
			// number are checked against those given at opening
			return fullName.equals(user.fullName) && idNumber.equalsIgnoreCase(user.idNumber) ? ok(null, "实名认证成功")
					: fail(-103, "姓名或身份证号与开户信息不符");
		}
		if (fullName.length() < 2) {
			return fail(-103, "请输入真实姓名");
		}
		if (!idNumber.matches("\\d{17}[\\dXx]|\\d{15}")) {
			return fail(-103, "身份证号码格式不正确");
		}
		for (User other : users) {
			if (other.verified && idNumber.equalsIgnoreCase(other.idNumber)) {
				return fail(-103, "该身份证号已被使用");
			}
		}
		user.fullName = fullName;
		user.idNumber = idNumber.toUpperCase();
		user.verified = true;
		return ok(null, "实名认证成功");
	}

	private Response<?> changePassword(User user, String old, String password) {
		if (!user.password.equals(old)) {
			return fail(-104, "原密码错误");
		}
		if (!validPassword(password)) {
			return fail(-103, "密码长度应为6-30位");
		}
		user.password = password;
		return ok(null, "密码修改成功");
	}

	private Response<?> checkResetCode(String mobile, String code) {
		if (userByMobile(mobile) == null) {
			return fail(-103, "该手机号尚未注册");
		}
		if (!useCode(mobile, code, 15)) {
			return fail(-105, "验证码错误");
		}
		resetAllowed.add(mobile);
		return ok(null, "验证成功");
	}

	private Response<?> resetPassword(String mobile, String password) {
		User user = userByMobile(mobile);
		if (user == null || !resetAllowed.contains(mobile)) {
			return fail(-105, "请先验证手机号");
		}
		if (!validPassword(password)) {
			return fail(-103, "密码长度应为6-30位");
		}
		resetAllowed.remove(mobile);
		user.password = password;
		return ok(null, "密码重置成功");
	}

	private Response<?> bindPhone(User user, String mobile, String code) {
		if (!validMobile(mobile)) {
			return fail(-103, "手机号码格式不正确");
		}
		if (userByMobile(mobile) != null) {
			return fail(-103, "该手机号已被注册");
		}
		if (!useCode(mobile, code, 10)) {
			return fail(-105, "验证码错误");
		}
		user.mobile = mobile;
		return ok(null, "手机绑定成功");
	}

	private Response<?> feedback(String content, String version) {
		if (content.length() == 0) {
			return fail(-103, "请输入反馈内容");
		}
		feedback.add(content + " (" + version + ")");
		return ok(null, "感谢您的反馈");
	}

	private static String mask(String mobile) {
		return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
	}

	// ---------------------------------------------------------------- money

	private void move(User user, String type, double amount, int inOut, String remark, int projectId) {
		Move m = new Move();
		m.time = System.currentTimeMillis();
		m.type = type;
		m.amount = amount;
		m.inOut = inOut;
		m.remark = remark;
		m.projectId = projectId;
		user.moves.add(0, m);
	}

	/** A credit's principal and interest, received (index 0) and waiting (index 1), up to now. */
	private double[][] earnings(User user) {
		double[][] e = new double[2][2];
		for (Bid bid : bids) {
			if (bid.userId != user.id || bid.transferred) {
				continue;
			}
			Project p = project(bid.projectId);
			for (RepaymentPlanResponse period : plan(p, bid.held)) {
				int done = period.getStatus() == 1 ? 0 : 1;
				e[done][0] += Double.parseDouble(period.getAmount());
				e[done][1] += Double.parseDouble(period.getIntereset());
			}
		}
		return e;
	}

	/** Bids still frozen: their projects are not full yet. */
	private double bidFrozen(User user) {
		double frozen = 0;
		for (Bid bid : bids) {
			if (bid.userId == user.id && !bid.transferred && project(bid.projectId).fullAt == 0) {
				frozen += bid.held;
			}
		}
		return frozen;
	}

	private UserAccountResponse account(User user) {
		double[][] e = earnings(user);
		UserAccountResponse a = new UserAccountResponse();
		a.setId(user.id);
		a.setAliases(mask(user.mobile));
		a.setFullName(user.fullName);
		a.setMobile(user.mobile);
		a.setAmountBalance((float) round(user.balance));
		// the interest received so far, as the earnings screen (113) counts 累计收益
		a.setTotalEarnings((float) round(e[0][1]));
		a.setTotalAsset((float) round(user.balance + e[1][0]));
		a.setWithdrawalFee(String.valueOf(WITHDRAWAL_FEE));
		a.setWithdrawalServFee(String.valueOf(WITHDRAWAL_FEE_RATE));
		a.setMinimumWithdrawals(String.valueOf(MIN_WITHDRAWAL));
		a.setIsIDNumber(user.verified ? 1 : 0);
		return a;
	}

	private BreakdownRevenueResponse revenue(User user) {
		double[][] e = earnings(user);
		return body(BreakdownRevenueResponse.class, "AlreadyCapital", round(e[0][0]), "AlreadyInterest", round(e[0][1]),
				"AlreadyTotal", round(e[0][0] + e[0][1]), "WaitCapital", round(e[1][0]), "WaitInterest", round(e[1][1]),
				"WaitTotal", round(e[1][0] + e[1][1]));
	}

	/** A body of a class that has no setters (nothing in the app writes it): filled by name, as Gson reads it. */
	private static <T> T body(Class<T> type, Object... namesAndValues) {
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			fields.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		return StandInServer.GSON.fromJson(StandInServer.GSON.toJson(fields), type);
	}

	private BalanceDetailResponse balanceDetail(User user) {
		double frozen = bidFrozen(user);
		BalanceDetailResponse b = new BalanceDetailResponse();
		b.setAvailableBalance(round(user.balance));
		b.setBidAmountFrozen(round(frozen));
		b.setWithdrawalAmountFrozen(0);
		b.setAmountFrozen(round(frozen));
		b.setTotalAmount(round(user.balance + frozen));
		return b;
	}

	private List<FundDetailsResponse> fundDetails(User user) {
		List<FundDetailsResponse> list = new ArrayList<FundDetailsResponse>();
		for (Move m : user.moves) {
			FundDetailsResponse f = new FundDetailsResponse();
			f.setCreateTime(time(m.time));
			f.setFeeType(m.type);
			f.setAmount(round(m.amount));
			f.setRemark(m.remark);
			f.setInOut(m.inOut);
			f.setIsFreeze(m.projectId != 0 && project(m.projectId).fullAt == 0 ? 1 : 0);
			list.add(f);
		}
		return list;
	}

	private Response<?> recharge(User user, double money, String bankId) {
		String bankName = null;
		for (String[] bank : banks) {
			if (bank[0].equals(bankId)) {
				bankName = bank[1];
			}
		}
		if (bankName == null) {
			return fail(-103, "请选择银行");
		}
		if (money < 10 || money % 10 != 0) {
			return fail(-103, "充值金额须为10元的整数倍，最低10元");
		}
		Order order = new Order();
		order.number = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextId++);
		order.userId = user.id;
		order.amount = money;
		order.bankName = bankName;
		orders.put(order.number, order);
		order.record = new RechargeRecordResponse();
		order.record.setRechargeMode("快捷支付");
		order.record.setCreateTime(time(System.currentTimeMillis()));
		order.record.setAmount(money);
		order.record.setRemark(bankName + " 订单" + order.number + " 待支付");
		user.recharges.add(0, order.record);
		RechargeResponse response = new RechargeResponse();
		response.setOrderNumber(order.number);
		return ok(response, "订单已创建，请在支付页面完成支付");
	}

	/** The payment service reports the order paid: the balance grows, the order's record says so. */
	synchronized boolean markPaid(String orderNumber) {
		Order order = orders.get(orderNumber);
		if (order == null || order.paid) {
			return false;
		}
		order.paid = true;
		User user = null;
		for (User u : users) {
			if (u.id == order.userId) {
				user = u;
			}
		}
		user.balance += order.amount;
		order.record.setRemark(order.bankName + " 订单" + order.number + " 已支付");
		move(user, "充值", order.amount, 0, "快捷支付充值 " + order.number, 0);
		// fast payment binds the card it was paid with: it becomes one of the user's bank cards
		boolean bound = false;
		for (BankCarResponse card : user.cards) {
			bound |= card.getBankName().equals(order.bankName);
		}
		if (!bound) {
			BaknCardList card = new BaknCardList();
			card.setId(nextId++);
			card.setBankName(order.bankName);
			card.setBankNumber("6222" + String.format("%012d", (long) (random.nextDouble() * 1e12)));
			card.setSubbranch(order.bankName + "快捷支付");
			user.cards.add(card);
		}
		return true;
	}

	private WithdrawCashResponse withdrawInfo(User user) {
		WithdrawCashResponse w = new WithdrawCashResponse();
		w.setBidAmount(round(bidFrozen(user)));
		w.setWithdrawalAmount(round(user.balance));
		w.setWithdrawalFee(WITHDRAWAL_FEE);
		w.setWithdrawalServFee(WITHDRAWAL_FEE_RATE);
		List<BaknCardList> cards = new ArrayList<BaknCardList>();
		for (BankCarResponse card : user.cards) {
			cards.add((BaknCardList) card);
		}
		w.setBaknCardList(cards);
		return w;
	}

	private Response<?> withdraw(User user, double amount, int bankId) {
		BankCarResponse card = null;
		for (BankCarResponse c : user.cards) {
			if (c.getId() == bankId) {
				card = c;
			}
		}
		if (card == null) {
			return fail(-103, "请选择提现银行卡");
		}
		if (amount < MIN_WITHDRAWAL) {
			return fail(-103, "提现金额不能少于" + (int) MIN_WITHDRAWAL + "元");
		}
		if (amount > user.balance + 1e-9) {
			return fail(-106, "可用余额不足");
		}
		double fee = round(WITHDRAWAL_FEE + amount * WITHDRAWAL_FEE_RATE);
		user.balance -= amount;
		String number = "W" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextId++);
		WithdrawRecordResponse record = new WithdrawRecordResponse();
		record.setID(nextId++);
		record.setAmount(amount);
		record.setWithdrawalFee(fee);
		record.setActualWithdrawalFee(fee);
		record.setBankCardName(card.getBankName());
		record.setBankCardNumber(card.getBankNumber());
		record.setBankCardSubbranch(card.getSubbranch());
		record.setCreateTime(time(System.currentTimeMillis()));
		record.setIsAudit(1);
		record.setRemark("订单" + number);
		record.setWithdrawalMode("普通提现");
		user.withdrawals.add(0, record);
		move(user, "提现", amount, 1, "提现至" + card.getBankName() + "，手续费" + fee + "元", 0);
		withdrawResponse response = new withdrawResponse();
		response.setOrderNumber(number);
		return ok(response, "提现申请成功");
	}

	private List<FastPaymentBankCardResponse> fastPaymentBanks() {
		List<FastPaymentBankCardResponse> list = new ArrayList<FastPaymentBankCardResponse>();
		for (String[] bank : banks) {
			FastPaymentBankCardResponse b = new FastPaymentBankCardResponse();
			b.setOpenBankId(bank[0]);
			b.setBankName(bank[1]);
			b.setDcFlag("D");
			list.add(b);
		}
		return list;
	}

	// ---------------------------------------------------------------- projects and bids

	/** Seconds until bidding opens (0 once open). */
	private static long secondsToStart(Project p) {
		return Math.max(0, (p.start - System.currentTimeMillis() + 999) / 1000);
	}

	private static boolean open(Project p) {
		long now = System.currentTimeMillis();
		return p.start <= now && now < p.end && p.bid < p.amount;
	}

	/** 803: projects taking bids or about to; 801: all, those still open first. */
	private List<BiddingProjectListResponse> projectList(boolean biddingOnly) {
		List<Project> sorted = new ArrayList<Project>();
		long now = System.currentTimeMillis();
		for (Project p : projects) {
			if (open(p) || p.start > now) {
				sorted.add(p);
			}
		}
		for (Project p : projects) {
			if (!biddingOnly && !sorted.contains(p)) {
				sorted.add(p);
			}
		}
		List<BiddingProjectListResponse> list = new ArrayList<BiddingProjectListResponse>();
		for (Project p : sorted) {
			BiddingProjectListResponse item = new BiddingProjectListResponse();
			item.setId(p.id);
			item.setCreditName(p.name);
			item.setCreditRate(p.rate);
			item.setAmount(p.amount);
			item.setDeadline(String.valueOf(p.deadline));
			item.setDateType(p.dateType);
			item.setBidProgress((float) (Math.floor(p.bid / p.amount * 10000) / 100));
			item.setBidStartTime(time(p.start));
			item.setTimeLeft(secondsToStart(p));
			list.add(item);
		}
		return list;
	}

	private Response<?> projectInfo(User user, int id) {
		Project p = project(id);
		if (p == null) {
			return fail(-107, "项目不存在");
		}
		ProjectInfoResponse info = new ProjectInfoResponse();
		info.setId(p.id);
		info.setCreditGodId(1000 + p.id);
		info.setName(p.name);
		info.setRate(p.rate);
		info.setAmount(p.amount);
		info.setBidAmount(p.bid);
		info.setMaxCredit(p.amount - p.bid);
		info.setDeadLine(p.deadline);
		info.setDateType(p.dateType);
		info.setCreditType(p.creditType);
		info.setPurpose(p.purpose);
		int count = 0;
		for (Bid bid : bids) {
			count += bid.projectId == p.id && !bid.bought && !bid.transferred ? 1 : 0;
		}
		info.setBidCount(count);
		info.setBidStartTime(time(p.start));
		// seconds until bidding ends (the details screen counts down to the end); 0 once full
		info.setTimeLeft(p.bid < p.amount ? Math.max(0, (p.end - System.currentTimeMillis() + 999) / 1000) : 0);
		info.setIsLogin(user != null ? 1 : 0);
		info.setIsIDVerify(user != null && user.verified ? 1 : 0);
		info.setBaseDesc(html("<p>" + p.name + "：借款" + (long) p.amount + "元，用于" + p.purpose + "。</p>"));
		info.setCreditDesc(html("<p>借款方信用良好，历史还款无逾期。</p>"));
		info.setFactoringDesc(html("<p>" + CREDIT_TYPES[p.creditType] + "类项目，按期付息、到期还本。</p>"));
		info.setBackDesc(html("<p>还款来源：借款方经营收入。</p>"));
		info.setRiskControlDesc(html("<p>风险控制：第三方担保，本息保障。</p>"));
		List<ContractList> contracts = new ArrayList<ContractList>();
		for (int i = 1; i <= 2; i++) {
			ContractList contract = new ContractList();
			contract.setKey(baseUrl + "/pic/contract-" + p.id + "-" + i + ".png");
			contract.setVal("合同" + i);
			contracts.add(contract);
		}
		info.setContractList(contracts);
		return ok(info, null);
	}

	private static String html(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private Response<?> bidRecords(JsonObject q) {
		String creditId = "";
		for (JsonElement e : q.has("QueryString") && q.get("QueryString").isJsonArray() ? q.getAsJsonArray("QueryString")
				: new com.google.gson.JsonArray()) {
			if ("creditId".equalsIgnoreCase(text(e.getAsJsonObject(), "Key"))) {
				creditId = text(e.getAsJsonObject(), "Val");
			}
		}
		Project p = creditId.matches("\\d+") ? project(Integer.parseInt(creditId)) : null;
		if (p == null) {
			return fail(-107, "项目不存在");
		}
		List<BidRecordResponse> list = new ArrayList<BidRecordResponse>();
		for (Bid bid : bids) {
			if (bid.projectId == p.id && !bid.bought && !bid.transferred) {
				BidRecordResponse record = new BidRecordResponse();
				record.setMobile(mask(bid.mobile));
				record.setAmount(bid.amount);
				record.setCreditRate(Math.round(p.rate * 10000) / 100.0); // in percent: the records screen shows it as sent
				record.setBidTime(time(bid.time));
				record.setBidMode(bid.mode);
				list.add(record);
			}
		}
		return page(list, q);
	}

	private Response<?> bidInfo(User user, int id) {
		Project p = project(id);
		if (p == null) {
			return fail(-107, "项目不存在");
		}
		BidResponse info = new BidResponse();
		info.setId(p.id);
		info.setName(p.name);
		info.setRate(p.rate);
		info.setAmount(p.amount);
		info.setDeadline(p.deadline);
		info.setDateType(p.dateType);
		info.setInvestableAmount(String.valueOf((long) (p.amount - p.bid)));
		info.setCreditLimit(String.valueOf((long) MIN_BID));
		info.setBalance(round(user.balance));
		// seconds until bidding ends; negative once it has ended or the project is full
		info.setTimeLeft(open(p) || p.start > System.currentTimeMillis()
				? (int) ((p.end - System.currentTimeMillis()) / 1000) : -1);
		return ok(info, null);
	}

	private Response<?> submitBid(User user, int id, double amount, int mode) {
		Project p = project(id);
		if (p == null) {
			return fail(-107, "项目不存在");
		}
		if (!user.verified) {
			return fail(-103, "请先完成实名认证");
		}
		if (p.start > System.currentTimeMillis()) {
			return fail(-103, "项目尚未开始投标");
		}
		if (!open(p)) {
			return fail(-103, "项目投标已结束");
		}
		if (amount < MIN_BID || amount % 10 != 0) {
			return fail(-103, "投标金额须为10元的整数倍，最低" + (long) MIN_BID + "元");
		}
		if (amount > p.amount - p.bid) {
			return fail(-106, "投标金额超过可投金额");
		}
		if (amount > user.balance + 1e-9) {
			return fail(-106, "可用余额不足");
		}
		user.balance -= amount;
		Bid bid = addBid(p, user.id, user.mobile, amount, mode == 0 ? 3 : mode, System.currentTimeMillis());
		p.bid += amount;
		if (p.bid >= p.amount) {
			p.fullAt = bid.time;
		}
		move(user, "投标", amount, 1, "投标" + p.name, p.id);
		SubmitBitOrderResponse order = new SubmitBitOrderResponse();
		order.setOrdId("B" + bid.id);
		return ok(order, "投标成功");
	}

	/** Length of one repayment period in days, and the number of periods. */
	private static int[] periods(Project p) {
		if (p.dateType == 1) {
			return new int[] { p.deadline, 1 };
		}
		return new int[] { p.dateType == 2 ? 30 : 90, p.deadline };
	}

	/** Interest each period, principal with the last one; periods already due are paid. */
	private List<RepaymentPlanResponse> plan(Project p, double principal) {
		List<RepaymentPlanResponse> list = new ArrayList<RepaymentPlanResponse>();
		int[] periods = periods(p);
		long from = p.fullAt != 0 ? p.fullAt : Math.max(p.end, System.currentTimeMillis());
		for (int i = 1; i <= periods[1]; i++) {
			long back = from + (long) i * periods[0] * DAY;
			RepaymentPlanResponse period = new RepaymentPlanResponse();
			period.setIndex(i);
			period.setStartInterestDate(time(from + (long) (i - 1) * periods[0] * DAY));
			period.setBackDate(time(back));
			period.setAmount(String.valueOf(round(i == periods[1] ? principal : 0)));
			period.setIntereset(String.valueOf(round(principal * p.rate / 360 * periods[0])));
			period.setStatus(p.repaid || (p.fullAt != 0 && back <= System.currentTimeMillis()) ? 1 : 0);
			list.add(period);
		}
		return list;
	}

	private Response<?> repaymentPlan(int id) {
		Project p = project(id);
		return p == null ? fail(-107, "项目不存在") : ok(plan(p, p.amount), null);
	}

	/** 115: the user's credits, repaying (still waiting for a payment) or settled. */
	private List<InvestedProResponse> investedProjects(User user, boolean repaying) {
		List<InvestedProResponse> list = new ArrayList<InvestedProResponse>();
		for (Bid bid : bids) {
			if (bid.userId != user.id || bid.transferred) {
				continue;
			}
			Project p = project(bid.projectId);
			List<RepaymentPlanResponse> plan = plan(p, bid.held);
			boolean settled = plan.get(plan.size() - 1).getStatus() == 1;
			if (settled == repaying) {
				continue;
			}
			double interest = 0;
			for (RepaymentPlanResponse period : plan) {
				interest += Double.parseDouble(period.getIntereset());
			}
			InvestedProResponse item = new InvestedProResponse();
			item.setCreditId(p.id);
			item.setCreditName(p.name);
			item.setCreditRate(p.rate);
			item.setPrincipal(bid.held);
			item.setInterestDay(plan.get(0).getStartInterestDate());
			item.setInterest(round(interest));
			item.setActualRepaymentDate(plan.get(plan.size() - 1).getBackDate());
			list.add(item);
		}
		return list;
	}

	private List<InvestedRecordResponse> investedRecords(User user) {
		List<InvestedRecordResponse> list = new ArrayList<InvestedRecordResponse>();
		for (Bid bid : bids) {
			if (bid.userId == user.id && !bid.transferred) {
				Project p = project(bid.projectId);
				InvestedRecordResponse item = new InvestedRecordResponse();
				item.setCreditId(p.id);
				item.setCreditName(p.name);
				item.setCreditType(CREDIT_TYPES[p.creditType]);
				item.setAmount(bid.amount);
				item.setCreditRate(p.rate);
				item.setCreateTime(time(bid.time));
				item.setDeadline(String.valueOf(p.deadline));
				item.setDateType(p.dateType);
				list.add(item);
			}
		}
		return list;
	}

	// ---------------------------------------------------------------- creditor transfers

	/** 116: the user's credits that may be transferred (in repaying projects), or those transferred. */
	private List<CreditorTransResponse> creditorTransfers(User user, boolean transferred) {
		List<CreditorTransResponse> list = new ArrayList<CreditorTransResponse>();
		for (Bid bid : bids) {
			Project p = project(bid.projectId);
			if (bid.userId != user.id || bid.transferred != transferred || (!transferred && (p.fullAt == 0 || p.repaid))) {
				continue;
			}
			List<RepaymentPlanResponse> plan = plan(p, bid.held);
			CreditorTransResponse item = new CreditorTransResponse();
			item.setCreditName(p.name);
			item.setCreditType(CREDIT_TYPES[p.creditType]);
			item.setCreateTime(time(bid.time));
			item.setPrincipal(bid.held);
			item.setActualRepaymentDate(plan.get(plan.size() - 1).getBackDate());
			item.setCreditRate(p.rate);
			list.add(item);
		}
		return list;
	}

	private Transfer transfer(int id) {
		for (Transfer t : transfers) {
			if (t.id == id) {
				return t;
			}
		}
		return null;
	}

	/** 804: the credit (project) behind a transfer on offer. */
	private Response<?> creditor(int transferId) {
		Transfer t = transfer(transferId);
		if (t == null) {
			return fail(-107, "转让不存在");
		}
		Project p = project(t.credit.projectId);
		return ok(body(CreditorListResponse.class, "Id", p.id, "CreditName", p.name, "CreditType",
				CREDIT_TYPES[p.creditType], "CreditRate", p.rate, "Amount", p.amount, "Deadline", String.valueOf(p.deadline),
				"DateType", p.dateType), null);
	}

	/** 805: a transfer on offer, with what is left of it and the buyer's balance. */
	private Response<?> transferDetails(User user, int id) {
		Transfer t = transfer(id);
		if (t == null) {
			return fail(-107, "转让不存在");
		}
		Project p = project(t.credit.projectId);
		return ok(body(CreditAssignmentDetailsResponse.class, "Id", t.id, "Name", p.name, "CreditType",
				CREDIT_TYPES[p.creditType], "Rate", p.rate, "Time", time(t.time), "Remain", t.remain, "Balance",
				user != null ? round(user.balance) : 0, "Use", p.purpose), null);
	}

	/** 809: buys part of a transfer: the buyer's balance pays the seller, the credit changes hands. */
	private Response<?> buyTransfer(User user, int id, double amount) {
		Transfer t = transfer(id);
		if (t == null || t.remain <= 0) {
			return fail(-107, "转让不存在或已售完");
		}
		if (t.credit.userId == user.id) {
			return fail(-103, "不能购买自己转让的债权");
		}
		if (amount < MIN_BID || amount % 10 != 0) {
			return fail(-103, "购买金额须为10元的整数倍，最低" + (long) MIN_BID + "元");
		}
		if (amount > t.remain) {
			return fail(-106, "购买金额超过可购金额");
		}
		if (amount > user.balance + 1e-9) {
			return fail(-106, "可用余额不足");
		}
		Project p = project(t.credit.projectId);
		user.balance -= amount;
		t.remain -= amount;
		t.credit.held -= amount;
		Bid sold = addBid(p, t.credit.userId, t.credit.mobile, amount, 3, System.currentTimeMillis());
		sold.transferred = true;
		addBid(p, user.id, user.mobile, amount, 3, sold.time).bought = true;
		for (User seller : users) {
			if (seller.id == t.credit.userId) {
				seller.balance += amount;
				move(seller, "债权转让", amount, 0, "转让" + p.name, 0);
			}
		}
		move(user, "购买债权", amount, 1, "购买" + p.name, 0);
		return ok(null, "购买成功");
	}

	// ---------------------------------------------------------------- other

	private List<FocusPic> focusPictures() {
		List<FocusPic> list = new ArrayList<FocusPic>();
		for (String[] picture : pictures) {
			list.add(body(FocusPic.class, "Id", Integer.parseInt(picture[0]), "Url", baseUrl + "/pic/" + picture[0] + ".png",
					"Path", picture[1]));
		}
		return list;
	}

	/** A recharge order of this user, for the payment page. */
	Order order(String number, User user) {
		Order order = orders.get(number);
		return order != null && user != null && order.userId == user.id ? order : null;
	}
}
