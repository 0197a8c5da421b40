/*
 * Captures Response<UserRegisterResponse> so Gson can parse into it despite erasure.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserRegisterResponse;

final class UserRegisterResponseType extends com.google.gson.reflect.TypeToken<Response<UserRegisterResponse>>
{
}
