/*
 * Base screen for the app, generic over a presenter that it creates, attaches to itself, registers
 * as a lifecycle observer and detaches in onDestroy. onCreate works in a fixed order: it restarts
 * the app if the app context has not started, installs the dialog factory, inflates the layout,
 * applies status-bar and fits-system-windows settings, binds views, sets up the presenter, then
 * calls initView only on a fresh launch. dispatchTouchEvent swallows rapid repeat taps, hides the
 * keyboard on taps outside a focused EditText, and then feeds each event to registered listeners.
 * View-contract calls are forwarded to one BaseViewDelegate, and activity launches first pass
 * through the application's interception hook.
 */
package cn.aldevia.base.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.app.ActivityCompat

import butterknife.ButterKnife

import cn.aldevia.base.BaseApplication
import cn.aldevia.base.R
import cn.aldevia.base.contract.BaseContract
import cn.aldevia.base.contract.BaseViewDelegate
import cn.aldevia.base.core.base.AppContext
import cn.aldevia.base.presenter.BasePresenter
import cn.aldevia.base.utils.LightStatusBarUtils
import cn.aldevia.base.utils.ViewUtil
import cn.aldevia.lib.android.component.activity.XActivity
import cn.aldevia.lib.android.component.helper.DialogHelper
import cn.aldevia.lib.android.component.widget.dialog.GravityEnum
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog
import cn.aldevia.lib.android.component.widget.dialog.XMaterialDialog
import cn.aldevia.lib.android.foundation.XErrorMsgHelper
import cn.aldevia.lib.android.foundation.XLog
import cn.aldevia.lib.android.foundation.XToast
import cn.aldevia.lib.android.rx.RxResult

import com.berwin.cocoadialog.CocoaDialogAction

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 基类
 */
abstract class BaseActivity<P : BasePresenter<out BaseContract.BaseView>> : XActivity(), BaseContract.BaseView {

    private val TAG = this.javaClass.simpleName

    /**
     * Time window in milliseconds; two ACTION_DOWN events this close together count as a repeat
     * tap.
     */
    private val ON_CLICK_JITTER_TIME = 500

    private val baseViewDelegate = BaseViewDelegate()

    protected var presenter: P? = null

    /**
     * Timestamp of the last call to isFastDoubleClick, refreshed on every call and not only on
     * accepted taps.
     */
    private var mLastClickTime: Long = 0

    /**
     * Set after a tap has been swallowed, so the next quick tap goes through; without it, steady
     * fast tapping would block every touch.
     */
    private var mLastIntercept = false

    private var hideKeyListener: HideKeyListener? = null

    /**
     * Null until the first status-bar update, so the first setStatusBarColor call always applies
     * the mode.
     */
    private var statusBarDarkTextMode: Boolean? = null

    /**
     * Compares the current time with the previous call, e.g. downs at 1000 ms and 1400 ms give 400
     * ≤ 500, so true. The first call compares against 0 and returns false.
     */
    open fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - mLastClickTime
        mLastClickTime = time
        return timeD <= ON_CLICK_JITTER_TIME
    }

    protected abstract fun createPresenter(): P?
    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected open fun needAppContextStart(): Boolean = true
    /**
     * Returning null leaves the content container's fitsSystemWindows setting unchanged.
     */
    protected open fun isFitsSystemWindowEnable(): Boolean? = null
    protected open fun isDarkMode(): Boolean = true
    protected open fun onEnableClickJitter(): Boolean = true
    /**
     * Not open, so subclasses cannot turn off keyboard auto-hide.
     */
    fun isAutoHideKeyboard(): Boolean = true
    open fun needInterruptActivity(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // restartApp relaunches the launcher task and kills this process, so a screen opened
        // before app start-up does not run on uninitialised state.
        if (needAppContextStart() && !appContext.isStarted) {
            // app未启动
            restartApp()
        }

        setDialogFactory(object : DialogHelper.DialogFactory {
            // Progress dialog on a transparent background that never closes on an outside touch;
            // only the caller's cancelable flag lets the back key close it.
            override fun progressDialog(
                activity: XActivity,
                title: String?,
                content: String?,
                cancelable: Boolean
            ): MaterialDialog {
                return XMaterialDialog.Builder(activity)
                    .with(activity)
                    .theme(R.style.Dialog_Progress)
                    .setMaterialDesign(false)
                    .autoDismiss(false)
                    .canceledOnTouchOutside(false)
                    .cancelable(cancelable)
                    .content(content)
                    .backgroundColor(Color.TRANSPARENT)
                    .customView(R.layout.dialog_progress, false)
                    .customContentId(R.id.tv_progress_dialog_content)
                    .contentColorRes(R.color.default_text_color)
                    .build()
            }

            // Shared builder with a centred title and content, white background and fixed button
            // colours; it cannot be cancelled by default.
            override fun baseDialogBuilder(activity: XActivity): XMaterialDialog.Builder {
                val builder = XMaterialDialog.Builder(activity)
                    .with(activity)
                builder.with(activity)
                    .setMaterialDesign(false)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .customView(R.layout.dialog_customview, false)
                    .customContentId(R.id.tv_dialog_content)
                    .customTitle(R.id.tv_custom_title, R.id.cl_custom_title_frame, 0)
                    .titleColorRes(R.color.textTitleCenter)
                    .titleGravity(GravityEnum.CENTER)
                    .contentGravity(GravityEnum.CENTER)
                    .contentColorRes(R.color.colorText)
                    .backgroundColorRes(R.color.colorWhite)
                    .setTitleLayoutBackground(R.color.colorWhite)
                    .setButtonBackgroundLayoutColor(Color.WHITE)
                    .negativeColor(Color.parseColor("#FF9091A0"))
                    .positiveColor(Color.parseColor("#FF566EFF"))
                return builder
            }
        })
        // The layout must be inflated before the content-view lookup and ButterKnife.bind, since
        // both need its views.
        setContentView(getLayoutId())
        resetStatusBarColor()
        val fitsSystemWindow = isFitsSystemWindowEnable()
        if (fitsSystemWindow != null) {
            ViewUtil.getActivityLayoutContentView(this)?.let {
                ViewUtil.setContainerViewFitSystemWindows(it, fitsSystemWindow)
            }
        }
        ButterKnife.bind(this)
        baseViewDelegate.onCreated(this)
        // The presenter may be null; when present it is attached to this view first and then
        // follows the activity lifecycle as an observer.
        presenter = createPresenter()
        if (presenter != null) {
            presenter!!.attachNewView(this)
            lifecycle.addObserver(presenter!!)
        }

        // initView runs only on a fresh creation; a recreation from saved state restarts the whole
        // application instead.
        if (savedInstanceState == null) {
            initView()
        } else {
            BaseApplication.getInstance().restartApp()   //重启
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the presenter here stops it from reaching the view after destruction.
        presenter?.detachView()
        baseViewDelegate.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (onEnableClickJitter()) {
            // With taps at 0, 300 and 600 ms, the down at 300 is swallowed and the flag is set;
            // the down at 600 is within 500 ms again, but the flag lets it through and clears the
            // flag.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                XLog.i(TAG, "click time $mLastClickTime")
                if (isFastDoubleClick() && !mLastIntercept) {
                    XLog.i(TAG, "click jitter time.")
                    mLastIntercept = true
                    return true
                }
                mLastIntercept = false
            }
        }
        // Runs only when the down was not swallowed above; the listener is told after the keyboard
        // is hidden.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isAutoHideKeyboard() && isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view?.windowToken)
                hideKeyListener?.onKeyHide()
            }
        }
        // Listeners see the event only after normal dispatch and get a null view; their return
        // values do not change the result.
        val result = super.dispatchTouchEvent(ev)
        touchListeners?.forEach {
            it.onTouch(null, ev)
        }
        return result
    }

    /**
     * Created lazily as a CopyOnWriteArrayList, so listeners can be removed while
     * dispatchTouchEvent is iterating.
     */
    private var touchListeners: MutableList<android.view.View.OnTouchListener>? = null
    /**
     * 监听dispatch事件分发是否有监听器进行监听
     *
     * 当dispatchTouchEvent事件返回true，则这里拦截不触发
     */
    fun registerDispatchTouchListeners(listener: android.view.View.OnTouchListener?) {
        // A null listener is ignored; adding the same listener twice makes it fire twice per
        // event.
        listener?.also {
            touchListeners ?: also { touchListeners = CopyOnWriteArrayList() }
            touchListeners!!.add(it)
        }
    }

    fun unregisterDispatchTouchListener(listener: android.view.View.OnTouchListener?) {
        // Does nothing if no listener was ever registered or the argument is null.
        touchListeners?.takeIf { listener != null }?.also {
            it.remove(listener)
        }
    }

    open val customViewDialogBuilder: MaterialDialog.Builder
        get() = getDialogHelper().dialogBuilder.customTitle(0, 0, 0)

    override fun showLoading() {
        baseViewDelegate.showLoading()
    }

    override fun showLoading(cancel: Boolean) {
        baseViewDelegate.showLoading(cancel)
    }

    @Deprecated("")
    override fun showLoading(cancel: Boolean, tip: String?, btn1: String?, btn2: String?, listener1: CocoaDialogAction.OnClickListener?, listener2: CocoaDialogAction.OnClickListener?) {
        baseViewDelegate.showLoading(cancel, tip, btn1, btn2, listener1, listener2)
    }

    override fun hideLoading() {
        baseViewDelegate.hideLoading()
    }

    override fun startNewPage(intent: Intent) {
        baseViewDelegate.startNewPage(intent)
    }

    override fun finishPage() {
        baseViewDelegate.finishPage()
    }

    override fun showTipMsg(tipMsg: String?) {
        baseViewDelegate.showTipMsg(tipMsg)
    }

    fun showTipMsg(resId: Int) {
        baseViewDelegate.showTipMsg(resId)
    }

    override fun startActivity(intent: Intent) {
        // If the application's hook returns true, it has taken over the launch and the normal
        // start is skipped.
        if (needInterruptActivity()){
            if (BaseApplication.getInstance().interruptStartActivityForResult(this, intent, null)){
                // 拦截成功
                return
            }
        }
        super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (needInterruptActivity()){
            // Same interception as startActivity, but the request code is passed on; both branches
            // fall back to the normal start when the launch is not intercepted.
            if (BaseApplication.getInstance().interruptStartActivityForResult(this, intent, requestCode)){
                // 拦截成功
                return
            }
            super.startActivityForResult(intent, requestCode)
        }else{
            super.startActivityForResult(intent, requestCode)
        }
    }

    fun hideKeyboard(token: IBinder?) {
        // A null token, such as when no view has focus, hides nothing.
        token?.also {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun setOnHideKeyListener(hideKeyListener: HideKeyListener?) {
        this.hideKeyListener = hideKeyListener
    }

    interface HideKeyListener {
        fun onKeyHide()
    }

    /**
     * Passes true if any one of the permissions is granted, not all of them.
     */
    fun checkPermission(vararg permission: String): Boolean {
        return checkAnyPermissionGranted(*permission)
    }

    /**
     * With an empty argument list the loop never runs, so the result is true.
     */
    fun checkAllPermissionGranted(vararg permission: String): Boolean {
        if (permission.size == 1) {
            return ActivityCompat.checkSelfPermission(this, permission[0]) == PackageManager.PERMISSION_GRANTED
        }
        permission.forEach {
            if (ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * With an empty argument list the result is false.
     */
    fun checkAnyPermissionGranted(vararg permission: String): Boolean {
        if (permission.size == 1) {
            return ActivityCompat.checkSelfPermission(this, permission[0]) == PackageManager.PERMISSION_GRANTED
        }
        permission.forEach {
            if (ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    fun resetStatusBarColor() {
        setStatusBarColor(isDarkMode())
    }

    fun setStatusBarColor(isDarkText: Boolean) {
        // The utility is called only when the requested text mode differs from the last one
        // applied.
        if (statusBarDarkTextMode == null || statusBarDarkTextMode!! != isDarkText) {
            LightStatusBarUtils.setLightStatusBar(this, isDarkText)
            statusBarDarkTextMode = isDarkText
        }
    }

    protected fun isIntentValid():Boolean = isIntentValid(intent)

    protected fun isIntentValid(intent: Intent?): Boolean {
        // Counts as valid whenever an extras bundle exists, whatever its keys.
        return intent?.extras != null
    }

    /**
     * Uses strict bounds, so a touch on the edge counts as outside, e.g. an EditText at (100,200)
     * sized 300×50 keeps the keyboard for a touch at (150,220) but hides it at (150,300). A
     * focused view that is not an EditText never hides it.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    open fun toastError(result: RxResult<*>){
        // Error -1003 is dropped without a toast.
        if (result.error == -1003){
            return
        }
        val msg = result.message
        // A non-empty server message wins; otherwise the text is looked up from the error and
        // sub-error codes.
        if (!TextUtils.isEmpty(msg)) {
            XToast.toast(this, msg)
        }else{
            val msgCode = result.error
            val subMsgCode = result.subError
            val errorMsg = XErrorMsgHelper.getErrorMsg(this, msgCode, subMsgCode)
            XToast.toast(this, errorMsg)
        }
    }

    /**
     * A back-press finish goes through finishActivityLIRO.
     */
    override fun onActivityFinishByBackPress() {
        finishActivityLIRO()
    }

    // 获取Application
    open fun getAppApplication(): cn.aldevia.base.application.BaseApplication<AppContext> =
        application as cn.aldevia.base.application.BaseApplication<AppContext>

    // 获取APP绑定的上下文
    open val appContext: AppContext
        get() = getAppApplication().appContext as AppContext

    protected open fun restartApp() {
        // Builds a new-task intent for the launcher activity's component, then kills this process
        // so the app starts fresh.
        val intent = Intent.makeRestartActivityTask(
            (packageManager.getLaunchIntentForPackage(packageName) as Intent).component
        )
        startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
