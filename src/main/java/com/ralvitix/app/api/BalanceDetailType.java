/*
 * Captures Response<BalanceDetailResponse> as a runtime Type for Gson to parse into.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.BalanceDetailResponse;
import com.ralvitix.app.response.Response;

final class BalanceDetailType extends com.google.gson.reflect.TypeToken<Response<BalanceDetailResponse>>
{
}
