package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserAccountResponse;

/**
 * Carries Response<UserAccountResponse>. It is registered under "111".
 */
final class UserAccountResponseType extends com.b.a.c.a_2<Response<UserAccountResponse>>
{
}
