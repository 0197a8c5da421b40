/*
 * Wraps one Gson instance built with a given field naming policy, turning API models into JSON and
 * JSON back into a model of the requested type.
 */
package org.zalrefen.request;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.zalrefen.net.core.HttpRequest;
import org.zalrefen.model.ApiModel;

public class GsonHelper {

	/**
	 * Shared instance using the naming policy that HttpRequest exposes.
	 */
	public static final GsonHelper DEFAULT = new GsonHelper(HttpRequest.namingPolicy);

	private Gson gson;

	public GsonHelper(FieldNamingPolicy fieldNamingPolicy) {
		this.gson = new GsonBuilder().setFieldNamingPolicy(fieldNamingPolicy).create();
	}

	public String toJson(ApiModel model) {
		return this.gson.toJson(model);
	}

	/**
	 * The result is typed as ApiModel, so a type that does not describe an ApiModel fails with a
	 * ClassCastException.
	 */
	public ApiModel fromJson(String json, Type type) {
		return this.gson.fromJson(json, type);
	}

}
