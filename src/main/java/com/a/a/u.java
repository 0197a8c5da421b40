package com.a.a;

import com.base.net.NetworkError;

/**
 * Callback of a task: a(error) when it failed, a(result) with the parsed answer. Both are called
 * on the main thread.
 */
public interface u<T> {

	public void a(NetworkError error);

	public void a(T result);
}
