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
		 return a.a.a.a.a_2.a(context, DatabaseHelper.class,cls);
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
