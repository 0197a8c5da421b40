/*
 * Captures Response<CreditAssignmentDetailsResponse> as a reified Type that Gson can deserialize
 * into.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.CreditAssignmentDetailsResponse;
import com.ralvitix.app.response.Response;

final class CreditAssignmentDetailsType extends com.google.gson.reflect.TypeToken<Response<CreditAssignmentDetailsResponse>>
{
}
