/*
 * Wraps an OrmLite Dao for one entity type and, after each insert or delete, tells the
 * DataListeners that DaoManager holds for that type. getListeners gives null when none are
 * registered, and each listener runs in its own try so one that throws does not stop the rest.
 */
package com.ralvitix.app.db;

import com.ralvitix.app.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class GenericDao<T, ID> {
	
	private Dao<T, ID> dao;
	private Class<T> type;

	public GenericDao(Dao<T, ID> dao,Class<T> type) {
		this.dao = dao;
		this.type = type;
	}

	public T insertIfNotExists(T data) throws SQLException {
		// Listeners get the object passed in, even when createIfNotExists found an existing row
		// and returned that instead.
		T result = dao.createIfNotExists(data);
		List<DataListener> listeners = DaoManager.getListeners(type);
		if (listeners != null) {
			for (DataListener listener : listeners) {
				try{
					listener.onInsert(data);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	public List<T>queryAll() throws SQLException{
		return dao.queryForAll();
	}

	public void insertAll(List<T> datas) throws SQLException {
		Logger.d("before insert all");
		// Rows are created one by one; if one fails, the earlier rows stay and no listener is
		// told.
		for (T data : datas) {
			dao.create(data);
		}
		List<DataListener> listeners = DaoManager.getListeners(type);
		if (listeners != null) {
			for (DataListener listener : listeners) {
				try{
					listener.onInsertAll(datas);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		Logger.d("insert all");
	}
	
	public void deleteAll() throws SQLException{
		// With no where clause, the builder deletes every row of the table.
		DeleteBuilder<T, ID> builder = dao.deleteBuilder();
		builder.delete();
		List<DataListener> listeners = DaoManager.getListeners(type);
		if (listeners != null) {
			for (DataListener listener : listeners) {
				try{
					listener.onClear();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		Logger.d("clear all");
	}

	/** Takes the row as the screens hold it, often from an untyped response. */
	public T insert(Object data) throws SQLException {
		// type.cast throws ClassCastException for an object of another type; null passes through.
		return insertIfNotExists(type.cast(data));
	}

}
