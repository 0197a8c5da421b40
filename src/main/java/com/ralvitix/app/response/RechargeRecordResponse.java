/*
 * Holds one recharge row as plain fields with a getter and a setter each, and implements Result so
 * a Response can carry it as its Data.
 */
package com.ralvitix.app.response;

/**
 * One recharge of the user's account (method 118).
 */
public class RechargeRecordResponse implements Result {

	private String RechargeMode;

	// date string
	private String CreateTime;

	/**
	 * Recharged amount as a double, with no rounding applied here.
	 */
	private double Amount;

	private String Remark;

	public String getRechargeMode() {
		return RechargeMode;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public double getAmount() {
		return Amount;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRechargeMode(String rechargeMode) {
		RechargeMode = rechargeMode;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}
}
