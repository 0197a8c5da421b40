/*
 * Captures Response<CreditorListResponse>, a single payload object rather than a list.
 */
package com.ralvitix.app.api;

import com.ralvitix.app.response.CreditorListResponse;
import com.ralvitix.app.response.Response;

final class CreditorListType extends com.google.gson.reflect.TypeToken<Response<CreditorListResponse>>
{
}
