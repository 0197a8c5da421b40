/*
 * Captures Response<List<BidRecordResponse>>, keeping the element type available to Gson at
 * runtime.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.BidRecordResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class BidRecordListType extends com.google.gson.reflect.TypeToken<Response<List<BidRecordResponse>>>
{
}
