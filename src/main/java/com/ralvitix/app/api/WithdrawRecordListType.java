package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.WithdrawRecordResponse;

import java.util.List;

/**
 * Carries Response<List<WithdrawRecordResponse>>. It is registered under "119".
 */
final class WithdrawRecordListType extends com.b.a.c.a_2<Response<List<WithdrawRecordResponse>>>
{
}
