/*
 * Hosts a general-purpose web page screen. It loads the URL passed in the launching intent into a
 * dsbridge DWebView, or a bundled asset page when none is given, and attaches a JavaScript bridge
 * object for the page to call. initView takes views from the view binding, creates the bridge
 * object, registers a QR-code handler, then builds and configures the web view in initWebView;
 * onDestroy undoes each of these steps. A WebViewClient and the inner CustomChromeClient turn page
 * events into activity behaviour: the progress dialog, toolbar title, finish event, and dialogs
 * for alerts, location prompts and SSL errors. File picking uses two callback paths, which
 * onActivityResult completes by request code.
 */
package cn.aldevia.tools.helper.h5

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity

import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.contract.BaseContract
import cn.aldevia.base.presenter.BasePresenter
import cn.aldevia.base.utils.DialogUtil
import cn.aldevia.base.utils.InputVerifyUtil
import cn.aldevia.base.utils.NetworkUtil
import cn.aldevia.base.utils.lazyFindView
import cn.aldevia.base.viewbinding.ActivityViewBindingProperty
import cn.aldevia.base.viewbinding.findRootView
import cn.aldevia.base.widgets.CommonEmptyView
import cn.aldevia.base.widgets.CustomerToolBar
import cn.aldevia.lib.android.foundation.XLog
import cn.aldevia.tools.R
import cn.aldevia.tools.contract.H5Contract
import cn.aldevia.tools.databinding.ActivityH5Binding
import cn.aldevia.tools.events.WebViewPageFinishEvent
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler

import org.greenrobot.eventbus.EventBus

import wendu.dsbridge.DWebView

/*
 * webview通用H5页面
 */
class H5PageActivity : BaseActivity<BasePresenter<BaseContract.BaseView>>(), H5Contract.View {
    /**
     * Created by initWebView and set to null in onDestroy; getWebView, onResume and onPause
     * dereference it with !!, so they need it to be set.
     */
    private var mWebView: DWebView? = null
    /**
     * When true, the toolbar's left item closes the screen directly instead of going through back
     * handling, which would first step back through web history.
     */
    private var mIsBack2Exit = false
    private var mIsShowTitle = false
    /**
     * Read from the KEY_TYPE extra; any non-zero value makes setRightBtn show the toolbar's right
     * item whatever value it gets.
     */
    private var mType = 0
    private var mIsShare = false
    /**
     * Overwritten with mLoadUrl whenever setShare runs.
     */
    var mShareUrl: String = "https://home.firefoxchina.cn/"
    var mShareTitle: String? = null
    /**
     * An empty value makes initWebView load the bundled asset index page instead.
     */
    private var mLoadUrl = ""
    private var mIsShowCloseWindow = false
    var mTopToolbar: CustomerToolBar? = null
    var mEtUrl: EditText? = null
    var mBtnToUrl: Button? = null
    var mWebViewContainer: FrameLayout? = null
    /**
     * Attached to the web view in initWebView, and released in onDestroy before the view is
     * destroyed.
     */
    private var mDsBridgeJavascriptObject: DsBridgeJavascriptObject? = null
    /**
     * The last URL reported by onPageFinished.
     */
    var mReloadUrl: String? = null
    var mViewEmpty: CommonEmptyView? = null
    private val ivCloseWindow: ImageView by lazyFindView(R.id.iv_close_window)
    /**
     * Taken from the H5_TITLE extra. While it is non-empty, setTitle ignores every title the page
     * reports, so the toolbar keeps this text.
     */
    private var mFixTitle: String? = null

    /**
     * File chooser callback for Android >= 5.0
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * File chooser callback for Android < 5.0
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Resolves the binding from the activity's root view, so it can only be read after the layout
     * from getLayoutId is in place.
     */
    val binding: ActivityH5Binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityH5Binding.bind(activity.findRootView())
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_h5
    }

    override fun needAppContextStart(): Boolean {
        // Falls back to the base class answer when the extra is absent; both enter overloads
        // always set it.
        return intent.getBooleanExtra(NEED_APP_CONTEXT_START, super.needAppContextStart())
    }

    /**
     * The order matters: the bridge object must exist before initWebView attaches it, and
     * initViewClickListener runs after mWebView has been created.
     */
    override fun initView() {
        mEtUrl = binding.etUrl
        mBtnToUrl = binding.btnToUrl
        mTopToolbar = binding.topToolbar
        mWebViewContainer = binding.flContainer
        mViewEmpty = binding.viewCommonEmpty
        mDsBridgeJavascriptObject = DsBridgeJavascriptObject()
        mDsBridgeJavascriptObject?.onCreate(this)
        // Paired with the unregisterHandler call at the end of onDestroy.
        QrCodeParserHandler.registerHandler(H5QrCodeParserHandler::class.java)
        initWebView()
        initViewClickListener()
    }

    /**
     * Throws if called before initWebView has run or after onDestroy has cleared the view.
     */
    override fun getWebView(): DWebView {
        return mWebView!!
    }

    override fun setTitle(title: String) {
        // Only page-reported titles go through here. A title that matches an HTTP URL is skipped,
        // so the toolbar keeps its previous text instead of showing a raw address. The update is
        // posted with runOnUiThread, so callers on other threads can use it.
        if (TextUtils.isEmpty(mFixTitle)) {
            if (!InputVerifyUtil.matchesHttpUrl(title)) {
                runOnUiThread { mTopToolbar!!.setCenterText(title) }
            }
        }
    }

    override fun getActivity(): FragmentActivity {
        return this
    }

    override fun finishActivity() {
        finishActivityLIRO()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code picks which callback to answer. REQUEST_SELECT_FILE comes from
        // onShowFileChooser on API 21 and later, and FILECHOOSER_RESULTCODE comes from the
        // openFileChooser overloads on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != REQUEST_SELECT_FILE) {
                return
            }
            if (uploadMessage == null) {
                return
            }
            // parseResult turns the picker result into a Uri array, or null when the user
            // cancelled, which tells the page that no file was chosen.
            uploadMessage!!.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    data
                )
            )
            // Cleared so that onShowFileChooser does not treat this callback as still pending.
            uploadMessage = null
        } else {
            // On older versions, any other request code shows a failure toast.
            if (requestCode != FILECHOOSER_RESULTCODE) {
                Toast.makeText(baseContext, "Failed to Upload Image", Toast.LENGTH_LONG).show()
                return
            }
            if (mUploadMessage == null) return
            // Stays null unless the picker returned RESULT_OK with data, so a cancel reports no
            // file to the page.
            var result: Uri? = null
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.data
            }
            mUploadMessage!!.onReceiveValue(result)
            mUploadMessage = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The teardown runs in order: release the bridge, detach the view from its container,
        // clear the in-memory cache (the false argument keeps disk files) and history, then
        // destroy it. The parent cast relies on the view having been added to mWebViewContainer.
        if (mWebView != null) {
            mDsBridgeJavascriptObject!!.onDestroy()
            mWebView?.removeAllViews()
            (mWebView!!.parent as ViewGroup).removeView(mWebView)
            mWebView?.tag = null
            mWebView?.clearCache(false)
            mWebView?.clearHistory()
            mWebView?.destroy()
            mWebView = null
        }
        QrCodeParserHandler.unregisterHandler(H5QrCodeParserHandler::class.java)
    }

    override fun handlerBackPressed(): Boolean {
        // Back first steps through the web view's own history. Only when there is nothing to go
        // back to does it fall through to the base activity's handling.
        if (mWebView != null && mWebView!!.canGoBack()) {
            mWebView?.goBack()
            return true
        }
        return super.handlerBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers and pauseTimers affect the JavaScript timers of every WebView in the
        // process, not just this one.
        mWebView!!.onResume()
        mWebView!!.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        mWebView!!.onPause()
        mWebView!!.pauseTimers()
    }

    private fun initWebView() {
        // Stays visible until the first onPageFinished hides it.
        dialogHelper.showProgress("", true)
        // Every setting below keeps its default when the intent is not valid or an extra is
        // missing.
        if (isIntentValid()) {
            val intent = intent
            mIsBack2Exit = intent.getBooleanExtra("H5_BACK_TO_EXIT", false)
            mIsShowTitle = intent.getBooleanExtra("H5_IS_SHOW_TITLE", false)
            mIsShowCloseWindow = intent.getBooleanExtra("H5_IS_SHOW_CLOSE_WINDOW", false)
            mType = intent.getIntExtra(KEY_TYPE, 0)
            mIsShare = intent.getBooleanExtra(KEY_SHARE, false)
            if (intent.hasExtra("H5_TITLE")) {
                mFixTitle = intent.getStringExtra("H5_TITLE")
            }
            if (intent.hasExtra("H5_URL")) {
                mLoadUrl = intent.getStringExtra("H5_URL").toString()
            }
        }
        // The close icon ends the screen no matter how much web history exists.
        ivCloseWindow.visibility = if (mIsShowCloseWindow) View.VISIBLE else View.GONE
        ivCloseWindow.setOnClickListener {
            finishActivity()
        }
        mTopToolbar!!.visibility = if (mIsShowTitle) View.VISIBLE else View.GONE
        // Shows the fixed title if there is one; otherwise the text starts empty until
        // onReceivedTitle supplies one.
        mTopToolbar!!.setCenterText(if (!TextUtils.isEmpty(mFixTitle)) mFixTitle else "")
        mTopToolbar!!.setOnLeftItemClick {
            if (mIsBack2Exit) {
                finishActivity()
            } else {
                onBackPressed()
            }
        }
        // Created in code and added to the container only after it is fully configured and its
        // first load has started.
        mWebView = DWebView(this)
        // The bridge object is registered with no namespace, so the page calls its methods by
        // their bare names.
        mWebView!!.addJavascriptObject(mDsBridgeJavascriptObject, null)
        mWebView!!.webChromeClient = CustomChromeClient()
        mWebView!!.settings.javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView!!.settings.allowUniversalAccessFromFileURLs = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        mWebView!!.settings.defaultTextEncodingName = "UTF-8"
        mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        //设置自适应屏幕，两者合用
        mWebView!!.settings.useWideViewPort = true //将图片调整到适合webview的大小
        mWebView!!.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        mWebView!!.settings.allowUniversalAccessFromFileURLs = true
        mWebView!!.settings.allowFileAccess = true
        mWebView!!.settings.allowFileAccessFromFileURLs = true
        mWebView!!.settings.setGeolocationEnabled(true)
        mWebView!!.settings.domStorageEnabled = true
        //设置缓存模式
        mWebView!!.settings.setAppCacheEnabled(true)
        mWebView!!.settings.databaseEnabled = true
        mWebView!!.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Network images are blocked until onProgressChanged reports 100, which lets the text
        // render first.
        mWebView!!.settings.blockNetworkImage = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        mWebView!!.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Runs on every finished page, including in-page navigations. It hides the progress
            // dialog, remembers the URL, hides the empty view when online, and posts an EventBus
            // event for listeners elsewhere.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dialogHelper.hideProgress()
                mReloadUrl = url
                XLog.e("javascript_url", "url = $url")
                showErrorView()
                EventBus.getDefault().post(WebViewPageFinishEvent())
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // For http and https URLs, returning false lets the web view load them itself.
                // When hitTestResult is null, it also calls loadUrl explicitly. Any other scheme
                // returns true, so the web view does not open it.
                return if (url?.startsWith("http:") == true || url?.startsWith("https:") == true) {
                    if (view?.hitTestResult == null) {
                        view?.loadUrl(url)
                    }
                    false
                } else {
                    true
                }
            }

            override fun onReceivedHttpError(view: WebView?,
                                             request: WebResourceRequest?,
                                             errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Blocks the load until the user chooses: "继续" calls proceed and loads the page
                // anyway, and "取消" cancels it.
                DialogUtil.alert(this@H5PageActivity,
                    "提示",
                    "ssl证书验证失败，请检测网络后重新打开",
                    false,
                    "继续",
                    "取消",
                    {
                        handler?.proceed()
                    },
                    {
                        handler?.cancel()
                    }).show()
            }
        }
        // Handles the hardware back key while the web view has focus, with the same history-first
        // rule as handlerBackPressed. Returning false passes the key on.
        mWebView?.setOnKeyListener { _, keyCode, event ->
            val isBackPressed =
                event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
            if (isBackPressed) {
                if (mWebView!!.canGoBack()) {
                    mWebView!!.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
        // With no URL extra, the page bundled in assets is shown.
        if (TextUtils.isEmpty(mLoadUrl)) {
            mWebView!!.loadUrl("file:///android_asset/index.html")
        } else {
            mWebView?.loadUrl(mLoadUrl)
        }
        mWebViewContainer?.addView(mWebView)
    }

    fun setRightBtn(value: String) {
        // With mType at zero, the right item is kept only in share mode or when value is non-empty
        // and not the literal text "null". For example, value "null" with mIsShare false hides the
        // item.
        if (mType != 0) {
            mTopToolbar!!.setRightItemVisibility(true)
        } else {
            if (mIsShare) {
                setShare(value)
            } else if (!TextUtils.isEmpty(value) && "null" != value) {
                setShare(value)
            } else {
                mTopToolbar!!.setRightItemVisibility(false)
            }
        }
    }

    private fun hideErrorView() {
        mViewEmpty?.visibility = View.GONE
    }

    private fun showErrorView() {
        // Hides the empty view only when the network is connected; when offline, its visibility
        // stays as it was.
        if (NetworkUtil.isNetworkConnected(this)) {
            hideErrorView();
        }
    }

    private fun setShare(value: String) {
        // Sets the share URL to the loaded URL.
        mShareUrl = mLoadUrl
    }

    fun initViewClickListener() {
        mBtnToUrl?.setOnClickListener {
            // Loads the typed address exactly as entered, with no scheme added or check made.
            mWebView!!.loadUrl(mEtUrl!!.text.toString())
        }
    }

    override fun createPresenter(): BasePresenter<BaseContract.BaseView>? {
        // This screen runs with no presenter.
        return null
    }

    open inner class CustomChromeClient : WebChromeClient() {
        override fun onReceivedIcon(view: WebView, icon: Bitmap) {
            super.onReceivedIcon(view, icon)
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            // Passing false as the retain argument applies the choice only to this request, so the
            // origin is asked again next time.
            DialogUtil.alert(this@H5PageActivity,
                "提示",
                "$origin 请求获取您的位置信息",
                false,
                "允许",
                "拒绝",
                {
                    callback.invoke(origin, true, false)
                },
                {
                    callback.invoke(origin, false, false)
                }).show()
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onJsAlert(view: WebView,
                               url: String,
                               message: String,
                               result: JsResult
        ): Boolean {
            // Returning true tells the WebView that this alert is handled here. The dialog's
            // button confirms the result so the page script can continue.
            if (!TextUtils.isEmpty(message)) {
                DialogUtil.alert(this@H5PageActivity,
                    "提示",
                    message,
                    "ok",
                    "",
                    {
                        result.confirm()
                    },
                    null).show()
            }
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Lifts the image block set in initWebView once loading completes.
            if (newProgress >= 100) {
                view.settings.blockNetworkImage = false
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // A title longer than 10 characters is cut to its first 11. For example, a
            // 15-character title shows 11 characters, and a 10-character title shows in full. The
            // fixed title, when present, takes precedence over the page title.
            if (TextUtils.isEmpty(mFixTitle)) {
                if (view.title!!.length > 10) {
                    setTitle(view.title?.substring(0, 11))
                } else {
                    setTitle(view.title)
                }
            } else {
                if (mFixTitle!!.length > 10) {
                    setTitle(mFixTitle!!.substring(0, 11))
                } else {
                    setTitle(mFixTitle)
                }
            }
            // The share title keeps the full, uncut title from this callback.
            mShareTitle = title
        }

        override fun onShowFileChooser(mWebView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            // A callback that is still pending is answered with null first, because each WebView
            // callback expects exactly one answer.
            if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(null)
                uploadMessage = null
            }
            uploadMessage = filePathCallback
            val intent = fileChooserParams.createIntent()
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE)
            } catch (e: ActivityNotFoundException) {
                // If no app can handle the picker intent, the stored callback is dropped.
                // Returning false then tells the WebView that no chooser was shown.
                uploadMessage = null
                Toast.makeText(baseContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
                return false
            }
            return true
        }

        /**
         * Older WebView versions call these openFileChooser overloads instead of
         * onShowFileChooser. All three limit the picker to images and use FILECHOOSER_RESULTCODE,
         * so onActivityResult answers mUploadMessage.
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
            mUploadMessage = uploadMsg
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            startActivityForResult(Intent.createChooser(intent, "File Browser"),
                FILECHOOSER_RESULTCODE)
        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
            mUploadMessage = uploadMsg
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            startActivityForResult(Intent.createChooser(intent, "File Browser"),
                FILECHOOSER_RESULTCODE)
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>?) {
            mUploadMessage = uploadMsg
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            startActivityForResult(Intent.createChooser(intent, "File Chooser"),
                FILECHOOSER_RESULTCODE)
        }

        /**
         * Leaves prompts to the default WebChromeClient behaviour.
         */
        override fun onJsPrompt(view: WebView,
                                url: String,
                                message: String,
                                defaultValue: String,
                                result: JsPromptResult): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }
    }

    companion object {
        const val KEY_TYPE = "key_type"
        const val KEY_SHARE = "key_share"
        /**
         * The request code for the older file picker path; it differs from REQUEST_SELECT_FILE so
         * onActivityResult can tell the two paths apart.
         */
        private const val FILECHOOSER_RESULTCODE = 2
        @JvmStatic
        fun enter(context: BaseActivity<*>, url: String) {
            enter(context, url, true)
        }

        @JvmStatic
        fun enter(context: BaseActivity<*>, url: String, needAppContextStart: Boolean) {
            // Sets only the URL extra, so the toolbar, close icon and share options all stay at
            // their defaults.
            val intent = Intent(context, H5PageActivity::class.java)
            intent.putExtra(NEED_APP_CONTEXT_START, needAppContextStart)
            intent.putExtra("H5_URL", url)
            context.startActivityRILO(intent)
        }

        const val NEED_APP_CONTEXT_START = "need_app_context_start"

        /**
         * 请求支持文件选择
         */
        const val REQUEST_SELECT_FILE = 100

        @JvmStatic
        fun buildIntent(context: Context?, bundle: Bundle?): Intent {
            val intent = Intent(context, H5PageActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            return intent
        }
    }
}
