/*
 * Queues text records locally and later uploads the newest batch as a JSON array, deleting those
 * rows only when the server reports success. saveData and checkAndUpload each do their database
 * work in a background AsyncTask under a shared lock; the read result is built into JSON on the
 * main thread, handed through a Handler to the network post, and the success callback starts
 * another task that deletes each uploaded id.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.db;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;

import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanDeviceDataUtil {

	private static LanDeviceDataUtil util;

	public static final String TAG = "LanDeviceDataUtil";

	private LanDeviceDAO dao;
	private Object lock = new Object();
	/**
	 * Bound to the Looper of the thread that first calls getInstance, so that thread must have
	 * one; the upload post runs on that thread.
	 */
	private Handler mHandler = new Handler();

	private LanDeviceDataUtil() {
		JLog.e("lshtest", "LanDeviceDataUtil new LanDeviceDAOImp");
		dao = new LanDeviceDAOImp();
	}

	public static LanDeviceDataUtil getInstance() {
		JLog.e("lshtest", "LanDeviceDataUtil getInstance");
		if (util == null) {
			util = new LanDeviceDataUtil();
		}
		return util;
	}

	public void saveData(final String data) {
		JLog.e("lshtest", "LanDeviceDataUtil saveData");

		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {
				synchronized (lock) {

					dao.insertDeviceData(data);
					return null;
				}
			};
		}.execute();
	}

	public void checkAndUpload() {

		JLog.e("lshtest", "LanDeviceDataUtil checkAndUpload");
		new AsyncTask<Void, Void, ArrayList<Pair<Integer, String>>>() {
			protected ArrayList<Pair<Integer, String>> doInBackground(
					Void... params) {

				synchronized (lock) {
					return dao.getDeviceDatas();
				}

			}

			@Override
			protected void onPostExecute(
					ArrayList<Pair<Integer, String>> datas) {
				// A null or empty read means nothing is queued, so no request is sent.
				if (datas != null && datas.size() > 0) {
					JSONArray array = new JSONArray();
					for (Pair<Integer, String> pair : datas) {
						// A payload that is not a JSON object is logged and skipped, but its id
						// stays in datas; five rows with one bad payload send four objects and, on
						// success, delete all five.
						try {
							array.put(new JSONObject(pair.second));
						} catch (Exception e) {
							JLog.e(e);
						}

					}
					uploadData(array, datas);
				}
			}
		}.execute();
	}

	private void uploadData(final JSONArray array,
			final ArrayList<Pair<Integer, String>> arrayList) {
		JLog.e("lshtest", "LanDeviceDataUtil checkAndUpload");
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				try {
					JLog.e(TAG, "上传控制数据 --- " + array.toString());
					NetManager.post(URLConstant.URL_UPLOAD_DEVICE_DATA, array.toString(), new ResponseCallback(){
						@Override
						public void onSuccess(final String responseString) {
							// On failure or a body that isSuccess rejects, the rows stay and the
							// next checkAndUpload sends them again.
							if(CommonUtil.isSuccess(responseString)){
								new AsyncTask<ArrayList<Pair<Integer,String>>, Void, Void>(){

									@Override
									protected Void doInBackground(
											ArrayList<Pair<Integer, String>>... params) {
										
										if(params[0]!=null){
											for(Pair<Integer, String> pair:params[0]){
												dao.deleteDeviceDataById(pair.first);
											}
										}
										return null;
									}									
								}.execute(arrayList);
							}
						}

						@Override
						public void onFailure(String responseString) {
							JLog.e(TAG, "上传失败--- responseString = "+responseString);
							
						}
						
					});
				} catch (Exception e) {
					JLog.e(e);
				}

			}
		});

	}
}
