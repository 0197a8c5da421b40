package com.ralvitix.app.response;

/**
 * Body of the credit assignment details (method 805); no screen reads any field of it.
 */
public class CreditAssignmentDetailsResponse implements Result {
}
