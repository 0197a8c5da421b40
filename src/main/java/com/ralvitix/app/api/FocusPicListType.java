/*
 * Captures Response<List<FocusPic>> so Gson can build the typed list.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.response.Response;

import java.util.List;

final class FocusPicListType extends com.google.gson.reflect.TypeToken<Response<List<FocusPic>>>
{
}
