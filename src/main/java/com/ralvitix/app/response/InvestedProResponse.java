/*
 * Holds one invested project as plain fields with a getter and a setter each, and implements
 * Result so a Response can carry it as its Data. Amounts and rate are doubles; the two dates are
 * strings left unparsed.
 */
package com.ralvitix.app.response;

/**
 * A project the user has invested in (method 115).
 */
public class InvestedProResponse implements Result {

	// project id
	private int CreditId;

	private String CreditName;

	// yearly rate as a fraction
	private double CreditRate;

	/**
	 * Principal as a double; no rounding is applied anywhere in this class.
	 */
	private double Principal;

	// day interest starts
	private String InterestDay;

	/**
	 * Interest is a double here, whereas a RepaymentPlanResponse row keeps its interest as text.
	 */
	private double Interest;

	// date string
	private String ActualRepaymentDate;

	public int getCreditId() {
		return CreditId;
	}

	public String getCreditName() {
		return CreditName;
	}

	public double getCreditRate() {
		return CreditRate;
	}

	public double getPrincipal() {
		return Principal;
	}

	public String getInterestDay() {
		return InterestDay;
	}

	public double getInterest() {
		return Interest;
	}

	public String getActualRepaymentDate() {
		return ActualRepaymentDate;
	}

	public void setCreditId(int creditId) {
		CreditId = creditId;
	}

	public void setCreditName(String creditName) {
		CreditName = creditName;
	}

	public void setCreditRate(double creditRate) {
		CreditRate = creditRate;
	}

	public void setPrincipal(double principal) {
		Principal = principal;
	}

	public void setInterestDay(String interestDay) {
		InterestDay = interestDay;
	}

	public void setInterest(double interest) {
		Interest = interest;
	}

	public void setActualRepaymentDate(String actualRepaymentDate) {
		ActualRepaymentDate = actualRepaymentDate;
	}
}
