/*
 * Wraps one OrderNumber string as a Result, exposed through a getter and setter.
 */
package com.ralvitix.app.response;

public class withdrawResponse implements Result {
	private String OrderNumber;

	public String getOrderNumber() {
		return OrderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		OrderNumber = orderNumber;
	}
	
}
