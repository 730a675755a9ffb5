/*
 * Reads a JSON reply's "status" field, where the string "0" means success. The toast variant also
 * shows the server's error text when the call failed.
 */
package com.jd.smartcloudmobilesdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

	/**
	 * result成功标志，返回false，则说明失败了。
	 * @param result
	 */
   	public static boolean isSuccess(String result){
   	       try {
			JSONObject obj = new JSONObject(result);
			String status = obj.optString("status");
			// Any text that is not a JSON object falls to the catch and returns false.
			return "0".equals(status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
   	       return false;
   	}
   	
   	/**
   	 * result成功标志，返回false，则说明失败了，并且同时用Toast显示了失败信息。
   	 * @param result
   	 */
   	public static boolean isSuccessWithToast(Context context, String result){
   	       try {
			JSONObject obj = new JSONObject(result);
			String status = obj.optString("status");
			// Success is decided before looking at "error", so a failure to parse the error text
			// after a success is impossible. On failure, a non-JSON error string throws, which
			// also returns false.
			boolean isSuccess = "0".equals(status);
			if(!isSuccess){
				String errorStr = obj.optString("error");
				// optString gives "null" for a JSON null, so that text is treated like a missing
				// error.
				if(!TextUtils.isEmpty(errorStr) && !errorStr.equals("null")){
					JSONObject errObj = new JSONObject(errorStr);
					String showText = errObj.optString("errorInfo");
					if(!TextUtils.isEmpty(showText)){
						Toast.makeText(context, showText, Toast.LENGTH_SHORT).show();
					}
				}
			}
			return isSuccess;
		} catch (JSONException e) {
			e.printStackTrace();
		}
   	       return false;
   	}
}
