package com.ralvitix.app.response;

/**
 * Answer to a bid (method 808): the order id the payment page continues with.
 */
public class SubmitBitOrderResponse implements Result {

	/**
	 * Order id as text; pass it on unchanged to the payment page.
	 */
	private String OrdId;

	public String getOrdId() {
		return OrdId;
	}

	public void setOrdId(String ordId) {
		OrdId = ordId;
	}
}
