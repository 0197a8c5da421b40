/*
 * Captures Response<TestResult> as a reified Type for Gson to use.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.TestResult;

final class TestResultType extends com.google.gson.reflect.TypeToken<Response<TestResult>>
{
}
