/*
 * Captures Response<WithdrawCashResponse> as a runtime Type for Gson to parse into.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.WithdrawCashResponse;

final class WithdrawCashType extends com.google.gson.reflect.TypeToken<Response<WithdrawCashResponse>>
{
}
