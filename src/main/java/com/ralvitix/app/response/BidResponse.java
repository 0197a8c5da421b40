package com.ralvitix.app.response;

/**
 * What the bid screen needs about one project and the bidder (method 807).
 */
public class BidResponse implements Result {

	// project id, sent back as CreditId when bidding
	private int Id;

	private String Name;

	// yearly rate as a fraction, e.g. 0.12
	private double Rate;

	// loan amount
	private double Amount;

	// term, counted in DateType units
	private int Deadline;

	// 1 days, 2 months, 3 quarters
	private int DateType;

	// amount still open for bids, a number as text
	private String InvestableAmount;

	// minimum bid, a number as text
	private String CreditLimit;

	// bidder's available balance
	private double Balance;

	// seconds until bidding ends; negative once it has ended
	private int TimeLeft;

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	/**
	 * This is a fraction: 0.12 is shown as 12 once multiplied by 100.
	 */
	public double getRate() {
		return Rate;
	}

	public double getAmount() {
		return Amount;
	}

	/**
	 * Read this together with DateType: Deadline 3 with DateType 2 means three months.
	 */
	public int getDeadline() {
		return Deadline;
	}

	public int getDateType() {
		return DateType;
	}

	/**
	 * This and CreditLimit are numbers held as text, so parse them before comparing either one
	 * with a bid.
	 */
	public String getInvestableAmount() {
		return InvestableAmount;
	}

	public String getCreditLimit() {
		return CreditLimit;
	}

	public double getBalance() {
		return Balance;
	}

	/**
	 * This is negative once bidding has ended and counts down in seconds.
	 */
	public int getTimeLeft() {
		return TimeLeft;
	}

	public void setId(int id) {
		Id = id;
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

	public void setDeadline(int deadline) {
		Deadline = deadline;
	}

	public void setDateType(int dateType) {
		DateType = dateType;
	}

	public void setInvestableAmount(String investableAmount) {
		InvestableAmount = investableAmount;
	}

	public void setCreditLimit(String creditLimit) {
		CreditLimit = creditLimit;
	}

	public void setBalance(double balance) {
		Balance = balance;
	}

	public void setTimeLeft(int timeLeft) {
		TimeLeft = timeLeft;
	}
}
