package com.ralvitix.app.request;

/**
 * Query of the login (method 100): the same mobile and password as the quick login sends.
 */
public class UserRequest extends RegisterRequest {
}
