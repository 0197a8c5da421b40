/*
 * Captures Response<CheckUpdateResponse> so Gson can parse into it despite erasure.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.CheckUpdateResponse;
import com.ralvitix.app.response.Response;

final class CheckUpdateType extends com.google.gson.reflect.TypeToken<Response<CheckUpdateResponse>>
{
}
