/*
 * Captures Response<UserLoginResponse> as a runtime Type for Gson to parse into.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserLoginResponse;

final class UserLoginResponseType extends com.google.gson.reflect.TypeToken<Response<UserLoginResponse>>
{
}
