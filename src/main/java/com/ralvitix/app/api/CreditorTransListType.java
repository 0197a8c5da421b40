/*
 * Captures Response<List<CreditorTransResponse>> so the list element type survives erasure for
 * Gson.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.CreditorTransResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class CreditorTransListType extends com.google.gson.reflect.TypeToken<Response<List<CreditorTransResponse>>>
{
}
