/*
 * Adapts a task callback to the deprecated ResponseListener and passes the originating request
 * along with each result. On failure the manager may show an error toast before the listener is
 * told. Success goes straight to the listener.
 */
package org.zalrefen.request;

import android.content.Context;

import com.base.net.NetworkError;
import com.a.a.TaskCallback;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

class RequestCallback implements TaskCallback<ApiResponse<?>> {
	final ResponseListener listener;
	final RequestManager manager;
	final ApiRequest request;
	final Context context;

	/**
	 * The context is used only to show the error toast on failure.
	 */
	RequestCallback(RequestManager manager, ResponseListener listener,
			ApiRequest request, Context context) {
		this.manager = manager;
		this.listener = listener;
		this.request = request;
		this.context = context;
	}

	@Override
	public void onFailure(NetworkError error) {
		// Errors for which hasMessage() is true skip the toast; the listener is told of every failure.
		if (!error.hasMessage()) {
			manager.handleError(context, error);
		}
		listener.onFailure(request, error);
	}

	@Override
	public void onSuccess(ApiResponse<?> response) {
		listener.onSuccess(request, response);
	}
}
