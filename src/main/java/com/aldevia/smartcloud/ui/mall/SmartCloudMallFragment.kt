/*
 * Shows the mall web page in a DWebView that the fragment builds, configures and places in a
 * container when the view is first set up. Loading is driven by refreshMallToken: it fetches a
 * fresh token and, on success, loads a redirect URL that carries the token, the current user id
 * and any pending deep-link parameters. Failure or missing data shows an empty view, and clicking
 * that view retries. The WebViewClient catches payment and app schemes and hands WeChat and Alipay
 * URLs to outside apps, keeping a WXH5PayHandler across two navigations. Lifecycle callbacks
 * pause, resume and finally tear down the web view, and a file-chooser callback is held until the
 * activity result arrives.
 */
package com.aldevia.smartcloud.ui.mall

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import cn.aldevia.base.utils.ViewUtil
import cn.aldevia.base.widgets.CommonEmptyView
import cn.aldevia.core.common.events.StickyUserLoginDeepLinkEvent
import cn.aldevia.lib.android.foundation.XLog
import cn.aldevia.lib.android.foundation.XToast
import cn.aldevia.lib.android.rx.XSchedulers
import cn.aldevia.user.UserInfo

import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.SmartCloudApplication
import com.aldevia.smartcloud.SmartCloudConfig
import com.aldevia.smartcloud.core.common.bean.MallDeepLinkParameter
import com.aldevia.smartcloud.ui.base.SmartCloudBaseFragment
import com.aldevia.smartcloud.ui.utils.WXH5PayHandler
import com.aldevia.smartcloud.ui.utils.lazyFindView

import java.util.concurrent.atomic.AtomicBoolean

import wendu.dsbridge.DWebView

class SmartCloudMallFragment : SmartCloudBaseFragment(), MallContract {
    private val TAG = "SmartCloudMallFragment"

    /**
     * Read lazily from the application config; the cast throws ClassCastException if that config
     * is not a SmartCloudConfig.
     */
    private val mTokenRedirectMallH5 by lazy {
        (SmartCloudApplication.getInstance().appConfig as SmartCloudConfig).tokenRedirectMallH5
    }
    /**
     * Used only by onBackPressed, to decide when back should leave the fragment instead of walking
     * web history.
     */
    private val mMallH5 by lazy {
        (SmartCloudApplication.getInstance().appConfig as SmartCloudConfig).mallH5
    }

    private val mWebViewContainer: FrameLayout by lazyFindView(R.id.fl_container)
    private val emptyView: CommonEmptyView by lazyFindView(R.id.view_common_empty)
    /**
     * Created lazily with requireContext, so the first access must come after the fragment is
     * attached; initView is that first access.
     */
    private val mWebView: DWebView by lazy {
        DWebView(requireContext())
    }
    private val mDsBridgeJavascriptObject: DsBridgeJavascriptObject by lazy {
        DsBridgeJavascriptObject()
    }
    /**
     * Flipped once from false to true in autoRefreshPage, so the first token load runs once,
     * whether initView or onVisibilityChanged reaches it first.
     */
    private val isInit: AtomicBoolean = AtomicBoolean(false)
    /**
     * Keeps the progress dialog hidden on the very first token refresh only; later refreshes, such
     * as an empty-view retry, show it.
     */
    private val firstShowProgress: AtomicBoolean = AtomicBoolean(true)
    /**
     * Set when a WeChat H5 pay URL is seen and checked on the next navigation, which always clears
     * it, whether or not that navigation is the redirect.
     */
    private var mWXH5PayHandler: WXH5PayHandler? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_cloud_mall
    }

    override fun initView() {
        super.initView()
        emptyView.setOnViewClickListener { v, state, error -> refreshMallToken() }
        // The JavaScript object receives the fragment before it is registered with the web view.
        mDsBridgeJavascriptObject.onCreate(this)
        mWebView.apply {
            addJavascriptObject(mDsBridgeJavascriptObject, null)
            webChromeClient = CustomChromeClient()
            settings.apply {
                javaScriptEnabled = true
                allowUniversalAccessFromFileURLs = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                defaultTextEncodingName = "UTF-8"
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccess = false
                allowFileAccessFromFileURLs = false

                // 启用地理定位
                setGeolocationEnabled(true)
                // getDir creates the directory if it is missing, under the app's private storage.
                val dir = requireContext().getDir("database", Context.MODE_PRIVATE).path
                // 设置定位的数据库路径
                setGeolocationDatabasePath(dir)
                // 开启DOM storage API功能
                domStorageEnabled = true
                //开启application Cache功能
                setAppCacheEnabled(true)
                databaseEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                // Images stay blocked until CustomChromeClient sees progress reach 100, so text
                // renders first.
                blockNetworkImage = true
            }
        }
        // Remote WebView debugging is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                XLog.e(TAG, "shouldOverrideUrlLoading(url = $url)")
                // The WeChat H5 pay check runs before any scheme test; a new handler replaces any
                // earlier one, and its pay result decides whether loading is overridden.
                if (WXH5PayHandler.isWXH5Pay(url)) {
                    mWXH5PayHandler = WXH5PayHandler()
                    return mWXH5PayHandler!!.pay(url)
                }
                var hitTestResult: WebView.HitTestResult? = null
                // If no activity handles the weixin scheme, the mall is reloaded with a fresh
                // token and a toast asks the user to install WeChat; returning true either way
                // keeps the WebView from loading the scheme itself.
                if (url!!.startsWith("weixin://wap/pay?")) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        baseActivity.startActivity(intent)
                    } catch (e: Exception) {
                        view?.post { refreshMallToken() }
                        XToast.toast(requireContext(), "未检测到微信客户端，请安装后重试。")
                    }
                    return true
                }
                // The navigation that follows a WeChat H5 pay uses up the handler: if it is the
                // redirect URL, redirect() decides the result; otherwise the handler is dropped
                // and the checks go on.
                if (mWXH5PayHandler != null) {
                    if (mWXH5PayHandler!!.isRedirectUrl(url)) {
                        val redirect = mWXH5PayHandler!!.redirect()
                        mWXH5PayHandler = null
                        return redirect
                    }
                    mWXH5PayHandler = null
                }
                // Alipay URLs go to the outside app through ACTION_VIEW; true is returned whether
                // or not the launch worked.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        baseActivity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dialogHelper.getDialogBuilder().autoDismiss(true).content("未检测到支付宝客户端，请安装后重试。")
                            .positiveText(R.string.confirm)
                    }
                    return true
                }
                // Web URLs return false so the WebView loads them; when the view reports no hit
                // test result, loadUrl is also called on it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    hitTestResult = view?.hitTestResult
                    if (hitTestResult == null && view != null) {
                        view?.loadUrl(url)
                    }
                    return false
                }
                // Any other scheme counts as handled, so nothing is loaded for it.
                return true
            }
        }
        mWebViewContainer.addView(mWebView)
        autoRefreshPage()
        ViewUtil.setViewStatusBarHeightPadding(mWebViewContainer)
    }


    /**
     * Becoming visible triggers autoRefreshPage, which does nothing once the first load has
     * started.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            autoRefreshPage()
        }
    }

    /**
     * If the current history entry's URL equals mMallH5 exactly, back goes to the base class.
     * Otherwise it steps back through web history when it can. For example, with history [mall
     * home, product page], the product page is current, so goBack runs and true is returned.
     */
    override fun onBackPressed(): Boolean {
        var itemAtIndex: WebHistoryItem? = null
        val webBackForwardList = mWebView.copyBackForwardList()
        if (webBackForwardList != null && webBackForwardList.size != 0) {
            itemAtIndex = webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex)
        }
        return if (itemAtIndex != null && TextUtils.equals(mMallH5, itemAtIndex.url)) {
            super.onBackPressed()
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack()
                true
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun autoRefreshPage() {
        if (isInit.compareAndSet(false, true)) {
            refreshMallToken()
        }
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers and pauseTimers act on all WebViews in the process, not just this one.
        mWebView.onResume()
        mWebView.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
        mWebView.pauseTimers()
    }

    /**
     * Teardown detaches the web view from its parent and clears it before destroy. The cast
     * assumes initView already added the view to the container.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDsBridgeJavascriptObject.onDestroy()
        mWebView.removeAllViews()
        val parent = mWebView.getParent() as ViewGroup
        parent.removeView(mWebView)
        mWebView.tag = null
        clearHistory()
        mWebView.destroy()
    }

    // 文件选择结果回调
    var uploadMessage: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseResult gives null on cancel, so the page sees no files; the callback is then
        // cleared so it is answered once. Any other request code shows the upload-failure toast.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null)
                return
            uploadMessage!!.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode, data
                )
            )
            uploadMessage = null
        } else {
            XToast.toast(requireContext(), "Failed to Upload Image")
        }
    }

    /**
     * An inner class so it can reach the fragment's uploadMessage and startActivityForResult.
     */
    open inner class CustomChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress >= 100) {
                view.settings.blockNetworkImage = false
            }
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            // Returning true marks the prompt as handled, so the WebView shows no dialog of its
            // own.
            XLog.e(TAG, "onJsPrompt(url = $url)")
            return true
        }

        override fun onShowFileChooser(
            mWebView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // A callback still pending is answered with null first, since the WebView expects each
            // callback to get exactly one answer.
            if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(null)
                uploadMessage = null
            }
            uploadMessage = filePathCallback
            val intent = fileChooserParams.createIntent()
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE)
            } catch (e: ActivityNotFoundException) {
                // On failure the callback is dropped and false is returned, telling the WebView
                // that no chooser was shown.
                uploadMessage = null
                XToast.toast(requireContext(), "Cannot Open File Chooser")
                return false
            }

            return true
        }
    }

    private fun hideErrorView() {
        emptyView.visibility = View.GONE
    }

    private fun showErrorView() {
        emptyView.visibility = View.VISIBLE
    }

    /**
     * clearCache(false) clears only the in-memory cache and keeps disk files; clearing history
     * before each token load keeps back navigation from reaching earlier sessions.
     */
    private fun clearHistory() {
        mWebView.clearCache(false)
        mWebView.clearHistory()
    }

    override fun getWebView(): DWebView {
        return mWebView
    }

    override fun finishActivity() {
    }

    /**
     * In the reqSuccess step the error view is hidden and progress is shown, except on the first
     * call. onFinal always hides progress. A null result.result changes neither the page nor the
     * error view. An empty token, no current user, or a user id of 0 shows the error view.
     */
    override fun refreshMallToken() {
        smartCloudContext
            .xLinkUserModule
            .refreshSingleToken()
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                hideErrorView()
                if (!firstShowProgress.get()) {
                    dialogHelper.showProgress()
                }
                firstShowProgress.set(false)
            }
            .success { result ->
                result.result?.let {
                    val userInfo = UserInfo.getCurrentUserInfo()
                    if (!TextUtils.isEmpty(it.token) &&
                            userInfo != null &&
                            userInfo.userId != 0L) {
                        clearHistory()
                        mWebView.loadUrl(getTokenRedirectMallH5Url(it.token, userInfo.userId))
                    } else {
                        showErrorView()
                    }
                }
            }
            .fail { showErrorView() }
            .onFinal { dialogHelper.hideProgress() }
            .subscribe()
    }

    override fun setTitle(title: String?) {
    }

    /**
     * With token "abc" and user id 42 this gives mTokenRedirectMallH5 +
     * "?token=abc&app_user_id=42". The token is appended as is, while deep-link parameters pass
     * through encodeURIComponent. The sticky login event is removed on read, so its parameters
     * reach only one load.
     */
    fun getTokenRedirectMallH5Url(token: String, userId: Long): String {
        val builder = StringBuilder()
        builder.append("?token=")
            .append(token)
            .append("&app_user_id=")
            .append(userId)
        val sticky = appContext.eventBusService.getSticky(StickyUserLoginDeepLinkEvent::class.java)
        if (sticky != null) {
            appContext.eventBusService.removeSticky(StickyUserLoginDeepLinkEvent::class.java)
            val deepLinkParameter = MallDeepLinkParameter.getMallDeepLinkParameter(sticky.payload)
            if (deepLinkParameter != null) {
                builder.append("&").append(deepLinkParameter.encodeURIComponent())
            }
        }
        return mTokenRedirectMallH5 + builder.toString()
    }

    companion object {
        /**
         * Matched in onActivityResult to route the file-chooser result.
         */
        const val REQUEST_SELECT_FILE = 100
        /**
         * Arguments are set to an empty bundle; nothing in this class reads them.
         */
        fun getInstance(): SmartCloudMallFragment {
            val bundle = Bundle()
            val fragment = SmartCloudMallFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
