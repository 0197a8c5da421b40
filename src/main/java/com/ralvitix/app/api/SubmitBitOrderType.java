package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.SubmitBitOrderResponse;

/**
 * Carries Response<SubmitBitOrderResponse>. It is registered under "808".
 */
final class SubmitBitOrderType extends com.b.a.c.a_2<Response<SubmitBitOrderResponse>>
{
}
