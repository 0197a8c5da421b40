package com.ralvitix.app.response;

/**
 * The user's earnings split into what has come back and what is still to come (method 113).
 */
public class BreakdownRevenueResponse implements Result {

	// principal already repaid
	private double AlreadyCapital;

	// interest already received
	private double AlreadyInterest;

	// principal still to be repaid
	private double WaitCapital;

	// interest still to come
	private double WaitInterest;

	/**
	 * The amounts are doubles, so their sums may carry binary rounding; round to cents before
	 * showing them as money.
	 */
	public double getAlreadyCapital() {
		return AlreadyCapital;
	}

	public double getAlreadyInterest() {
		return AlreadyInterest;
	}

	public double getWaitCapital() {
		return WaitCapital;
	}

	public double getWaitInterest() {
		return WaitInterest;
	}
}
