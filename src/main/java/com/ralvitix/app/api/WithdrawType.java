/*
 * Captures Response<withdrawResponse>, with the lowercase class name, for Gson to parse into.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.withdrawResponse;

final class WithdrawType extends com.google.gson.reflect.TypeToken<Response<withdrawResponse>>
{
}
