package com.ralvitix.app.db;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class DaoManager {
	
	 private final static DaoManager INSTANCE = new DaoManager();


	/**
	 * Unchecked because the raw DatabaseHelper.class is passed and the result is used as
	 * DatabaseHelper<T,ID>.
	 */
	@SuppressWarnings("unchecked")
	public static <T,ID> DatabaseHelper<T,ID> getHelper(Context context,Class<T>cls) {
		 return (DatabaseHelper<T,ID>) helperFor(context, cls);
	}

	/** One open helper per entity class, made on first use with the application context. */
	private static final HashMap<Class<?>, DatabaseHelper<?, ?>> helpersByClass = new HashMap<Class<?>, DatabaseHelper<?, ?>>();

	/** The application the helpers were made for; a new one (a new process) starts with new helpers. */
	private static Context helpersContext;

	private static synchronized <T> DatabaseHelper<?, ?> helperFor(Context context, Class<T> cls) {
		if (helpersContext != context.getApplicationContext()) {
			helpersContext = context.getApplicationContext();
			helpersByClass.clear();
		}
		DatabaseHelper<?, ?> helper = helpersByClass.get(cls);
		if (helper == null) {
			helper = new DatabaseHelper<T, Object>(context.getApplicationContext(), cls);
			helpersByClass.put(cls, helper);
		}
		return helper;
	}
	
	/**
	 * The map is keyed by entity class. A class with no entry gives null, not an empty list, so
	 * callers must check for null.
	 */
	private static HashMap<Class,List<DataListener>> listenersByClass = new HashMap<Class,List<DataListener>>();
	
	public static List<DataListener> getListeners(Class<?> cls){
		return listenersByClass.get(cls);
	}
	
	
}
