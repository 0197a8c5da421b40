package com.ralvitix.app.api;

import com.ralvitix.app.response.InvestedProResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

/**
 * Carries Response<List<InvestedProResponse>>. It is registered under "115".
 */
final class InvestedProListType extends com.b.a.c.a_2<Response<List<InvestedProResponse>>>
{
}
