/*
 * Callback that receives a single string result.
 */
package com.ralvitix.app.widget;

public interface StringCallback {

	public void onResult(String result);

}
