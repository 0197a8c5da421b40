package org.zalrefen.net.core;

import com.google.gson.FieldNamingPolicy;

import java.util.HashMap;

import org.zalrefen.model.ApiModel;

/**
 * What a task sends: the URL getUrl(), the body getBody() with its content type getBodyContentType(), and the model getModel() the
 * request was built from. The headers getHeaders(), form parameters getParams() and their encoding getParamsEncoding() are not sent
 * by RequestTask (the JSON body carries everything).
 */
public class HttpRequest {

	/**
	 * Naming policy of the JSON sent and received: keys are Capitalized field names.
	 */
	public static FieldNamingPolicy namingPolicy = FieldNamingPolicy.UPPER_CAMEL_CASE;

	private final String url;
	private final ApiModel model;

	public HttpRequest(String url, ApiModel model) {
		this.url = url;
		this.model = model;
	}

	public String getUrl() {
		return url;
	}

	public HashMap<String, String> getHeaders() {
		return new HashMap<String, String>();
	}

	public HashMap<String, String> getParams() {
		return new HashMap<String, String>();
	}

	public String getParamsEncoding() {
		return "UTF-8";
	}

	public byte[] getBody() {
		// No body by default. Subclasses that send data override this together with the content
		// type.
		return null;
	}

	public String getBodyContentType() {
		// With the default encoding: "application/x-www-form-urlencoded; charset=UTF-8".
		return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
	}

	public ApiModel getModel() {
		return model;
	}
}
