package com.ralvitix.app.request;

/**
 * Paged query of the withdrawal records (method 119).
 */
public class WithdrawRecordRequest extends PageableQuery {
}
