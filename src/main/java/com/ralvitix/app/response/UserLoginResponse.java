/*
 * Carries three strings, Name, Portrait and Token, as a Result through getters and setters, with
 * no checking, so any of them may be null.
 */
package com.ralvitix.app.response;

public class UserLoginResponse implements Result{
	private String Name;
	private String Portrait;
	private String Token;
	public String getName() {
		return Name;
	}
	public String getPortrait() {
		return Portrait;
	}
	public String getToken() {
		return Token;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPortrait(String portrait) {
		Portrait = portrait;
	}
	public void setToken(String token) {
		Token = token;
	}
	
	
}
