/*
 * Shows the mall web page inside a DWebView and sends payment and app links from that page to
 * outside apps. onCreateView inflates the layout once, and initView then registers the bridge
 * object, sets up the WebView, installs a client that routes URLs and loads the token-redirect
 * mall URL. The back key walks the WebView history until the current page is the mall home page.
 * The lifecycle callbacks pause, resume and finally destroy the same WebView, and gotoUserLogin
 * turns a login request from the page into a sticky event.
 */
package com.aldevia.guest.smartcloud.ui.mall

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import cn.aldevia.base.utils.ViewUtil
import cn.aldevia.base.widgets.CommonEmptyView
import cn.aldevia.core.common.events.StickyUserLoginDeepLinkEvent
import cn.aldevia.lib.android.foundation.XLog
import cn.aldevia.lib.android.foundation.XToast

import com.aldevia.guest.smartcloud.R
import com.aldevia.guest.smartcloud.ui.base.BaseGuestFragment
import com.aldevia.smartcloud.SmartCloudApplication
import com.aldevia.smartcloud.SmartCloudConfig
import com.aldevia.smartcloud.ui.utils.WXH5PayHandler

import wendu.dsbridge.DWebView

class GuestMallFragment : BaseGuestFragment(), MallContract {

    override fun setTitle(title: String?) {}

    override fun finishActivity() {}

    /**
     * Read from the app config on first use; loadMallUrl is the only reader.
     */
    private val mTokenRedirectMallH5: String by lazy { (SmartCloudApplication.getInstance().appConfig as SmartCloudConfig).tokenRedirectMallH5 }

    private var rootView: View? = null
    private var emptyView: CommonEmptyView? = null
    /**
     * Lazy and built with requireContext, so the first access has to happen while the fragment is
     * attached; initView is where that first access happens.
     */
    private val mWebView: DWebView by lazy { DWebView(requireContext()) }
    private var mWebViewContainer: FrameLayout? = null
    private val mMallH5: String by lazy { (SmartCloudApplication.getInstance().appConfig as SmartCloudConfig).mallH5 }
    /**
     * Set when a URL passes WXH5PayHandler.isWXH5Pay and cleared at the next URL that reaches the
     * redirect check, so only the URL straight after the pay URL can count as its redirect.
     */
    private var mWXH5PayHandler: WXH5PayHandler? = null
    private val mDsBridgeJavascriptObject: DsBridgeJavascriptObject by lazy {
        DsBridgeJavascriptObject()
    }

    companion object {

        @JvmStatic
        fun getInstance(): GuestMallFragment {
            val args = Bundle()
            val fragment = GuestMallFragment()
            fragment.arguments = args
            return fragment
        }

        private const val TAG = "GuestMallFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is cached, so recreating the view reuses the same layout and WebView instead of
        // reloading the page.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guest_mall, container, false)
            initView()
        }
        // A View can have only one parent, so the cached root is detached from any old container
        // before it is returned.
        val parent = rootView?.parent as ViewGroup?
        parent?.removeView(rootView)
        return rootView
    }

    private fun initView() {
        mWebViewContainer = rootView?.findViewById(R.id.fl_container)

        emptyView = rootView?.findViewById(R.id.view_common_empty)
        // Retrying from the empty view reloads the mall URL from scratch.
        emptyView?.setOnViewClickListener { v, id, data ->
            loadMallUrl()
        }

        // The bridge object gets this fragment as its MallContract before the page can call it.
        mDsBridgeJavascriptObject.onCreate(this)
        mWebView.addJavascriptObject(mDsBridgeJavascriptObject, null)
        mWebView.webChromeClient = CustomChromeClient()
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.setAllowUniversalAccessFromFileURLs(false)
        mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        mWebView.settings.defaultTextEncodingName = "UTF-8"
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.settings.useWideViewPort = true
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.setAllowUniversalAccessFromFileURLs(false)
        mWebView.settings.allowFileAccess = true
        mWebView.settings.allowFileAccessFromFileURLs = false
        mWebView.settings.setGeolocationEnabled(true)
        val databasePath = requireContext().getDir("database", Context.MODE_PRIVATE).path
        mWebView.settings.setGeolocationDatabasePath(databasePath)
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.setAppCacheEnabled(true)
        mWebView.settings.databaseEnabled = true
        mWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Images stay blocked until CustomChromeClient sees progress reach 100, so text and layout
        // load first.
        mWebView.settings.blockNetworkImage = true

        // Remote debugging of the WebView is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // Returning true stops the WebView from loading the URL, and false lets it load the
            // URL itself. Checks run in order: H5 pay URL, weixin pay scheme, pending pay
            // redirect, alipay schemes, then http(s). Any other scheme is swallowed.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                XLog.e(TAG, "shouldOverrideUrlLoading(url = $url)")
                if (WXH5PayHandler.isWXH5Pay(url)) {
                    mWXH5PayHandler = WXH5PayHandler()
                    return mWXH5PayHandler!!.pay(url)
                } else {
                    // The weixin pay scheme is handed to an outside app through ACTION_VIEW.
                    if (url!!.startsWith("weixin://wap/pay?")) {
                        //允许直接打开微信客户端
                        try {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            val uri = Uri.parse(url)
                            intent.data = uri
                            getBaseActivity().startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            // If no app can open the link, the mall is reloaded after the current
                            // callback returns and a toast is shown.
                            view?.post { loadMallUrl() }
                            XToast.toast(requireContext(), "未检测到微信客户端，请安装后重试。")
                        }
                        return true
                    } else {
                        // The handler's redirect decides the return value, and the handler is
                        // dropped either way, so one pay flow gets at most one redirect.
                        if (mWXH5PayHandler != null && mWXH5PayHandler!!.isRedirectUrl(url)) {
                            val b = mWXH5PayHandler!!.redirect()
                            mWXH5PayHandler = null
                            return b
                        } else {
                            mWXH5PayHandler = null
                        }
                        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                            try {
                                getBaseActivity().startActivity(
                                        Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                dialogHelper.dialogBuilder
                                        .autoDismiss(true)
                                        .content("未检测到支付宝客户端，请安装后重试。")
                                        .positiveText(com.aldevia.smartcloud.R.string.confirm)
                            }
                            return true
                        }
                        // Returning false lets the WebView load http(s) pages itself. An explicit
                        // loadUrl runs only when the view reports no hit-test result.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            val hitTestResult = view?.hitTestResult
                            if (null == hitTestResult && view != null) {
                                view.loadUrl(url)
                            }
                            return false
                        }
                    }
                    return true
                }
            }
        }

        // The WebView is added to the container, which is padded by the status bar height.
        mWebViewContainer?.addView(mWebView)
        ViewUtil.setViewStatusBarHeightPadding(mWebViewContainer)
        loadMallUrl()
    }

    /**
     * If the current history entry is exactly mMallH5, the fragment defers to super even when
     * WebView history exists. Otherwise the WebView steps back while it can.
     */
    override fun onBackPressed(): Boolean {
        val backForwardList = mWebView.copyBackForwardList()
        if (backForwardList.size != 0) {
            val currentItem = backForwardList.getItemAtIndex(backForwardList.currentIndex)
            if (currentItem != null && TextUtils.equals(mMallH5, currentItem.url)) {
                return super.onBackPressed()
            }
        }
        return if (mWebView.canGoBack()) {
            mWebView.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * resumeTimers and pauseTimers act on every WebView in the process, not only this one.
     */
    override fun onResume() {
        super.onResume()
        mWebView.onResume()
        mWebView.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
        mWebView.pauseTimers()
    }

    /**
     * The bridge is released first and the WebView is detached from its container before destroy
     * is called.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDsBridgeJavascriptObject.onDestroy()
        mWebView.removeAllViews()
        val parent = mWebView.parent as ViewGroup
        parent.removeView(mWebView)
        mWebView.tag = null
        clearHistory()
        mWebView.destroy()
    }

    /**
     * clearCache(false) clears only the in-memory cache and keeps the disk cache.
     */
    private fun clearHistory() {
        mWebView.clearCache(false)
        mWebView.clearHistory()
    }

    override fun getWebView(): DWebView {
        return mWebView
    }

    /**
     * The event is posted sticky only after the user confirms the dialog, so a subscriber that
     * registers later still receives it.
     */
    override fun gotoUserLogin(payload: String) {
        showUserLoginHintDialog {
            val event = StickyUserLoginDeepLinkEvent(payload)
            event.position = 1
            appContext.eventBusService.postSticky(event);
        }
    }

    private fun loadMallUrl(){
        // History is cleared first, so the back key cannot return to pages from an earlier load.
        clearHistory()
        val url: String? = mTokenRedirectMallH5
        mWebView.loadUrl(url!!)
    }

    inner class CustomChromeClient : WebChromeClient() {
        /**
         * Returning true marks every JavaScript prompt as handled, so the WebView shows no prompt
         * dialog.
         */
        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The image block set in initView is lifted once loading completes.
            if (newProgress >= 100) {
                view.settings.blockNetworkImage = false
            }
        }
    }
}
