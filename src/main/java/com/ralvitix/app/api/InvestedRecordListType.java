/*
 * Captures Response<List<InvestedRecordResponse>> so Gson can build a typed list rather than raw
 * maps.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.InvestedRecordResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class InvestedRecordListType extends com.google.gson.reflect.TypeToken<Response<List<InvestedRecordResponse>>>
{
}
