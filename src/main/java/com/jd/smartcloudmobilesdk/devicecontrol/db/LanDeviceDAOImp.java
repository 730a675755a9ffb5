/*
 * Implements the record store on the helper's table, opening the database for every call and
 * closing it before returning. The three methods are synchronized on the instance, so calls
 * through one DAO run one at a time.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.jd.smartcloudmobilesdk.utils.JLog;

import java.util.ArrayList;

class LanDeviceDAOImp implements LanDeviceDAO {

	private SQLiteOpenHelper dbHelper;

	public LanDeviceDAOImp() {
		JLog.e("lshtest", "LanDeviceDAOImp");
		dbHelper = new DeviceFunctionDBHelper();
	}

	@Override
	public synchronized boolean insertDeviceData(String data) {
		ContentValues cv = new ContentValues();
		cv.put(DATA, data);
		// Insert time in milliseconds; the read sorts on this column to find the newest rows.
		cv.put(DATE, System.currentTimeMillis());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long id = db.insert(TABLE_LANDEV_NAME, _LD_ID, cv);
		db.close();
		// insert gives -1 when the row could not be written, which becomes false here.
		return id != -1;
	}

	@Override
	public synchronized boolean deleteDeviceDataById(int _id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int effect_rows = db.delete(TABLE_LANDEV_NAME, _LD_ID + "=?",
				new String[] { _id + "" });
		db.close();
		// delete returns the count of removed rows, so an id with no row yields 0 and this still
		// returns true.
		return effect_rows != -1;
	}

	@Override
	public synchronized ArrayList<Pair<Integer, String>> getDeviceDatas() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// With eight rows queued, the five with the largest date come back, newest first.
		String query = "SELECT " + _LD_ID + "," + DATA + " FROM "
				+ TABLE_LANDEV_NAME + " ORDER BY " + DATE + " DESC"
				+ " LIMIT " + 5;
		Cursor c = db.rawQuery(query, null);
		try {
			JLog.d("sql", query);
			ArrayList<Pair<Integer, String>> list = new ArrayList<Pair<Integer, String>>();
			while (c.moveToNext()) {
				Pair<Integer, String> pair = new Pair<Integer, String>(
						c.getInt(c.getColumnIndex(_LD_ID)),
						c.getString(c.getColumnIndex(DATA)));
				list.add(pair);
			}
			return list;
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();

		}

	}

}
