/*
 * Builds the table that pairs response code strings with the full generic types used to parse each
 * reply. registerResponseTypes fetches the shared ResponseTypes instance, hands it Response as the
 * response class, and then registers one code per line. Each value comes from a small TypeToken
 * subclass in this package, whose getType() returns the Response<...> type fixed in its extends
 * clause, so the payload type survives erasure. A payload is either a single response object or a
 * List of them.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;

import org.a.a.a.ResponseTypes;

public class ApiRegistry
{
  /**
   * Static and holds no state of its own; every effect lands in the ResponseTypes singleton.
   */
  public static void registerResponseTypes()
  {
    ResponseTypes.getInstance().setResponseClass(Response.class);
    // Each key is a code string. The value from getType() is the generic type held by the matching *Type
    // subclass.
    ResponseTypes.getInstance().register("900", new TestResultType().getType());
    // Codes 801 and 803 get equal types, because both token classes extend
    // TypeToken<Response<List<BiddingProjectListResponse>>>.
    ResponseTypes.getInstance().register("801", new BiddingProjectListType().getType());
    ResponseTypes.getInstance().register("803", new BiddingProjectListAltType().getType());
    ResponseTypes.getInstance().register("802", new ProjectInfoType().getType());
    ResponseTypes.getInstance().register("100", new UserLoginResponseType().getType());
    ResponseTypes.getInstance().register("101", new UserRegisterResponseType().getType());
    ResponseTypes.getInstance().register("111", new UserAccountResponseType().getType());
    ResponseTypes.getInstance().register("901", new FocusPicListType().getType());
    ResponseTypes.getInstance().register("901", new FocusPicListAltType().getType());
    ResponseTypes.getInstance().register("113", new BreakdownRevenueType().getType());
    ResponseTypes.getInstance().register("806", new BidRecordListType().getType());
    ResponseTypes.getInstance().register("807", new BidType().getType());
    ResponseTypes.getInstance().register("112", new BankCardListType().getType());
    ResponseTypes.getInstance().register("115", new InvestedProListType().getType());
    ResponseTypes.getInstance().register("114", new BalanceDetailType().getType());
    ResponseTypes.getInstance().register("116", new CreditorTransListType().getType());
    ResponseTypes.getInstance().register("118", new RechargeRecordListType().getType());
    ResponseTypes.getInstance().register("117", new InvestedRecordListType().getType());
    ResponseTypes.getInstance().register("119", new WithdrawRecordListType().getType());
    ResponseTypes.getInstance().register("120", new FundDetailsListType().getType());
    // Despite the List in its name, CreditorListType yields Response<CreditorListResponse>, a
    // single object rather than a List.
    ResponseTypes.getInstance().register("804", new CreditorListType().getType());
    ResponseTypes.getInstance().register("808", new SubmitBitOrderType().getType());
    // Code 121 maps to Response<withdrawResponse>, using the lowercase class name as imported;
    // code 124 below maps to WithdrawCashResponse instead.
    ResponseTypes.getInstance().register("121", new WithdrawType().getType());
    ResponseTypes.getInstance().register("906", new FastPaymentBankCardListType().getType());
    ResponseTypes.getInstance().register("810", new RepaymentPlanListType().getType());
    ResponseTypes.getInstance().register("805", new CreditAssignmentDetailsType().getType());
    ResponseTypes.getInstance().register("902", new CheckUpdateType().getType());
    ResponseTypes.getInstance().register("150", new RechargeType().getType());
    ResponseTypes.getInstance().register("124", new WithdrawCashType().getType());
  }
}
