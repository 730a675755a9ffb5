/*
 * Creates and versions the SQLite file that backs the queued-record store, holding one table with
 * an auto-increment _id, a data text column and a date column. The platform helper calls onCreate
 * on first open and onUpgrade when the stored version is below CURRENT_VERSION; the upgrade drops
 * the table, discarding every queued row, then rebuilds it.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.utils.JLog;

class DeviceFunctionDBHelper extends SQLiteOpenHelper implements ILanDeviceFields {

	private final static int CURRENT_VERSION = 1;
	private final static String TAG = "DeviceFunctionDBHelper";

	public DeviceFunctionDBHelper() {
		// The file name is a fixed literal; the user pin logged below does not enter it.
		super(JDSmartSDK.getInstance().getContext(), "lsh415", null,
				CURRENT_VERSION);
		
		JLog.e("lshtest", "DeviceFunctionDBHelper db name is "
				+ AppManager.getInstance().getUserPin());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		JLog.e("lshtest", "DeviceFunctionDBHelper onCreate");
		createDeviceTable(db);
	}

	private void createDeviceTable(SQLiteDatabase db) {
		JLog.e("lshtest", "DeviceFunctionDBHelper createDeviceTable");
		JLog.e(TAG, "CREATE TABLE IF NOT EXISTS scmslandevice (data VARCHAR(500),_id INTEGER PRIMARY KEY AUTOINCREMENT,date VARCHAR(200) )");
		db.execSQL("CREATE TABLE IF NOT EXISTS scmslandevice (data VARCHAR(500),_id INTEGER PRIMARY KEY AUTOINCREMENT,date VARCHAR(200) )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		dropTab(db);
		onCreate(db);
	}

	
	private void dropTab(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS scmslandevice");
	}

}
