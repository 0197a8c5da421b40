/*
 * Wraps a single Token string as a Result, with a getter and setter.
 */
package com.ralvitix.app.response;

public class UserRegisterResponse implements Result{
	private String Token;

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}
	
}
