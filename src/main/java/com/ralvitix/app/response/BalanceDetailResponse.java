/*
 * Holds the balance breakdown, one field per amount, filled by setters and read by getters. The
 * class does no checking and derives no values, so nothing here makes the frozen parts add up to
 * AmountFrozen.
 */
package com.ralvitix.app.response;

/**
 * Account balance breakdown (method 114), amounts in yuan.
 */
public class BalanceDetailResponse implements Result {

	/**
	 * Total as received; it is not summed from the other fields.
	 */
	private double TotalAmount;

	/**
	 * Kept apart from the frozen amounts below, as received.
	 */
	private double AvailableBalance;

	// all frozen funds
	private double AmountFrozen;

	// frozen by bids not yet settled
	private double BidAmountFrozen;

	// frozen by withdrawals in progress
	private double WithdrawalAmountFrozen;

	public double getTotalAmount() {
		return TotalAmount;
	}

	public double getAvailableBalance() {
		return AvailableBalance;
	}

	public double getAmountFrozen() {
		return AmountFrozen;
	}

	public double getBidAmountFrozen() {
		return BidAmountFrozen;
	}

	public double getWithdrawalAmountFrozen() {
		return WithdrawalAmountFrozen;
	}

	public void setTotalAmount(double totalAmount) {
		TotalAmount = totalAmount;
	}

	public void setAvailableBalance(double availableBalance) {
		AvailableBalance = availableBalance;
	}

	public void setAmountFrozen(double amountFrozen) {
		AmountFrozen = amountFrozen;
	}

	public void setBidAmountFrozen(double bidAmountFrozen) {
		BidAmountFrozen = bidAmountFrozen;
	}

	public void setWithdrawalAmountFrozen(double withdrawalAmountFrozen) {
		WithdrawalAmountFrozen = withdrawalAmountFrozen;
	}
}
