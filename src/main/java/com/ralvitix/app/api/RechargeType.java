/*
 * Captures Response<RechargeResponse> as a reified Type for Gson to use.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.RechargeResponse;
import com.ralvitix.app.response.Response;

final class RechargeType extends com.google.gson.reflect.TypeToken<Response<RechargeResponse>>
{
}
