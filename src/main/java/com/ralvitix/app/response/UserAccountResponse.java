/*
 * Holds one user's account data as a plain bean: identity and contact strings, three float amounts
 * and four withdrawal-related values, each with a getter and setter pair. The ORMLite annotations
 * let the same object be stored as a table row with Id as the primary key, and implementing Result
 * lets it be passed wherever that type is expected.
 */
package com.ralvitix.app.response;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * ORMLite builds instances through the implicit no-argument constructor and by default reads and
 * writes the annotated fields directly, so renaming a field changes its column name.
 */
public class UserAccountResponse implements Result{

	// 用户号
	@DatabaseField(id = true)
	private int Id;

	// 用户名
	@DatabaseField(dataType = DataType.STRING)
	private String Aliases;

	// 真实名
	@DatabaseField(dataType = DataType.STRING)
	private String FullName;

	// 手机号
	@DatabaseField(dataType = DataType.STRING)
	private String Mobile;

	// 总收益
	@DatabaseField(dataType = DataType.FLOAT)
	private float TotalEarnings;

	// 可提现金额
	@DatabaseField(dataType = DataType.FLOAT)
	private float AmountBalance;

	// 总资产
	@DatabaseField(dataType = DataType.FLOAT)
	private float TotalAsset;

	/**
	 * Unlike the float amounts above, the fee and minimum values are kept as strings, so callers
	 * must parse them before doing arithmetic.
	 */
	@DatabaseField(dataType = DataType.STRING)
	private String WithdrawalFee;

	@DatabaseField(dataType = DataType.STRING)
	private String MinimumWithdrawals;

	/**
	 * This is an int column, not a boolean, and whatever number is set is stored as is.
	 */
	@DatabaseField(dataType = DataType.INTEGER)
	private int IsIDNumber;

	@DatabaseField(dataType = DataType.STRING)
	private String WithdrawalServFee;

	public String getAliases() {
		return Aliases;
	}

	public float getAmountBalance() {
		return AmountBalance;
	}

	public String getFullName() {
		return FullName;
	}

	public int getId() {
		return Id;
	}

	public int getIsIDNumber() {
		return IsIDNumber;
	}

	public String getMinimumWithdrawals() {
		return MinimumWithdrawals;
	}

	public String getMobile() {
		return Mobile;
	}

	public float getTotalAsset() {
		return TotalAsset;
	}

	public float getTotalEarnings() {
		return TotalEarnings;
	}

	public String getWithdrawalFee() {
		return WithdrawalFee;
	}

	public String getWithdrawalServFee() {
		return WithdrawalServFee;
	}

	public void setAliases(String aliases) {
		Aliases = aliases;
	}

	public void setAmountBalance(float amountBalance) {
		AmountBalance = amountBalance;
	}

	public void setFullName(String fullName) {
		FullName = fullName;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setIsIDNumber(int isIDNumber) {
		IsIDNumber = isIDNumber;
	}

	public void setMinimumWithdrawals(String minimumWithdrawals) {
		MinimumWithdrawals = minimumWithdrawals;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setTotalAsset(float totalAsset) {
		TotalAsset = totalAsset;
	}

	public void setTotalEarnings(float totalEarnings) {
		TotalEarnings = totalEarnings;
	}

	public void setWithdrawalFee(String withdrawalFee) {
		WithdrawalFee = withdrawalFee;
	}

	public void setWithdrawalServFee(String withdrawalServFee) {
		WithdrawalServFee = withdrawalServFee;
	}
}
