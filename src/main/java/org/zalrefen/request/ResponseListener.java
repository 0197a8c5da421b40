package org.zalrefen.request;

import com.a.a.i;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

@Deprecated
public interface ResponseListener {
	/**
	 * Called with the original request and the error.
	 */
	public void onFailure(ApiRequest request, i error);

	public void onSuccess(ApiRequest request, ApiResponse<?> response);
}
