/*
 * Captures Response<List<BiddingProjectListResponse>>, the same type as BiddingProjectListType, so
 * Gson keeps the element type.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.BiddingProjectListResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class BiddingProjectListAltType extends com.google.gson.reflect.TypeToken<Response<List<BiddingProjectListResponse>>>
{
}
