package com.ralvitix.app.response;

/**
 * One of the user's bank cards (method 112); the withdrawal screen gets the same card shape as
 * BaknCardList.
 */
public class BankCarResponse implements Result {

	private int Id;

	// bank name; the card logo file is named after it
	private String BankName;

	// full card number; lists show its last four digits
	private String BankNumber;

	// branch where the card was opened
	private String Subbranch;

	public int getId() {
		return Id;
	}

	/**
	 * The card logo file is looked up by this exact name.
	 */
	public String getBankName() {
		return BankName;
	}

	/**
	 * Lists show only the last four digits of this number.
	 */
	public String getBankNumber() {
		return BankNumber;
	}

	public String getSubbranch() {
		return Subbranch;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public void setBankNumber(String bankNumber) {
		BankNumber = bankNumber;
	}

	public void setSubbranch(String subbranch) {
		Subbranch = subbranch;
	}
}
