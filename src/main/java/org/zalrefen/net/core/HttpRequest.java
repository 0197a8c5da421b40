package org.zalrefen.net.core;

import com.google.gson.FieldNamingPolicy;

import java.util.HashMap;

import org.zalrefen.model.ApiModel;

/**
 * What a task sends: the URL a(), the body e() with its content type f(), and the model h() the
 * request was built from. The headers b(), form parameters c() and their encoding d() are not sent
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

	public String a() {
		return url;
	}

	public HashMap<String, String> b() {
		return new HashMap<String, String>();
	}

	public HashMap<String, String> c() {
		return new HashMap<String, String>();
	}

	public String d() {
		return "UTF-8";
	}

	public byte[] e() {
		return null;
	}

	public String f() {
		return "application/x-www-form-urlencoded; charset=" + d();
	}

	public ApiModel h() {
		return model;
	}
}
