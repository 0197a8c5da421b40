/*
 * Deprecated callback pair that receives the original request together with either the network
 * error or the response.
 */
package org.zalrefen.request;

import com.base.net.NetworkError;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

@Deprecated
public interface ResponseListener {
	public void onFailure(ApiRequest request, NetworkError error);

	public void onSuccess(ApiRequest request, ApiResponse<?> response);
}
