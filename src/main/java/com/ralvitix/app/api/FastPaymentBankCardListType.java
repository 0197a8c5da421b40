/*
 * Captures Response<List<FastPaymentBankCardResponse>>, keeping the element type available to Gson
 * at runtime.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.FastPaymentBankCardResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class FastPaymentBankCardListType extends com.google.gson.reflect.TypeToken<Response<List<FastPaymentBankCardResponse>>>
{
}
