package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;

import org.a.a.a.h;

public class ApiRegistry
{
  /**
   * Maps each response code string to the type its body is parsed into. Run this before any
   * response is parsed.
   */
  public static void registerResponseTypes()
  {
    // Registers the Response wrapper class ahead of the per-code body types.
    h.a().a(Response.class);
    // Each key is a code string. The value from b() is the generic type held by the matching *Type
    // subclass.
    h.a().a("900", new TestResultType().getType());
    h.a().a("801", new BiddingProjectListType().getType());
    h.a().a("803", new BiddingProjectListAltType().getType());
    h.a().a("802", new ProjectInfoType().getType());
    h.a().a("100", new UserLoginResponseType().getType());
    h.a().a("101", new UserRegisterResponseType().getType());
    h.a().a("111", new UserAccountResponseType().getType());
    h.a().a("901", new FocusPicListType().getType());
    // "901" is registered twice, and this call comes after the one above.
    h.a().a("901", new FocusPicListAltType().getType());
    h.a().a("113", new BreakdownRevenueType().getType());
    h.a().a("806", new BidRecordListType().getType());
    h.a().a("807", new BidType().getType());
    h.a().a("112", new BankCardListType().getType());
    h.a().a("115", new InvestedProListType().getType());
    h.a().a("114", new BalanceDetailType().getType());
    h.a().a("116", new CreditorTransListType().getType());
    h.a().a("118", new RechargeRecordListType().getType());
    h.a().a("117", new InvestedRecordListType().getType());
    h.a().a("119", new WithdrawRecordListType().getType());
    h.a().a("120", new FundDetailsListType().getType());
    h.a().a("804", new CreditorListType().getType());
    h.a().a("808", new SubmitBitOrderType().getType());
    h.a().a("121", new WithdrawType().getType());
    h.a().a("906", new FastPaymentBankCardListType().getType());
    h.a().a("810", new RepaymentPlanListType().getType());
    h.a().a("805", new CreditAssignmentDetailsType().getType());
    h.a().a("902", new CheckUpdateType().getType());
    h.a().a("150", new RechargeType().getType());
    h.a().a("124", new WithdrawCashType().getType());
  }
}
