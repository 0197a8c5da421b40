package org.a.a.a;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the types answers are parsed into: setResponseClass(Class) sets the response class used for a
 * method code with no type of its own, register(code, Type) the type for one method code (a later call
 * for the same code replaces the earlier one).
 */
public class ResponseTypes {

	/**
	 * A single shared registry: every request task reads its types from this instance.
	 */
	private static final ResponseTypes INSTANCE = new ResponseTypes();

	private final Map<String, Type> types = new HashMap<String, Type>();

	/**
	 * Volatile because setResponseClass is not synchronized, yet getType reads it from request
	 * threads.
	 */
	private volatile Class<?> responseClass;

	public static ResponseTypes getInstance() {
		return INSTANCE;
	}

	public void setResponseClass(Class<?> responseClass) {
		this.responseClass = responseClass;
	}

	public synchronized void register(String code, Type type) {
		types.put(code, type);
	}

	/**
	 * The type registered for the method code, else the registered response class (null if none).
	 */
	public synchronized Type getType(String code) {
		// A null code, as for a model that is not an ApiRequest, finds nothing unless null itself
		// was registered, so it gets the response class.
		Type type = types.get(code);
		return type != null ? type : responseClass;
	}
}
