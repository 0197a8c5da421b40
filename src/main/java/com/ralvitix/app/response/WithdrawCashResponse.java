/*
 * Holds four double amounts and a list of BaknCardList entries as a Result bean, with plain
 * getters and setters.
 */
package com.ralvitix.app.response;

import java.util.ArrayList;
import java.util.List;

public class WithdrawCashResponse implements Result{
	
	private double BidAmount;
	
	private double WithdrawalAmount;
	
	private double WithdrawalFee;
	
	private double WithdrawalServFee;
	
	/**
	 * The field starts as an empty list, so getBaknCardList returns non-null until setBaknCardList
	 * replaces it, possibly with null. The getter hands out the live list, so callers that add to
	 * it change this object.
	 */
	private List<BaknCardList> BaknCardList = new ArrayList<BaknCardList>();
	

	public List<BaknCardList> getBaknCardList() {
		return BaknCardList;
	}

	public double getBidAmount() {
		return BidAmount;
	}

	public double getWithdrawalAmount() {
		return WithdrawalAmount;
	}

	public double getWithdrawalFee() {
		return WithdrawalFee;
	}

	public double getWithdrawalServFee() {
		return WithdrawalServFee;
	}

	public void setBaknCardList(List<BaknCardList> baknCardList) {
		BaknCardList = baknCardList;
	}

	public void setBidAmount(double bidAmount) {
		BidAmount = bidAmount;
	}

	public void setWithdrawalAmount(double withdrawalAmount) {
		WithdrawalAmount = withdrawalAmount;
	}

	public void setWithdrawalFee(double withdrawalFee) {
		WithdrawalFee = withdrawalFee;
	}

	public void setWithdrawalServFee(double withdrawalServFee) {
		WithdrawalServFee = withdrawalServFee;
	}
	
}
