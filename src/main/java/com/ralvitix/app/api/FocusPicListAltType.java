/*
 * Captures Response<List<FocusPic>>, the same type that FocusPicListType yields.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.response.Response;

import java.util.List;

final class FocusPicListAltType extends com.google.gson.reflect.TypeToken<Response<List<FocusPic>>>
{
}
