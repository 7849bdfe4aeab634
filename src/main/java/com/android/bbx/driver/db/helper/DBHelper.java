/*
 * Opens the app's SQLite database and defines its schema: an order table and a message table, each
 * with an autoincrement key, short string columns and a JSON text column. Both onCreate and
 * onUpgrade go through CreateIfNotExists. An upgrade first drops both tables, which discards their
 * rows.
 */
package com.android.bbx.driver.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.android.bbx.driver.db.DBComm;
import com.android.bbx.driver.interfaces.comm.CommValues;

public class DBHelper extends SQLiteOpenHelper implements DBComm,CommValues {
	/**
	 * instance1 only labels the log line. The file name and version come from DBComm.
	 */
	public DBHelper(Context context, String instance1) {
		super(context, T_DB, null, VERSION);
		Log.e("instance", "---------DBHelper-------" + instance1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		CreateIfNotExists(db);
	}
	
	public void CreateIfNotExists(SQLiteDatabase db){
		StringBuilder sb = new StringBuilder("");
		
		sb.append("CREATE TABLE IF NOT EXISTS ").append(T_ORDER_LIST);
		sb.append("(").append(FIELD_ID)
		.append(" integer primary key autoincrement,")
		.append(FIELD_order_id).append(" varchar(25),")
		.append(FIELD_order_status).append(" varchar(25),")
		.append(FIELD_order_json).append(" text")
		.append(");");
		db.execSQL(sb.toString());
		// The single builder is reused, so clearing it here keeps the first statement's text out
		// of the second.
		sb.setLength(0);
		

		sb.append("CREATE TABLE IF NOT EXISTS ").append(T_MSG_LIST);
		sb.append("(").append(FIELD_ID)
		.append(" integer primary key autoincrement,")
		.append(FIELD_msg_id).append(" varchar(25),")
		.append(FIELD_msg_type).append(" varchar(25),")
		.append(FIELD_msg_isread).append(" varchar(25),")
		.append(FIELD_msg_isshow).append(" varchar(25),")
		.append(FIELD_msg_createtime).append(" varchar(25),")
		.append(FIELD_msg_json).append(" text")
		.append(");");
		db.execSQL(sb.toString());
		sb.setLength(0);
	}
	
	@Override
	public synchronized void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper calls onUpgrade only when the stored version is lower than VERSION, so
		// this check holds on that path.
		if (oldVersion < newVersion) {
			dropTable(T_ORDER_LIST, db);
			dropTable(T_MSG_LIST, db);
			CreateIfNotExists(db);
		}
	}

	/**
	 * Removes every row but keeps the table. The name is concatenated into the SQL, so it must be
	 * one of the table constants.
	 */
	public void deletedAll(String tableName) {
		getWritableDatabase().execSQL("delete from " + tableName);
	}
	
	/**
	 * Takes the caller's db rather than calling getWritableDatabase. Inside onUpgrade,
	 * getWritableDatabase would be a recursive open and throws IllegalStateException.
	 */
	public void dropTable(String tableName,SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + tableName);
		
	}
}
