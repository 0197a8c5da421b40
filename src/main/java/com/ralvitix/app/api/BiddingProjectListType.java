/*
 * Captures Response<List<BiddingProjectListResponse>> so Gson can build the typed list at runtime.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.BiddingProjectListResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class BiddingProjectListType extends com.google.gson.reflect.TypeToken<Response<List<BiddingProjectListResponse>>>
{
}
