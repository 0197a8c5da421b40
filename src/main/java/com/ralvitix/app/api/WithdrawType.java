package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.withdrawResponse;

/**
 * Carries Response<withdrawResponse>. It is registered under "121".
 */
final class WithdrawType extends com.b.a.c.a_2<Response<withdrawResponse>>
{
}
