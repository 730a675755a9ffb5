/*
 * Lets page JavaScript ask the bound mall view to refresh its token.
 */
package com.aldevia.smartcloud.ui.mall

import android.webkit.JavascriptInterface

class DsBridgeJavascriptObject : IWebViewJavascriptObject {

    private var mH5View: MallContract? = null

    override fun onCreate(view: MallContract) {
        mH5View = view
    }

    override fun onDestroy() {
        mH5View = null
    }

    @JavascriptInterface
    fun invalidTokenCallback(arg: Any?) {
        // Posted because bridge calls arrive off the UI thread.
        mH5View?.webView?.post { mH5View?.refreshMallToken() }
    }
}
