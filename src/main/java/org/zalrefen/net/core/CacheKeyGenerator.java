package org.zalrefen.net.core;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.request.GsonHelper;

/**
 * Makes a task's cache key from its request: the method name and the request's JSON, so requests
 * for other pages or conditions get other keys.
 */
public class CacheKeyGenerator {

	public static final CacheKeyGenerator DEFAULT = new CacheKeyGenerator();

	public String generate(ApiRequest request) {
		// Example shape: method name, a colon, then the JSON of all the request's fields. Two
		// requests differing in any serialized field get different keys.
		return request.getMethod() + ":" + GsonHelper.DEFAULT.toJson(request);
	}
}
