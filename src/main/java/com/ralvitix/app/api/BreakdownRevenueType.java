/*
 * Captures Response<BreakdownRevenueResponse> as a runtime Type for Gson to parse into.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.BreakdownRevenueResponse;
import com.ralvitix.app.response.Response;

final class BreakdownRevenueType extends com.google.gson.reflect.TypeToken<Response<BreakdownRevenueResponse>>
{
}
