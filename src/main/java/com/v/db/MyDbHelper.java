/*
 * Keeps one integer value per step in a single SQLite table whose rows are found by their step
 * column. insertValue and updateValue write a row, and getAStep returns matching rows as a Cursor.
 * Each of these three methods reopens the database into the shared myDB field, so closeDB needs
 * one of them to have run first.
 */
package com.v.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDbHelper extends SQLiteOpenHelper{
	final static String DB_NAME = "WAR05_3.db";
	final static String TB_NAME = "war05_3";
	final static String TB_ID = "id";
	final static String TB_STEP = "step";
	final static String TB_STATE = "state";
	SQLiteDatabase myDB;
	public MyDbHelper(Context context) {
		super(context,DB_NAME, null, 1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is an integer primary key, so SQLite assigns it when insertValue leaves it out.
		String sqlString="create table if not exists "+TB_NAME+"("+TB_ID+" integer primary key, "+TB_STEP+" INTEGER, "+TB_STATE +" INTEGER)";
		db.execSQL(sqlString);
	}
	public void insertValue(int step, int value, String column  ) 
	{
		 myDB = this.getWritableDatabase();
		 ContentValues content=new ContentValues();
		 content.put(TB_STEP, step);
		 // column receives value, so it must be an existing column such as state.
		 content.put(column, value);
		 myDB.insert(TB_NAME, null, content);
		 
	}
	public void updateValue(int  myStep,  int newvalue, String column  ) 
	{
		myDB = this.getWritableDatabase();
		ContentValues content=new ContentValues();
		content.put(TB_STEP, myStep);
		content.put(column, newvalue);
		 // The where clause matches every row with this step, so rows duplicated by repeated
		 // inserts are all updated.
		 this.myDB.update(TB_NAME, content, TB_STEP+"="+myStep, null);
		 
	 
	}
	public  Cursor getAStep (int myStep){
		myDB = this.getReadableDatabase();
		// The caller owns the returned Cursor and has to close it.
		return myDB.query(TB_NAME,  new String [] {TB_ID, TB_STEP, TB_STATE}, TB_STEP+"="+myStep, null, null, null, null);
		
	}
	public void closeDB() 
	{	
		 this.myDB.close();
	
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards all stored rows and rebuilds an empty table.
		db.execSQL("DROP TABLE IF EXISTS "+TB_NAME);
		onCreate(db);
	}
	public void deleteDB(Context context) {
		context.deleteDatabase(DB_NAME);
	}
}
