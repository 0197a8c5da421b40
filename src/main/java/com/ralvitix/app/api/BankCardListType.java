/*
 * Captures Response<List<BankCarResponse>> so the list element type survives erasure for Gson.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.BankCarResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class BankCardListType extends com.google.gson.reflect.TypeToken<Response<List<BankCarResponse>>>
{
}
