/*
 * Captures Response<BidResponse> as a reified Type that Gson can deserialize into.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.BidResponse;
import com.ralvitix.app.response.Response;

final class BidType extends com.google.gson.reflect.TypeToken<Response<BidResponse>>
{
}
