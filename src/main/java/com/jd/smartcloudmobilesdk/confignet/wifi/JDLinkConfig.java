/*
 * Runs the one-key configuration mode. On start it runs the base start, turns the Wi-Fi parameters
 * into a binary rule and broadcasts it from a background task, while device scanning runs
 * alongside. Stopping cancels that task, if one was created, and ends the scan. The background
 * task and its sender thread share isCancel and isPause, which switch broadcasting on and off in
 * ten-second cycles.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;
import com.jd.smartcloudmobilesdk.confignet.wifi.rules.WifiConfigRules;
import com.jd.smartcloudmobilesdk.utils.AsyncTask;
import com.jd.smartcloudmobilesdk.utils.JLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 京东一键配置模式
 */
public class JDLinkConfig extends WiFiConfig {

    @Override
    protected void startWiFiConfig() {
        super.startWiFiConfig();
         JLog.e(TAG,"开始京东一键配置");
        getOneKeyConfigRule();
        startDeviceScan();
    }

    @Override
    public void stopWiFiConfig() {
        super.stopWiFiConfig();
         JLog.e(TAG,"停止京东一键配置");
        // The task is still null when no rule was produced, because the rule step failed before
        // startOneKeyConfig ran.
        if (mAsyncTask != null) mAsyncTask.cancel();
        stopDeviceScan();
    }

    /**
     * Builds a JSON request from the config parameters, adding mac_id only when a MAC is set, and
     * asks WifiConfigRules for the rule bytes. A null rule reports failure code 101, while a
     * JSONException is only printed and no failure callback follows.
     */
    private void getOneKeyConfigRule() {
        try {
            JSONObject object = new JSONObject();
            object.put("ssid", configParam.getWifiSSID());
            object.put("pass", configParam.getWifiPwd());
            object.put("pro_uuid", configParam.getProductUuid());
            object.put("config_type", configParam.getConfigType());
            if (!TextUtils.isEmpty(configParam.getDeviceMac()))
                object.put("mac_id", configParam.getDeviceMac());
            byte[] rule = WifiConfigRules.getRule(object.toString());
            if (rule != null) startOneKeyConfig(rule);
            else callbackConfigFailed(getError(101,"JDLinkConfig rule is empty"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private AsyncTask<Void, Void, Void> mAsyncTask;

    private void startOneKeyConfig(byte[] binaryData) {
        mAsyncTask = new AsyncTask<Void, Void, Void>() {
            private boolean isPause;

            @Override
            protected Void doInBackground(Void... params) {
                // Each pass starts a fresh sender thread that calls oneStepConfig repeatedly and
                // lets it run ten seconds. It then raises isPause so the thread stops after its
                // current call, and waits another ten seconds before the next pass.
                while (!isCancel) {
                    try {
                         JLog.e(JDLinkConfig.this.TAG,"开始京东一键配置配网");
                        isPause = false;
                        new Thread() {
                            @Override
                            public void run() {
                                while (!isPause && !isCancel) {
                                     JLog.e(JDLinkConfig.this.TAG,"OneStepConfig() one time start");
                                    JDSmartConfig.getInstance().oneStepConfig(binaryData);
                                     JLog.e(JDLinkConfig.this.TAG,"OneStepConfig() one time over");
                                }
                            }
                        }.start();
                        Thread.sleep(10 * 1000);
                        isPause = true;
                         JLog.e(JDLinkConfig.this.TAG,"暂停京东一键配置配网");
                        Thread.sleep(10 * 1000);
                    } catch (Throwable e) {
                         JLog.e(JDLinkConfig.this.TAG,"中断京东一键配置配网");
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
            }

            @Override
            public void cancel() {
                super.cancel();
                if (runThread != null)
                    runThread.interrupt();
            }
        };
        mAsyncTask.execute();
    }
}
