/*
 * Shows a web page inside the app and connects it to a JavaScript bridge. A caller starts it
 * through enter, which puts the URL into the intent. The start call and screen transition depend
 * on the kind of context passed in. On creation the activity reads that URL back, attaches a
 * WebViewJavascriptBridge with its handler to the WebView, and then loads the page.
 */
package com.jd.smartcloudmobilesdk.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.presenter.BasePresenter;

import com.jd.smartcloudmobilesdk.devicecontrol.WVJBResponseCallback;
import com.jd.smartcloudmobilesdk.devicecontrol.WebViewJavascriptBridge;

/**
 * 通用H5容器
 */
public class CommonH5Activity extends BaseActivity {

    private static final String KEY_URL = "url";

    public static void enter(Context context, String url) {
        Intent intent = new Intent(context, CommonH5Activity.class);
        intent.putExtra(KEY_URL, url);
        // BaseActivity is tested before plain Activity, so activities of that type start the page
        // with their own startActivityRILO call.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityRILO(intent);
        } else if (context instanceof Activity) {
            // overridePendingTransition applies to the launch just made, so it has to come right
            // after startActivity.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.transition_right_in, R.anim.transition_left_out);
        } else {
            // For a non-Activity context no transition is applied. The intent carries the new-task
            // flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initHtml runs after super.onCreate because it looks up the WebView with findViewById.
        initHtml();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_h5;
    }

    @Override
    protected void initView() {
        findViewById(R.id.toolbar_left_image).setOnClickListener(v -> finishActivityLIRO());
    }

    @Override
    protected BasePresenter<? extends BaseContract.BaseView> createPresenter() {
        return null;
    }

    @Override
    protected boolean handlerBackPressed() {
        // Back closes the whole page with the same exit as the toolbar button; it never steps back
        // through the WebView's history.
        finishActivityLIRO();
        return true;
    }

    void initHtml() {
        String url = getIntent().getStringExtra(KEY_URL);
        WebView webView = findViewById(R.id.webview);
        WebViewJavascriptBridge bridge = new WebViewJavascriptBridge(this);
        // The bridge is set up with the WebView before loadUrl, so it is wired in before the page
        // starts loading.
        bridge.initData(url,webView, bridgeHandler);
        webView.loadUrl(url);
    }

    /**
     * As an instance field, this handler is created with the activity, so it already exists when
     * onCreate calls initHtml.
     */
    WebViewJavascriptBridge.WVJBHandler bridgeHandler = new WebViewJavascriptBridge.WVJBHandler() {
        @Override
        public void handle(String param, WVJBResponseCallback wvjbResponseCallback) {

        }

        @Override
        public void toast(String message) {

        }

        @Override
        public void startLoad(boolean show) {

        }

        @Override
        public void notice(String message) {

        }

        @Override
        public void alert(String message, WVJBResponseCallback callback) {

        }

        @Override
        public void resetActionBar() {

        }

        @Override
        public void onPageError(int errorCode, String description, String failingUrl) {

        }
    };
}
