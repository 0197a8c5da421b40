/*
 * Captures Response<SubmitBitOrderResponse> as a runtime Type for Gson to parse into.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.SubmitBitOrderResponse;

final class SubmitBitOrderType extends com.google.gson.reflect.TypeToken<Response<SubmitBitOrderResponse>>
{
}
