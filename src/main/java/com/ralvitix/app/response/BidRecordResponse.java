package com.ralvitix.app.response;

/**
 * One bid on a project (method 806).
 */
public class BidRecordResponse implements Result {

	// bidder's phone number as the server shows it
	private String Mobile;

	/**
	 * This is the amount of this one bid, not the project's total.
	 */
	private double Amount;

	// yearly rate, shown as received
	private double CreditRate;

	// date-time string
	private String BidTime;

	// 1 automatic, 2 automatic recommended, 3 manual
	private int BidMode;

	public String getMobile() {
		return Mobile;
	}

	public double getAmount() {
		return Amount;
	}

	public double getCreditRate() {
		return CreditRate;
	}

	public String getBidTime() {
		return BidTime;
	}

	/**
	 * Only the values 1, 2 and 3 have a meaning; any other value is passed on unchanged.
	 */
	public int getBidMode() {
		return BidMode;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public void setCreditRate(double creditRate) {
		CreditRate = creditRate;
	}

	public void setBidTime(String bidTime) {
		BidTime = bidTime;
	}

	public void setBidMode(int bidMode) {
		BidMode = bidMode;
	}
}
