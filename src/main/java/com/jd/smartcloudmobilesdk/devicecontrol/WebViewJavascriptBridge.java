/*
 * Links a WebView page to a native WVJBHandler in both directions, and initData must run first. It
 * stores the WebView and the handler, enables JavaScript and exposes this object to the page.
 * Calls from the page arrive on a WebView background thread and are posted to the main thread
 * before they reach the handler. Replies and pushed messages are built as javascript: URLs and are
 * also loaded on the main thread. Every path shares mWebView and mHandler.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * Bridge between a device's H5 page and the app. The page reaches the app through the
 * "WebViewJavascriptBridge" object (send, toast, notice, alert, startLoad, resetActionBar); answers
 * and pushed messages go back through the page's functions
 * WebViewJavascriptBridge._handleResponse(callbackId, data) and
 * WebViewJavascriptBridge._handleMessageFromNative(handlerName, data).
 */
public class WebViewJavascriptBridge {

    public interface WVJBHandler {
        void handle(String data, WVJBResponseCallback callback);

        void toast(String message);

        void startLoad(boolean show);

        void notice(String message);

        void alert(String message, WVJBResponseCallback callback);

        void resetActionBar();

        void onPageError(int errorCode, String description, String failingUrl);
    }

    private static final String NAME = "WebViewJavascriptBridge";

    /**
     * Public, and replaced on each initData call. evaluate checks it for null only when the posted
     * task runs, so outgoing calls made before a WebView is set are dropped.
     */
    public WebView mWebView;
    private final Context mContext;
    /**
     * Main-thread handler. Calls from the page come in on a WebView thread, and every loadUrl back
     * to the page must run where the WebView lives, so both go through this handler.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by initData. The tasks posted for page calls dereference it without a check, so initData
     * must run before the page can call in.
     */
    private WVJBHandler mHandler;

    public WebViewJavascriptBridge(Context context) {
        mContext = context;
    }

    /**
     * Puts the bridge on the WebView and opens the page unless the WebView already shows it.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public void initData(String url, WebView webView, WVJBHandler handler) {
        mWebView = webView;
        mHandler = handler;
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes the public @JavascriptInterface methods to the page as
        // window.WebViewJavascriptBridge. The name must match the prefix that evaluate puts on
        // every outgoing call.
        webView.addJavascriptInterface(this, NAME);
        // Replaces any WebViewClient set earlier. It uses the older error callback, with a numeric
        // code and the failing URL, which matches WVJBHandler.onPageError.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mHandler.onPageError(errorCode, description, failingUrl);
            }
        });
        // Skips the load when the WebView already shows this exact URL, so a second initData on
        // the same page keeps the page's state. A null URL only attaches the bridge.
        if (url != null && !url.equals(webView.getUrl())) {
            webView.loadUrl(url);
        }
    }

    /**
     * Sends data to the page's handler of that name.
     */
    public void callHandler(String handlerName, String data) {
        // JSONObject.quote turns each argument into a quoted, escaped JavaScript string literal,
        // so quotes or line breaks in the data cannot end the call early. For example, handler x
        // with data a"b gives _handleMessageFromNative("x","a\"b").
        evaluate("_handleMessageFromNative(" + JSONObject.quote(handlerName) + "," + JSONObject.quote(data) + ")");
    }

    /**
     * Builds the reply for one page call. It captures that call's callbackId, so a later reply
     * goes to the right page request whichever thread sends it.
     */
    private WVJBResponseCallback responseTo(String callbackId) {
        return data -> {
            // A page call made without a callback id expects no answer, so a reply to it sends
            // nothing.
            if (callbackId != null && !callbackId.isEmpty()) {
                evaluate("_handleResponse(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(data) + ")");
            }
        };
    }

    /**
     * All outgoing JavaScript runs through loadUrl with a javascript: URL posted to the main
     * thread. The call text is appended after window.WebViewJavascriptBridge. and closed with a
     * semicolon.
     */
    private void evaluate(String call) {
        mMainHandler.post(() -> {
            if (mWebView != null) {
                mWebView.loadUrl("javascript:window." + NAME + "." + call + ";");
            }
        });
    }

    /**
     * Runs on a WebView thread. Posting hands the work to the main thread and returns to the page
     * at once, and the reply callback lets the handler answer later.
     */
    @JavascriptInterface
    public void send(String data, String callbackId) {
        mMainHandler.post(() -> mHandler.handle(data, responseTo(callbackId)));
    }

    /**
     * One-way message with no callback id, so the page gets no answer.
     */
    @JavascriptInterface
    public void toast(String message) {
        mMainHandler.post(() -> mHandler.toast(message));
    }

    @JavascriptInterface
    public void notice(String message) {
        mMainHandler.post(() -> mHandler.notice(message));
    }

    /**
     * Like send, it passes a reply callback, so the handler can answer the page's callbackId once
     * the alert is dealt with.
     */
    @JavascriptInterface
    public void alert(String message, String callbackId) {
        mMainHandler.post(() -> mHandler.alert(message, responseTo(callbackId)));
    }

    /**
     * One-way: show is passed through unchanged, and the page gets no answer.
     */
    @JavascriptInterface
    public void startLoad(boolean show) {
        mMainHandler.post(() -> mHandler.startLoad(show));
    }

    /**
     * One-way call with no arguments and no answer to the page.
     */
    @JavascriptInterface
    public void resetActionBar() {
        mMainHandler.post(() -> mHandler.resetActionBar());
    }
}
