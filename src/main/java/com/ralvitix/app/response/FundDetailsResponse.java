package com.ralvitix.app.response;

/**
 * One movement of the user's funds (method 120).
 */
public class FundDetailsResponse implements Result {

	// date-time string
	private String CreateTime;

	// kind of movement as text
	private String FeeType;

	/**
	 * A double; round to two decimals before showing it as money, since binary fractions do not
	 * hold cents exactly.
	 */
	private double Amount;

	private String Remark;

	// 1 when the amount is frozen
	private int IsFreeze;

	// 1 money out, 0 money in
	private int InOut;

	public String getCreateTime() {
		return CreateTime;
	}

	public String getFeeType() {
		return FeeType;
	}

	public double getAmount() {
		return Amount;
	}

	public String getRemark() {
		return Remark;
	}

	/**
	 * A flag held as an int, not a boolean, so test it with == 1.
	 */
	public int getIsFreeze() {
		return IsFreeze;
	}

	public int getInOut() {
		return InOut;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setFeeType(String feeType) {
		FeeType = feeType;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public void setIsFreeze(int isFreeze) {
		IsFreeze = isFreeze;
	}

	public void setInOut(int inOut) {
		InOut = inOut;
	}
}
