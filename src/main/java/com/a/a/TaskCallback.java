package com.a.a;

import com.base.net.NetworkError;

/**
 * Callback of a task: onFailure(error) when it failed, onSuccess(result) with the parsed answer. Both are called
 * on the main thread.
 */
public interface TaskCallback<T> {

	/**
	 * hasMessage() on the error tells whether getErrorMessage() is the server's text and fit to
	 * show.
	 */
	public void onFailure(NetworkError error);

	public void onSuccess(T result);
}
