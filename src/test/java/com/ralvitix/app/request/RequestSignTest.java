/*
 * Checks that Request.sign() stores on the global part the upper-case MD5 of the query's JSON,
 * with properties sorted, followed by the salt.
 */
package com.ralvitix.app.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSignTest {

	/** The sign is the upper-case MD5 of the query's JSON, properties in alphabetical order, with the salt. */
	@Test
	public void signsTheSortedQueryWithTheSalt() {
		GetVerifyCodeRequest query = new GetVerifyCodeRequest();
		query.setStatus(1);
		query.setMobile("13800000000");
		Request request = new Request();
		request.setMethod("904");
		request.setQuery(query);
		request.sign();
		// OperaType appears as 0 although it was never set, so an unset int is serialized with its
		// default value.
		String expected = Request.getMD5Str("{\"Mobile\":\"13800000000\",\"OperaType\":0,\"Status\":1}SIGN_SALT_PLACEHOLDER").toUpperCase();
		assertEquals(expected, request.getGlobal().getSign());

		// Signing again after the query changes gives a new sign, so sign() reads the query afresh
		// on each call.
		query.setOperaType(2);
		request.sign();
		assertEquals(Request.getMD5Str("{\"Mobile\":\"13800000000\",\"OperaType\":2,\"Status\":1}SIGN_SALT_PLACEHOLDER").toUpperCase(), request.getGlobal().getSign());
	}
}
