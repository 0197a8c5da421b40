package org.zalrefen.request;

import com.b.a.j;
import com.b.a.k;
import com.b.a.r;

import java.lang.reflect.Type;

import org.zalrefen.net.core.HttpRequest;
import org.zalrefen.model.ApiModel;

public class GsonHelper {

	/**
	 * Shared helper using the same naming policy as HttpRequest.
	 */
	public static final GsonHelper DEFAULT = new GsonHelper(HttpRequest.namingPolicy);

	private k gson;

	public GsonHelper(j fieldNamingPolicy) {
		this.gson = new r().a(fieldNamingPolicy).a();
	}

	public String toJson(ApiModel model) {
		return this.gson.a(model);
	}

	public ApiModel fromJson(String json, Type type) {
		// Throws ClassCastException if the parsed type is not an ApiModel.
		return (ApiModel) this.gson.a(json, type);
	}

}
