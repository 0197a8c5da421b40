/*
 * Holds one withdrawal-record row as a Result bean: three double amounts, an int ID and IsAudit
 * value, and strings for bank card details, creation time, remark and mode, each with a getter and
 * setter.
 */
package com.ralvitix.app.response;

public class WithdrawRecordResponse implements Result {

	/**
	 * ActualWithdrawalFee is a separate value beside WithdrawalFee, and nothing here derives
	 * either one from the other or from Amount.
	 */
	private double ActualWithdrawalFee;
	private double Amount;
	private String BankCardName;
	private String BankCardNumber;
	private String BankCardSubbranch;
	/**
	 * CreateTime is kept as an unparsed string, so sorting or comparing records by time needs the
	 * caller to parse it first.
	 */
	private String CreateTime;
	private int ID;
	/**
	 * IsAudit is an int rather than a boolean, and the bean stores whatever number it is given.
	 */
	private int IsAudit;
	private String Remark;
	private double WithdrawalFee;
	private String WithdrawalMode;
	public double getActualWithdrawalFee() {
		return ActualWithdrawalFee;
	}
	public double getAmount() {
		return Amount;
	}
	public String getBankCardName() {
		return BankCardName;
	}
	public String getBankCardNumber() {
		return BankCardNumber;
	}
	public String getBankCardSubbranch() {
		return BankCardSubbranch;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public int getID() {
		return ID;
	}
	public int getIsAudit() {
		return IsAudit;
	}
	public String getRemark() {
		return Remark;
	}
	public double getWithdrawalFee() {
		return WithdrawalFee;
	}
	public String getWithdrawalMode() {
		return WithdrawalMode;
	}
	public void setActualWithdrawalFee(double actualWithdrawalFee) {
		ActualWithdrawalFee = actualWithdrawalFee;
	}
	public void setAmount(double amount) {
		Amount = amount;
	}
	public void setBankCardName(String bankCardName) {
		BankCardName = bankCardName;
	}
	public void setBankCardNumber(String bankCardNumber) {
		BankCardNumber = bankCardNumber;
	}
	public void setBankCardSubbranch(String bankCardSubbranch) {
		BankCardSubbranch = bankCardSubbranch;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setIsAudit(int isAudit) {
		IsAudit = isAudit;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public void setWithdrawalFee(double withdrawalFee) {
		WithdrawalFee = withdrawalFee;
	}
	public void setWithdrawalMode(String withdrawalMode) {
		WithdrawalMode = withdrawalMode;
	}
	
	
}
