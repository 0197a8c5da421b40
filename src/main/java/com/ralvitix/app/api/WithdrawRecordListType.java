/*
 * Captures Response<List<WithdrawRecordResponse>> so Gson can build a typed list rather than raw
 * maps.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.WithdrawRecordResponse;

import java.util.List;

final class WithdrawRecordListType extends com.google.gson.reflect.TypeToken<Response<List<WithdrawRecordResponse>>>
{
}
