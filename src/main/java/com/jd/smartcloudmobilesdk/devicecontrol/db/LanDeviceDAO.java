/*
 * Contract for the record store: add a text payload, delete a row by its id, and list rows as id
 * and payload pairs.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.db;

import android.util.Pair;

import java.util.ArrayList;

interface LanDeviceDAO extends ILanDeviceFields{

	boolean insertDeviceData(String data);
	
	boolean deleteDeviceDataById(int _id);
	
	ArrayList<Pair<Integer, String>> getDeviceDatas();
	
	
}
