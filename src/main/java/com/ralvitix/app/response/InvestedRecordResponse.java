/*
 * Holds one investment record as plain fields, each with a getter and a setter, and implements
 * Result so a Response can carry it as its Data. The term is split over two fields: Deadline holds
 * the count and DateType its unit.
 */
package com.ralvitix.app.response;

/**
 * One of the user's investments (method 117).
 */
public class InvestedRecordResponse implements Result {

	// project id
	private int CreditId;

	private String CreditName;

	private String CreditType;

	private double Amount;

	// yearly rate as a fraction
	private double CreditRate;

	// date string
	private String CreateTime;

	// term as a number in text, counted in DateType units
	private String Deadline;

	/**
	 * No unit codes are defined here, and nothing checks the value; ProjectInfoResponse notes 1, 2
	 * and 3 for days, months and quarters on its own DateType.
	 */
	private int DateType;

	public int getCreditId() {
		return CreditId;
	}

	public String getCreditName() {
		return CreditName;
	}

	public String getCreditType() {
		return CreditType;
	}

	public double getAmount() {
		return Amount;
	}

	public double getCreditRate() {
		return CreditRate;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getDeadline() {
		return Deadline;
	}

	public int getDateType() {
		return DateType;
	}

	public void setCreditId(int creditId) {
		CreditId = creditId;
	}

	public void setCreditName(String creditName) {
		CreditName = creditName;
	}

	public void setCreditType(String creditType) {
		CreditType = creditType;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public void setCreditRate(double creditRate) {
		CreditRate = creditRate;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setDeadline(String deadline) {
		Deadline = deadline;
	}

	public void setDateType(int dateType) {
		DateType = dateType;
	}
}
