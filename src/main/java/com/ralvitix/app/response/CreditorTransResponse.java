/*
 * Keeps one credit row as plain fields, each with a getter and a setter, and implements Result so
 * a Response can carry it as its Data. The principal and the rate are doubles; both dates stay
 * strings in the form the service sent.
 */
package com.ralvitix.app.response;

/**
 * One of the user's credits in the transfer lists (method 116).
 */
public class CreditorTransResponse implements Result {

	private String CreditName;

	/**
	 * Credit kind as free text here, whereas ProjectInfoResponse holds its credit type as an int.
	 */
	private String CreditType;

	// date string
	private String CreateTime;

	private double Principal;

	// date string
	private String ActualRepaymentDate;

	// yearly rate as a fraction
	private double CreditRate;

	public String getCreditName() {
		return CreditName;
	}

	public String getCreditType() {
		return CreditType;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public double getPrincipal() {
		return Principal;
	}

	public String getActualRepaymentDate() {
		return ActualRepaymentDate;
	}

	public double getCreditRate() {
		return CreditRate;
	}

	public void setCreditName(String creditName) {
		CreditName = creditName;
	}

	public void setCreditType(String creditType) {
		CreditType = creditType;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setPrincipal(double principal) {
		Principal = principal;
	}

	public void setActualRepaymentDate(String actualRepaymentDate) {
		ActualRepaymentDate = actualRepaymentDate;
	}

	public void setCreditRate(double creditRate) {
		CreditRate = creditRate;
	}
}
