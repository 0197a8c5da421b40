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
    h.a().a("900", new TestResultType().b());
    h.a().a("801", new BiddingProjectListType().b());
    h.a().a("803", new BiddingProjectListAltType().b());
    h.a().a("802", new ProjectInfoType().b());
    h.a().a("100", new UserLoginResponseType().b());
    h.a().a("101", new UserRegisterResponseType().b());
    h.a().a("111", new UserAccountResponseType().b());
    h.a().a("901", new FocusPicListType().b());
    // "901" is registered twice, and this call comes after the one above.
    h.a().a("901", new FocusPicListAltType().b());
    h.a().a("113", new BreakdownRevenueType().b());
    h.a().a("806", new BidRecordListType().b());
    h.a().a("807", new BidType().b());
    h.a().a("112", new BankCardListType().b());
    h.a().a("115", new InvestedProListType().b());
    h.a().a("114", new BalanceDetailType().b());
    h.a().a("116", new CreditorTransListType().b());
    h.a().a("118", new RechargeRecordListType().b());
    h.a().a("117", new InvestedRecordListType().b());
    h.a().a("119", new WithdrawRecordListType().b());
    h.a().a("120", new FundDetailsListType().b());
    h.a().a("804", new CreditorListType().b());
    h.a().a("808", new SubmitBitOrderType().b());
    h.a().a("121", new WithdrawType().b());
    h.a().a("906", new FastPaymentBankCardListType().b());
    h.a().a("810", new RepaymentPlanListType().b());
    h.a().a("805", new CreditAssignmentDetailsType().b());
    h.a().a("902", new CheckUpdateType().b());
    h.a().a("150", new RechargeType().b());
    h.a().a("124", new WithdrawCashType().b());
  }
}
