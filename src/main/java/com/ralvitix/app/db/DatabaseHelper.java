/*
 * Opens the app's SQLite database through OrmLite and hands out a GenericDao for one entity class.
 * DaoManager makes one helper per class, and every helper uses the same file name and
 * DATABASE_VERSION. So onCreate builds all four tables whichever class the helper is for, and
 * getDao wraps OrmLite's Dao on its first call and keeps it.
 */
package com.ralvitix.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvitix.app.response.BiddingProjectListResponse;
import com.ralvitix.app.response.CheckUpdateResponse;
import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.response.UserAccountResponse;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper<T, ID> extends OrmLiteSqliteOpenHelper {
	
	private Class<T> clazz;
	
	private GenericDao<T, ID>genericDao;
	
	public static int DATABASE_VERSION = 44;
	
	public DatabaseHelper(Context context,Class<T>clazz){
		super(context, "Example.app.db", null, DATABASE_VERSION);
		this.clazz = clazz;
	}

	@Override
	public void close() {
		super.close();
	}

	
	@SuppressWarnings("unchecked")
	public GenericDao<T,ID> getDao(){
		// The wrapper is made once. If OrmLite throws, the error is printed, null is returned, and
		// the next call tries again.
		if(genericDao==null){
			try {
				Dao<T, ID> dao = (Dao<T, ID>) getDao(clazz);
				genericDao = new GenericDao<T,ID>(dao,clazz);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return genericDao;
	}
	

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			Log.e(DatabaseHelper.class.getName(), "开始创建数据库");
			try {
				// createTableIfNotExists leaves an existing table untouched, so this block can run
				// again from onUpgrade.
				TableUtils.createTableIfNotExists(connectionSource, FocusPic.class);
				TableUtils.createTableIfNotExists(connectionSource, BiddingProjectListResponse.class);
				TableUtils.createTableIfNotExists(connectionSource, UserAccountResponse.class);
				TableUtils.createTableIfNotExists(connectionSource, CheckUpdateResponse.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} catch (android.database.SQLException e) {
			e.printStackTrace();
		}
		
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		try {
			 // An upgrade only adds the tables that are missing; it does not change the columns of
			 // existing tables or drop their rows.
			 onCreate(database,connectionSource);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
