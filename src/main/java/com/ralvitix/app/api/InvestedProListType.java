/*
 * Captures Response<List<InvestedProResponse>>, keeping the element type available to Gson at
 * runtime.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.InvestedProResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class InvestedProListType extends com.google.gson.reflect.TypeToken<Response<List<InvestedProResponse>>>
{
}
