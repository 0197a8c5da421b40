package com.ralvitix.app.request;

/**
 * Query of the password change (method 106): OLD is the current password, Password the new one.
 */
public class UpdatePassWordRequest extends TestChangePwdRequest {
}
