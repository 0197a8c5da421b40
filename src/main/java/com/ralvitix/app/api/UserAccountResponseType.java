/*
 * Captures Response<UserAccountResponse> so Gson can parse into it despite erasure.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserAccountResponse;

final class UserAccountResponseType extends com.google.gson.reflect.TypeToken<Response<UserAccountResponse>>
{
}
