/*
 * Base fragment that creates its presenter in onCreate, attaches it to this view and adds it as a
 * lifecycle observer in onCreateView, and drops it on detach. Tips, loading dialogs and page
 * navigation are forwarded to a BaseViewDelegate that is bound to the host activity in onAttach
 * and destroyed with the view. Back-stack helpers pop the host's support fragment manager and
 * finish the activity when nothing is popped. Results go to the target fragment through a direct
 * onActivityResult call. A touch listener is registered on a BaseActivity host at once if
 * possible, or otherwise on the next attach.
 */
package cn.aldevia.base.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver

import butterknife.ButterKnife

import cn.aldevia.base.BaseApplication
import cn.aldevia.base.R
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.activity.BaseFragmentActivity
import cn.aldevia.base.contract.BaseContract
import cn.aldevia.base.contract.BaseViewDelegate
import cn.aldevia.base.core.base.AppContext
import cn.aldevia.base.presenter.BasePresenter
import cn.aldevia.base.utils.LogUtil
import cn.aldevia.base.utils.ViewUtil
import cn.aldevia.base.widgets.CustomerToolBar
import cn.aldevia.lib.android.component.fragment.XFragment
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog
import cn.aldevia.lib.android.rx.RxResult

import com.berwin.cocoadialog.CocoaDialogAction

import java.util.HashMap

/**
 *
 * Fragment基类，实现了快捷的方法
 */
abstract class BaseFragment<P : BasePresenter<out BaseContract.BaseView>> : XFragment(), BaseContract.BaseView {
    /**
     * The accessors are exposed to Java as mPresenter() and setPresenter(...); the deprecation
     * only steers callers to getPresenter().
     */
    @Deprecated("//2020/6/15 Morgan-这个地方不是真的废弃掉，只是让外面直接引用这个变量的全部改成{@link #getPresenter()}方法")
    @get:JvmName("mPresenter")
    @set:JvmName("setPresenter")
    var mPresenter: P? = null

    /**
     * Set when a listener was given before a BaseActivity host was available, so that onAttach can
     * register it.
     */
    @Volatile
    private var lazyAttach = false
    /**
     * Cleared in onDestroyView, so saved events do not survive a recreated view.
     */
    private val mEventMap: HashMap<String, Any?> = HashMap()
    /**
     * Read publicly but written only by subclasses; setDefaultBackPressed turns it on.
     */
    open var isInterceptBackPressed = false
        protected set
    /**
     * Off by default; when on, onCreateView and checkUpdateFitSystemWindowsStatus sync the
     * activity content view's fitsSystemWindows with this page.
     */
    private var mIsCheckFitSystemWindows = false

    //保存View创建完的额状态
    private var mIsViewInit = false

    private val baseViewDelegate = BaseViewDelegate()

    private var touchListener: View.OnTouchListener? = null
    /**
     * When true, onBackPressed pops this fragment instead of using the default handling.
     */
    private var mIsDefaultBackPressed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per onCreate and may be null, in which case no presenter is attached or
        // registered.
        mPresenter = createPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        // Runs on every view creation, so a recreated view is attached again and the presenter is
        // added again as an observer of this fragment's lifecycle.
        mPresenter?.let {
            it.attachNewView(this)
            registerPresenter(it)
        }
        // Subclasses that return true from requestDelayBindView skip ButterKnife binding here.
        if (!requestDelayBindView()) {
            ButterKnife.bind(this, view)
        }
        if (mIsCheckFitSystemWindows) {
            // A null from isFitsSystemWindowEnable means following the inflated root's attribute.
            // For example, a null result, a root set to true and a container set to false switch
            // the container to true; equal values leave it untouched.
            var topPadding = isFitsSystemWindowEnable()
            if (topPadding == null) {
                topPadding = view.fitsSystemWindows
            }
            val containerView = ViewUtil.getActivityLayoutContentView(activity)
            if (containerView != null && topPadding != containerView.fitsSystemWindows) {
                ViewUtil.setContainerViewFitSystemWindows(containerView, topPadding)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is set only after initView returns, so setUserVisibleHint calls that arrive
        // earlier skip onFragmentVisibleChanged.
        initView(view, savedInstanceState)
        mIsViewInit = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // After super.onAttach the host activity is set, so the delegate is bound to it here.
        baseViewDelegate.onCreated(activity!!)

        // Registers a listener that setOnTouchListener could not register earlier.
        if (lazyAttach) {
            handleTouchListenerRegister(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        baseViewDelegate.onDestroy()

        mEventMap.clear()
    }

    override fun onDetach() {
        super.onDetach()

        // Has an effect only when a listener is set and the host is a BaseActivity.
        handleTouchListenerRegister(false)

        // A later onCreate builds a fresh presenter through createPresenter.
        mPresenter?.let {
            mPresenter = null
        }
    }

    open fun getPresenter(): P? {
        return mPresenter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (mIsViewInit) {
            onFragmentVisibleChanged(isVisibleToUser)
        }
    }


    override fun startActivity(intent: Intent) {
        // The application may take over the launch; when it does, nothing starts and no transition
        // runs. A null request code marks a plain start.
        if (BaseApplication.getInstance().interruptStartActivityForResult(context!!, intent, null)) {
            return
        }

        super.startActivity(intent)
        activity?.overridePendingTransition(R.anim.transition_right_in, R.anim.transition_left_out)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (BaseApplication.getInstance().interruptStartActivityForResult(context!!, intent, requestCode)) {
            return
        }

        super.startActivityForResult(intent, requestCode)
        activity?.overridePendingTransition(R.anim.transition_right_in, R.anim.transition_left_out)
    }

    override fun showTipMsg(tipMsg: String?) {
        baseViewDelegate.showTipMsg(tipMsg)
    }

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

    /**
     * Does not pop anything itself. It finds the fragment that shows after this one leaves, by tag
     * if given or else by the topmost back-stack entry that is not this page, and reapplies that
     * fragment's fit-system-window setting.
     */
    fun popBackStackWithActivityFitSystemWindowSettingChanged(act: FragmentActivity?, targetTag: String?) {
        if (act != null) {
            var lastFragment: Fragment? = null
            if (targetTag != null) {
                lastFragment = act!!.getSupportFragmentManager().findFragmentByTag(targetTag)
            } else {
                lastFragment = getLastFragmentInBackStackEntry(act, this)
            }
            if (lastFragment != null) {
                LogUtil.e(("哈哈哈------------ 获取到了上一个返回的页面 " + targetTag + "  fragment=") + lastFragment.javaClass.getSimpleName())
                ViewUtil.processFragmentFitSystemWindow(lastFragment, act)
            }
        }
    }

    /**
     * 检查是否是最后一个fragment,如果是就finish当前activity
     */
    fun checkIfIsLastFragmentAndFinish(act: FragmentActivity?): Boolean {
        // An entry count of 0 or 1 means this page is the last one. For example, with one entry
        // the activity is finished and true is returned.
        if (act != null) {
            val backCount = act!!.getSupportFragmentManager().getBackStackEntryCount()
            if (backCount <= 1) {
                act.finish()
                return true
            }
        }

        return false
    }

    /**
     * 默认true 控制当前页面是否是fitsSystemWindow
     */
    open fun isFitsSystemWindowEnable(): Boolean? {
        // Returning null defers to the layout root's own fitsSystemWindows value.
        return true
    }

    /**
     * Same sync as in onCreateView, but it reads view!!, so it must only be called while the view
     * exists.
     */
    protected fun checkUpdateFitSystemWindowsStatus() {
        if (mIsCheckFitSystemWindows) {
            var topPadding = isFitsSystemWindowEnable()
            if (topPadding == null) {
                topPadding = view!!.fitsSystemWindows
            }
            val containerView = ViewUtil.getActivityLayoutContentView(activity)
            if (containerView != null && topPadding != containerView.fitsSystemWindows) {
                ViewUtil.setContainerViewFitSystemWindows(containerView, topPadding)
            }
        }
    }

    /**
     * Must be set before onCreateView for the first sync to happen.
     */
    fun setCheckFitsSystemWindowState(check: Boolean) {
        mIsCheckFitSystemWindows = check
    }

    /**
     * A null listener can never be registered and clears the pending flag. A non-null one is
     * registered later, in onAttach, if there is no BaseActivity host yet.
     */
    fun setOnTouchListener(listener: View.OnTouchListener?) {
        touchListener = listener

        if (!handleTouchListenerRegister(true)) {
            lazyAttach = listener != null
        }
    }

    open fun getCustomViewDialogBuilder(): MaterialDialog.Builder {
        return dialogHelper.dialogBuilder.customTitle(0, 0, 0)
    }

    fun showTipMsg(resId: Int) {
        baseViewDelegate.showTipMsg(resId)
    }

    fun finishActivity() {
        if (activity != null) {
            activity!!.finish()
        }
    }

    fun finishFragment() {
        innerFinishFragment(null)
    }

    fun finishFragmentWithResultOK(data: Intent?) {
        // Uses the request code given when this fragment's target was set.
        finishFragmentWithResult(targetRequestCode, Activity.RESULT_OK, data)
    }

    fun finishFragmentWithResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Pops first, then delivers the result synchronously. When no target fragment exists, the
        // result is dropped.
        finishFragment()
        setFragmentResult(requestCode, resultCode, data)
    }

    /**
     * Entry 0 is the oldest back-stack entry. If its name equals one of the given classes' simple
     * names, the stack is popped to and including it, and the method returns true. For example,
     * with stack [A, B, C] and A passed, all three entries are popped. Otherwise only this
     * fragment is popped. Data is sent only when the stack is not empty.
     */
    fun navigate2FragmentBeforeTargetWithResult(data: Intent?, vararg clazzs: Class<out BaseFragment<BasePresenter<BaseContract.BaseView>>>): Boolean {
        val lastEntry = getBackStackEntryAt(0)
        if (lastEntry == null) {
            finishFragment()
        } else {
            val name = lastEntry.name
            if (data != null) {
                setFragmentResultOK(data)
            }
            for (clazz in clazzs) {
                if (clazz.getSimpleName() == name) {
                    navigate2FragmentBeforeTarget(name)
                    return true
                }
            }

            finishFragment()
        }

        return false
    }

    fun getActivityAsBaseActivity(): BaseActivity<*> {
        // The unchecked host cast throws ClassCastException when the activity is not of this type;
        // the same holds below.
        return activity as BaseActivity<*>
    }

    fun getActivityAsFragmentActivity(): BaseFragmentActivity<*> {
        return activity as BaseFragmentActivity<*>
    }

    //region AppContext
    open fun getAppContext(): AppContext {
        return getBaseActivity().appContext
    }


    //endregion

    override fun onBackPressed(): Boolean {
        // Consumes the event whenever default back pressing has been enabled.
        return if (mIsDefaultBackPressed) {
            finishFragment()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns true only when a listener exists and the host is a BaseActivity, for both
     * registering and unregistering.
     */
    private fun handleTouchListenerRegister(register: Boolean): Boolean {
        if (touchListener != null) {
            val activity = activity
            if (activity is BaseActivity<*>) {
                if (register) {
                    (activity as BaseActivity<*>).registerDispatchTouchListeners(touchListener)
                } else {
                    (activity as BaseActivity<*>).unregisterDispatchTouchListener(touchListener)
                }
                return true
            }
        }

        return false
    }

    private fun innerFinishFragment(targetTag: String?) {
        val activity = activity
        if (activity != null) {
            //回到上一个Fragment
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard before popping, while the view's window token is still valid.
            if (view != null) {
                imm.hideSoftInputFromWindow(view!!.windowToken, 0)
            }

            try {
                // Without a tag only the top entry is popped; with a tag everything down to and
                // including that entry is popped. If nothing is popped, the activity is finished.
                val popped = if (targetTag == null) activity.getSupportFragmentManager().popBackStackImmediate() else activity.getSupportFragmentManager().popBackStackImmediate(targetTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                if (!popped) {
                    activity.finish()
                }
            } catch (e: IllegalStateException) {

                LogUtil.e("popBackCurrent error " + e.message)
                // FragmentManager throws this while it is already executing transactions. In that
                // case the child manager is popped instead, and the activity is finished if that
                // pops nothing; other IllegalStateExceptions are only logged.
                if (e.message != null && e.message!!.contains("executing transactions")) {
                    if (!childFragmentManager.popBackStackImmediate()) {
                        activity.finish()
                    }
                }
            }

        }
    }

    protected fun initToolbarAsFinishFragment(toolBar: CustomerToolBar) {
        toolBar.setOnLeftItemClick { finishFragment() }
    }

    /**
     * May return null, which disables presenter attach and lifecycle registration.
     */
    protected abstract fun createPresenter(): P?

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView(view: View?, savedInstanceState: Bundle?)

    protected fun registerPresenter(presenter: BasePresenter<*>?) {
        presenter?.let {
            // Throws ClassCastException if the presenter does not implement LifecycleObserver.
            lifecycle.addObserver(it as LifecycleObserver)
        }
    }

    protected open fun getTargetBindViewHolder(): Any {
        return this
    }

    @Deprecated("使用onVisibilityChanged去代替")
    protected open fun onFragmentVisibleChanged(isVisible: Boolean) {

    }

    protected fun setDefaultBackPressed() {
        // Both flags are set together so the back press is intercepted and answered by popping
        // this fragment.
        isInterceptBackPressed = true
        mIsDefaultBackPressed = true
    }

    protected fun getBackStackEntryAt(index: Int): FragmentManager.BackStackEntry? {
        val activity = activity
        // Returns null with no activity or an index past the end; for example, index 0 on an empty
        // stack gives null.
        return if (activity != null && activity.getSupportFragmentManager().getBackStackEntryCount() > index) {
            activity.getSupportFragmentManager().getBackStackEntryAt(index)
        } else null

    }

    protected fun getLastFragmentInBackStackEntry(act: FragmentActivity?, currentPage: Fragment?): Fragment? {
        if (act != null) {
            // Walks down from the top entry and uses each entry's name as a fragment tag. With
            // stack [A, B] and current page B, it returns A. A failed tag lookup returns null at
            // once instead of continuing the walk.
            val backCount = act!!.getSupportFragmentManager().getBackStackEntryCount()
            if (backCount > 0) {
                var i = backCount - 1
                while (i >= 0) {
                    val backStackEntry = act!!.getSupportFragmentManager().getBackStackEntryAt(i)
                    val lastFragment = act!!.getSupportFragmentManager().findFragmentByTag(backStackEntry.name)
                    if (currentPage == null || lastFragment !== currentPage) {
                        return lastFragment
                    }
                    i--
                }
            }
        }
        return null
    }

    protected fun navigate2FragmentBeforeTarget(targetTag: String?) {
        // Pops to and including the entry tagged targetTag.
        innerFinishFragment(targetTag)
    }

    /**
     * fragment通信
     *
     * @param data
     */
    protected fun setFragmentResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false when there is no target fragment, so the result is lost.
        if (getTargetFragment() == null) {
            return false
        }

        targetFragment!!.onActivityResult(requestCode, resultCode, data)
        return true
    }

    protected fun setFragmentResultOK(data: Intent?): Boolean {
        return setFragmentResult(targetRequestCode, Activity.RESULT_OK, data)
    }


    fun checkPermission(permission: String?): Boolean {
        // Both !! operators throw when the fragment is detached or the permission is null.
        return ActivityCompat.checkSelfPermission(activity!!, permission!!) == PackageManager.PERMISSION_GRANTED
    }

    @Synchronized
    protected fun saveEvent(key: String, value: Any?) {
        mEventMap[key] = value
    }

    @Synchronized
    protected fun handleEvent(runnable: Runnable) {
        runnable.run()
    }

    protected fun <T> getEventObject(key: String): T {
        // Unchecked cast: a missing key gives null, and a wrong T only fails where the value is
        // used.
        return mEventMap[key] as T
    }

    protected fun <T> getAndRemoveEventObject(key: String): T {
        return mEventMap.remove(key) as T
    }

    protected fun hasEvent(key: String): Boolean {
        // Tells a key stored with a null value apart from a missing key.
        return mEventMap.containsKey(key)
    }

    protected open fun getBaseActivity(): BaseActivity<*> {
        return xActivity as BaseActivity<*>
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Defaults to not handling the key.
        return false
    }

    @Deprecated("转为kotlin后使用viewBinding，不再使用")
    protected open fun requestDelayBindView(): Boolean {
        // Returning true skips ButterKnife binding in onCreateView.
        return false
    }

    open fun toastError(result: RxResult<*>) {
        // Error display is handled by the host BaseActivity.
        getBaseActivity().toastError(result)
    }
}
