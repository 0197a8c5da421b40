package com.ralvitix.app.response;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * One project of the project lists (methods 801 and 803), cached by the home screen; Id is the
 * primary key.
 */
public class BiddingProjectListResponse implements Result {

	/**
	 * Id is the primary key, so the cache holds one row per project Id.
	 */
	@DatabaseField(id = true)
	private int Id;

	@DatabaseField(dataType = DataType.STRING)
	private String CreditName;

	// yearly rate as a fraction
	@DatabaseField(dataType = DataType.DOUBLE)
	private double CreditRate;

	@DatabaseField(dataType = DataType.DOUBLE)
	private double Amount;

	// term as a number in text, counted in DateType units
	@DatabaseField(dataType = DataType.STRING)
	private String Deadline;

	@DatabaseField(dataType = DataType.INTEGER)
	private int DateType;

	// percent of the amount already bid, 0 to 100
	@DatabaseField(dataType = DataType.FLOAT)
	private float BidProgress;

	// date-time string of the bidding start
	@DatabaseField(dataType = DataType.STRING)
	private String BidStartTime;

	/**
	 * Seconds until bidding starts as received; the lists replace a positive value with the
	 * absolute time in milliseconds at which it runs out before showing or caching it.
	 */
	@DatabaseField(dataType = DataType.LONG)
	private long TimeLeft;

	public int getId() {
		return Id;
	}

	public String getCreditName() {
		return CreditName;
	}

	public double getCreditRate() {
		return CreditRate;
	}

	public double getAmount() {
		return Amount;
	}

	public String getDeadline() {
		return Deadline;
	}

	public int getDateType() {
		return DateType;
	}

	public float getBidProgress() {
		return BidProgress;
	}

	public String getBidStartTime() {
		return BidStartTime;
	}

	public long getTimeLeft() {
		return TimeLeft;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setCreditName(String creditName) {
		CreditName = creditName;
	}

	public void setCreditRate(double creditRate) {
		CreditRate = creditRate;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public void setDeadline(String deadline) {
		Deadline = deadline;
	}

	public void setDateType(int dateType) {
		DateType = dateType;
	}

	public void setBidProgress(float bidProgress) {
		BidProgress = bidProgress;
	}

	public void setBidStartTime(String bidStartTime) {
		BidStartTime = bidStartTime;
	}

	public void setTimeLeft(long timeLeft) {
		TimeLeft = timeLeft;
	}
}
