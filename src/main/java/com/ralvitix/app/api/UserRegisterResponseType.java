package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserRegisterResponse;

/**
 * Carries Response<UserRegisterResponse>. It is registered under "101".
 */
final class UserRegisterResponseType extends com.b.a.c.a_2<Response<UserRegisterResponse>>
{
}
