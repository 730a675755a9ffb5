/*
 * Checks with the server that the app's key and signature are accepted and records the outcome in
 * AppManager's validated flag. The boolean overload decides whether a check is needed and
 * interprets the reply. The callback overload only builds and sends the signed GET request.
 */
package com.jd.smartcloudmobilesdk.authorize;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.net.RequestClient;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.Constant;
import com.jd.smartcloudmobilesdk.utils.DateUtils;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateManager {

	private final static String TAG = "ValidateManager";

	/**
	 * 验证APP是否合理
	 * 
	 * @param isCheck
	 *            是否需要验证
	 */
	public static void validateApp(boolean isCheck) {
		// Inner builds, and callers passing false, are marked valid without any request. An app
		// already marked as validated sends nothing.
		if (isCheck && !Constant.IS_INNER) {
			if (!AppManager.getInstance().isValidated()) {
				validateApp(new ResponseCallback() {
					@Override
					public void onSuccess(String response) {
						JLog.e(TAG, "validateApp response = " + response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							int code = jsonObject.optInt("code");
							// Only code 200 marks the app valid, and any other code resets the
							// flag. A network failure or an unparsable body leaves the flag as it
							// was.
							if (code == 200) {//验证成功
								AppManager.getInstance().setValidated(true);
							} else {
								AppManager.getInstance().setValidated(false);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String response) {
						JLog.e(TAG, "validateApp response = " + response);
					}
				});
			}
		} else {
			AppManager.getInstance().setValidated(true);
		}
	}

	public static void validateApp(ResponseCallback callback) {
		Map<String, Object> map = new HashMap<>();
		// One timestamp is shared by the timestamp, identity and signature entries, so all three
		// come from the same value.
		String timeStamp = DateUtils.getCurrentDate();
		map.put("timestamp", timeStamp);
		map.put("client_id", AppManager.getInstance().getAppKey());
		map.put("identity", AppManager.getInstance().getAuthIdentity(timeStamp));
		map.put("signature", AppManager.getInstance().getAuthSignature(timeStamp));
		RequestClient.get(false, URLConstant.URL_VALIDATE_APP,
				null, map, callback);
	}
}
