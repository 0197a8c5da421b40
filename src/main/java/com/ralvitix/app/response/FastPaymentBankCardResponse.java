package com.ralvitix.app.response;

/**
 * A bank that takes quick payments (method 906).
 */
public class FastPaymentBankCardResponse implements Result {

	private String BankName;

	// bank code sent with a recharge; the logo file is named after it
	private String OpenBankId;

	// card kind sent with a recharge
	private String DcFlag;

	public String getBankName() {
		return BankName;
	}

	/**
	 * Used both as a request value and as a file name, so keep it exactly as received.
	 */
	public String getOpenBankId() {
		return OpenBankId;
	}

	public String getDcFlag() {
		return DcFlag;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public void setOpenBankId(String openBankId) {
		OpenBankId = openBankId;
	}

	public void setDcFlag(String dcFlag) {
		DcFlag = dcFlag;
	}
}
