package com.ralvitix.app.api;

import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.response.Response;

import java.util.List;

/**
 * It has the same generic type as FocusPicListType and is also registered under "901".
 */
final class FocusPicListAltType extends com.b.a.c.a_2<Response<List<FocusPic>>>
{
}
