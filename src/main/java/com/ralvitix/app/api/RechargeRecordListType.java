/*
 * Captures Response<List<RechargeRecordResponse>> so Gson can build a typed list rather than raw
 * maps.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.RechargeRecordResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class RechargeRecordListType extends com.google.gson.reflect.TypeToken<Response<List<RechargeRecordResponse>>>
{
}
