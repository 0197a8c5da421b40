package com.ralvitix.app.response;

/**
 * One installment of a project's repayment plan (method 810).
 */
public class RepaymentPlanResponse implements Result {

	// installment number
	private int Index;

	// date string
	private String StartInterestDate;

	// repayment date string
	private String BackDate;

	// amount as text
	private String Amount;

	// interest as text
	private String Intereset;

	// 0 unpaid, other values paid
	private int Status;

	public int getIndex() {
		return Index;
	}

	public String getStartInterestDate() {
		return StartInterestDate;
	}

	public String getBackDate() {
		return BackDate;
	}

	/**
	 * Amount and Intereset are text, not numbers; parse them before adding installments up and
	 * keep the text for display.
	 */
	public String getAmount() {
		return Amount;
	}

	public String getIntereset() {
		return Intereset;
	}

	/**
	 * Test for unpaid with Status == 0, not for one paid value, since every non-zero value means
	 * paid.
	 */
	public int getStatus() {
		return Status;
	}

	public void setIndex(int index) {
		Index = index;
	}

	public void setStartInterestDate(String startInterestDate) {
		StartInterestDate = startInterestDate;
	}

	public void setBackDate(String backDate) {
		BackDate = backDate;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public void setIntereset(String intereset) {
		Intereset = intereset;
	}

	public void setStatus(int status) {
		Status = status;
	}
}
