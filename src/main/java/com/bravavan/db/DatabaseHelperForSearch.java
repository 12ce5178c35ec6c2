/*
 * Creates the local SQLite file for search history, building a single SearchHistory table the
 * first time Android opens a database under the given file name.
 */
package com.bravavan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelperForSearch extends SQLiteOpenHelper {
	private static String TAG = "DatabaseHelperForSearch";
	
	/**
	 * Uses schema version 1 and the default cursor factory, so onCreate runs only when the file
	 * does not yet exist.
	 */
	public DatabaseHelperForSearch(Context context, String dbFileName) {
        this(context, dbFileName, 1);
    }
	 
	public DatabaseHelperForSearch(Context context, String dbFileName,int version) {
        this(context, dbFileName, null, version);
    }
	
	public DatabaseHelperForSearch(Context context, String dbFileName, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, dbFileName, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.e(TAG, "---------------------开始创建数据库---------------------");
		
		
		Log.e(TAG, "-------------开始创建表：SearchHistory-------------");
		// There is no primary key or unique constraint, so the same keyword can be stored many
		// times; the date is kept as text.
		db.execSQL("create table SearchHistory(" +
				"s_keywords varchar(200), " +
				"s_date varchar(50) " +
				")");
		Log.e(TAG, "-------------表：SearchHistory创建成功-------------");


		
		Log.e(TAG, "---------------------创建数据库完成---------------------");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
