/*
 * Captures Response<List<RepaymentPlanResponse>> so the list element type survives erasure for
 * Gson.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.RepaymentPlanResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

final class RepaymentPlanListType extends com.google.gson.reflect.TypeToken<Response<List<RepaymentPlanResponse>>>
{
}
