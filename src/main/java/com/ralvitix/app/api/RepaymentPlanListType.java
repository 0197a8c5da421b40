package com.ralvitix.app.api;

import com.ralvitix.app.response.RepaymentPlanResponse;
import com.ralvitix.app.response.Response;

import java.util.List;

/**
 * Carries Response<List<RepaymentPlanResponse>>. It is registered under "810".
 */
final class RepaymentPlanListType extends com.b.a.c.a_2<Response<List<RepaymentPlanResponse>>>
{
}
