/*
 * Keeps the WeChat callback handling inherited from the social SDK's WXCallbackActivity and adds
 * only an error-level log line after onCreate and onActivityResult.
 */
package cn.aldevia.login.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.aldevia.lib.android.foundation.XLog;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    private static final String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, so the SDK handles the callback before the log line is
        // written.
        super.onCreate(savedInstanceState);
        XLog.e(TAG, "----- onCreate() -----");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.e(TAG, "----- onActivityResult() -----");
    }
}
