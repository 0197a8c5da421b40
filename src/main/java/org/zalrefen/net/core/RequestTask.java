/*
 * Sends an HttpRequest's body through Volley and turns the answer into a typed model. On the
 * worker thread, parseNetworkResponse decodes the text and looks up the target type in
 * ResponseTypes by the request model's method code. It then parses with GsonHelper and rejects
 * answers that are not successes. Volley hands the outcome to deliverResponse or deliverError, and
 * each dismisses the dialog before calling the callback; Volley errors are first mapped to a
 * NetworkError.
 */
package org.zalrefen.net.core;

import com.a.a.TaskCallback;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.base.net.NetworkError;

import java.lang.reflect.Type;

import org.a.a.a.ResponseTypes;
import org.zalrefen.model.ApiModel;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;
import org.zalrefen.request.GsonHelper;

/**
 * Sends an HttpRequest and parses the answer with the type registered (org.a.a.a.ResponseTypes) for the
 * request's method code. A parsed answer whose Basis is not a success is a business error: the
 * callback gets a NetworkError with the server's Code and Msg. Results and errors reach the
 * callback on the main thread; the loading dialog is dismissed either way.
 */
public class RequestTask<T> extends BaseTask<T> {

	private final HttpRequest request;
	private final TaskCallback<T> callback;

	public RequestTask(int method, HttpRequest request, TaskCallback<T> callback) {
		// There is no error listener: deliverError is overridden and routes failures to the
		// callback.
		super(method, request.getUrl(), null);
		this.request = request;
		this.callback = callback;
	}

	@Override
	public String getBodyContentType() {
		return request.getBodyContentType();
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		return request.getBody();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			ApiModel model = request.getModel();
			// A model that is not an ApiRequest gives a null code, and getType then falls back to
			// the response class unless a type was registered under null.
			String code = (model instanceof ApiRequest) ? ((ApiRequest) model).getMethod() : null;
			Type type = ResponseTypes.getInstance().getType(code);
			// With neither a registered type nor a response class, the answer is reported as a
			// parse error.
			if (type == null) {
				return Response.error(new NetworkError(NetworkError.PARSE,
						new ParseError(new IllegalStateException("No response type for " + code))));
			}
			ApiModel result = GsonHelper.DEFAULT.fromJson(json, type);
			// Gson returns null for an empty body.
			if (result == null) {
				return Response.error(new NetworkError(NetworkError.PARSE, new ParseError(response)));
			}
			// A well-formed answer flagged as not a success becomes an error carrying the server's
			// code and message, so onFailure sees it.
			if (result instanceof ApiResponse && !((ApiResponse<?>) result).isSuccess()) {
				ApiResponse<?> answer = (ApiResponse<?>) result;
				return Response.error(new NetworkError(answer.getResultCode(), answer.getMessage()));
			}
			// The cache headers let Volley store the answer under getCacheKey.
			return Response.success((T) result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Any failure while decoding or parsing, such as an unknown charset or malformed JSON,
			// becomes a parse error.
			return Response.error(new NetworkError(NetworkError.PARSE, new ParseError(e)));
		}
	}

	@Override
	protected void deliverResponse(T result) {
		// The dialog is dismissed before the callback runs, so it is gone even if the callback
		// throws.
		dismissDialog();
		if (callback != null) {
			callback.onSuccess(result);
		}
	}

	@Override
	public void deliverError(VolleyError error) {
		dismissDialog();
		if (callback != null) {
			callback.onFailure(toNetworkError(error));
		}
	}

	private static NetworkError toNetworkError(VolleyError error) {
		// Errors built in parseNetworkResponse are already NetworkError and keep their codes.
		if (error instanceof NetworkError) {
			return (NetworkError) error;
		}
		int code;
		if (error instanceof TimeoutError) {
			code = NetworkError.TIMEOUT;
		} else if (error instanceof NoConnectionError) {
			code = NetworkError.NO_CONNECTION;
		} else if (error instanceof com.android.volley.NetworkError) {
			code = NetworkError.NETWORK;
		} else if (error instanceof ServerError) {
			code = NetworkError.SERVER;
		} else if (error instanceof AuthFailureError) {
			code = NetworkError.AUTH;
		} else if (error instanceof ParseError) {
			code = NetworkError.PARSE;
		} else {
			code = NetworkError.UNKNOWN;
		}
		return new NetworkError(code, error);
	}
}
