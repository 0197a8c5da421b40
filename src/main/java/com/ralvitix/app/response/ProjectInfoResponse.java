/*
 * Carries the detail of one project as plain fields with a getter and a setter each, and
 * implements Result so a Response can carry it as its Data. Next to the project's figures it holds
 * two int flags about the caller, five URL-encoded HTML descriptions and the contract pictures as
 * ContractList pairs.
 */
package com.ralvitix.app.response;

import java.util.List;

/**
 * Details of one project (method 802).
 */
public class ProjectInfoResponse implements Result {

	private int Id;

	private int CreditGodId;

	private String Name;

	// yearly rate as a fraction
	private double Rate;

	/**
	 * Amount, BidAmount and MaxCredit are stored independently; no check between them is made in
	 * this class.
	 */
	private double Amount;

	// amount bid so far
	private double BidAmount;

	private double MaxCredit;

	// term, counted in DateType units
	private int DeadLine;

	// 1 days, 2 months, 3 quarters
	private int DateType;

	// 1 to 4
	private int CreditType;

	private String Purpose;

	private int BidCount;

	// date-time string
	private String BidStartTime;

	// seconds until bidding ends
	private long TimeLeft;

	// 1 when the request carried a valid token
	private int IsLogin;

	// 1 when the user's identity is verified and may bid
	private int IsIDVerify;

	// URL-encoded HTML
	private String BaseDesc;

	// URL-encoded HTML
	private String FactoringDesc;

	// URL-encoded HTML
	private String CreditDesc;

	// URL-encoded HTML
	private String BackDesc;

	// URL-encoded HTML
	private String RiskControlDesc;

	/**
	 * Field and type share the name ContractList; in a type position such as List<ContractList>,
	 * the simple name still means the class.
	 */
	private List<ContractList> ContractList;

	public int getId() {
		return Id;
	}

	public int getCreditGodId() {
		return CreditGodId;
	}

	public String getName() {
		return Name;
	}

	/**
	 * A fraction, so 0.085 means 8.5 percent a year; multiply by 100 before showing it as a
	 * percent.
	 */
	public double getRate() {
		return Rate;
	}

	public double getAmount() {
		return Amount;
	}

	public double getBidAmount() {
		return BidAmount;
	}

	public double getMaxCredit() {
		return MaxCredit;
	}

	/**
	 * Read together with getDateType: DeadLine 3 with DateType 2 is three months, and with
	 * DateType 1 it is three days.
	 */
	public int getDeadLine() {
		return DeadLine;
	}

	public int getDateType() {
		return DateType;
	}

	public int getCreditType() {
		return CreditType;
	}

	public String getPurpose() {
		return Purpose;
	}

	public int getBidCount() {
		return BidCount;
	}

	public String getBidStartTime() {
		return BidStartTime;
	}

	/**
	 * The seconds as received; the value does not count down on the device, so 3725 means 1 h 2
	 * min 5 s as of the reply.
	 */
	public long getTimeLeft() {
		return TimeLeft;
	}

	public int getIsLogin() {
		return IsLogin;
	}

	public int getIsIDVerify() {
		return IsIDVerify;
	}

	/**
	 * Returns the text still URL-encoded, so it needs decoding before it is shown as HTML; the
	 * other four description getters behave alike.
	 */
	public String getBaseDesc() {
		return BaseDesc;
	}

	public String getFactoringDesc() {
		return FactoringDesc;
	}

	public String getCreditDesc() {
		return CreditDesc;
	}

	public String getBackDesc() {
		return BackDesc;
	}

	public String getRiskControlDesc() {
		return RiskControlDesc;
	}

	/**
	 * Returns the held list itself, so a caller's changes show in this object; null while nothing
	 * was set.
	 */
	public List<ContractList> getContractList() {
		return ContractList;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setCreditGodId(int creditGodId) {
		CreditGodId = creditGodId;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setRate(double rate) {
		Rate = rate;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public void setBidAmount(double bidAmount) {
		BidAmount = bidAmount;
	}

	public void setMaxCredit(double maxCredit) {
		MaxCredit = maxCredit;
	}

	public void setDeadLine(int deadLine) {
		DeadLine = deadLine;
	}

	public void setDateType(int dateType) {
		DateType = dateType;
	}

	public void setCreditType(int creditType) {
		CreditType = creditType;
	}

	public void setPurpose(String purpose) {
		Purpose = purpose;
	}

	public void setBidCount(int bidCount) {
		BidCount = bidCount;
	}

	public void setBidStartTime(String bidStartTime) {
		BidStartTime = bidStartTime;
	}

	public void setTimeLeft(long timeLeft) {
		TimeLeft = timeLeft;
	}

	public void setIsLogin(int isLogin) {
		IsLogin = isLogin;
	}

	public void setIsIDVerify(int isIDVerify) {
		IsIDVerify = isIDVerify;
	}

	public void setBaseDesc(String baseDesc) {
		BaseDesc = baseDesc;
	}

	public void setFactoringDesc(String factoringDesc) {
		FactoringDesc = factoringDesc;
	}

	public void setCreditDesc(String creditDesc) {
		CreditDesc = creditDesc;
	}

	public void setBackDesc(String backDesc) {
		BackDesc = backDesc;
	}

	public void setRiskControlDesc(String riskControlDesc) {
		RiskControlDesc = riskControlDesc;
	}

	public void setContractList(List<ContractList> contractList) {
		ContractList = contractList;
	}
}
