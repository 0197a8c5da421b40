package com.ralvitix.app.response;

/**
 * Answer to a recharge (method 150): the order number the payment page continues with, as for a
 * withdrawal.
 */
public class RechargeResponse extends withdrawResponse {
}
