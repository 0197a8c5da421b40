package com.ralvitix.app.db;

import java.util.List;

/**
 * Callbacks run on the caller's thread after the database write has finished.
 */
public interface DataListener<T> {
	/**
	 * 一条数据插入数据库后回调
	 * @param t 插入的数据
	 */
	void onInsert(T t);
	
	/**
	 * 一批数据插入数据库后回调
	 * @param ts 插入的数据
	 */
	void onInsertAll(List<T> ts);
	
	/**
	 * 数据库缓存清除后回调
	 */
	void onClear();

}
