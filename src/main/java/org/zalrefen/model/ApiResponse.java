/*
 * API model for a reply, with its result code, success flag, message and page.
 */
package org.zalrefen.model;

import com.ralvitix.app.response.Page;

public interface ApiResponse<Result> extends ApiModel{
	
	public int getResultCode();
	
	public boolean isSuccess();

	public String getMessage();

	public Page getPage();
	
 }
