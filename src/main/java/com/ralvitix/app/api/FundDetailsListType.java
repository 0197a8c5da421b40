/*
 * Captures Response<List<FundDetailsResponse>> so the list element type survives erasure for Gson.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.FundDetailsResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class FundDetailsListType extends com.google.gson.reflect.TypeToken<Response<List<FundDetailsResponse>>>
{
}
