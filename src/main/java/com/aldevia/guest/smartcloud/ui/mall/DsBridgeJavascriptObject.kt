/*
 * JavaScript bridge object that holds the mall view between onCreate and onDestroy and lets page
 * script open user login.
 */
package com.aldevia.guest.smartcloud.ui.mall

import android.webkit.JavascriptInterface

/**
 * DsBridge的JavaScript对象
 */
class DsBridgeJavascriptObject : IWebViewJavascriptObject {

    private var mH5View: MallContract? = null

    override fun onCreate(view: MallContract?) {
        this.mH5View = view
    }

    override fun onDestroy() {
        this.mH5View = null
    }

    @JavascriptInterface
    fun gotoUserLogin(payload: Any) {
        val view = mH5View
        val webView = view?.webView
        // Bridge methods are called off the main thread, so the work is posted to the WebView.
        // mH5View is read again inside the post, so nothing runs if onDestroy cleared it
        // meanwhile.
        webView?.post {
            mH5View?.gotoUserLogin(payload.toString())
        }
    }
}
