package com.ralvitix.app.response;

/**
 * Body of the creditor list (method 804); no screen reads any field of it.
 */
public class CreditorListResponse implements Result {
}
