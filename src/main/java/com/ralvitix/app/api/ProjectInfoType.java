/*
 * Captures Response<ProjectInfoResponse> as a runtime Type for Gson to parse into.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.ProjectInfoResponse;
import com.ralvitix.app.response.Response;

final class ProjectInfoType extends com.google.gson.reflect.TypeToken<Response<ProjectInfoResponse>>
{
}
