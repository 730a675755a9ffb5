/*
 * Names of the queued-record table and its three columns, shared by the helper's schema, the DAO
 * and its implementation.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.db;

interface ILanDeviceFields {
	
	public static final String TABLE_LANDEV_NAME = "scmslandevice";
	
	public static final String _LD_ID = "_id";
	
	public static final String DATA = "data";
	
	public static final String DATE = "date";

}
