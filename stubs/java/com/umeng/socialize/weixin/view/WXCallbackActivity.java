// Stand-in for the Umeng share SDK WeChat channel (not served): the activity WeChat answers to; no WeChat here, so nothing arrives.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
