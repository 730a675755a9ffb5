/*
 * Base fragment that inflates its layout once and returns the same root view each time the view is
 * recreated. initView runs only on that first inflation. Subclasses supply getLayoutId and may
 * override initView. The app context, event bus and toasts come from the host activity, which must
 * be a BaseActivity. Context services come from XRouter path lookups that throw
 * IllegalStateException when nothing is registered.
 */
package com.aldevia.smartcloud.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.lib.android.component.fragment.XFragment
import cn.aldevia.lib.android.core.XRouter
import cn.aldevia.lib.android.core.service.AbsAppContext
import cn.aldevia.lib.android.core.service.EventBusService
import cn.aldevia.lib.android.rx.RxResult

import com.aldevia.smartcloud.router.service.ISmartCloudContext
import com.aldevia.smartcloud.router.service.ISmartCloudDeviceContext

abstract class SmartCloudBaseFragment : XFragment() {

    /**
     * The cast throws ClassCastException if the activity's appContext is not an AbsAppContext.
     */
    open val appContext: AbsAppContext get() = baseActivity.appContext as AbsAppContext

    open val eventBusService: EventBusService get() = appContext.eventBusService

    open fun register(subscriber: Any) {
        eventBusService.register(subscriber)
    }

    open fun unregister(subscriber: Any) {
        eventBusService.unregister(subscriber)
    }

    /**
     * The lookup runs again on every access and is not cached.
     */
    val smartCloudContext: ISmartCloudContext
        get() = XRouter.getServiceByPath(
            ISmartCloudContext::class.java,
            "/SmartCloudService/SmartCloudContext"
        ) ?: throw IllegalStateException("No Available ${ISmartCloudContext::class.java.name} Provider…")

    val deviceContext: ISmartCloudDeviceContext
        get() = XRouter.getServiceByPath(
            ISmartCloudDeviceContext::class.java,
            "/SmartCloudService/SmartCloudDeviceContext"
        ) ?: throw IllegalStateException("No Available ${ISmartCloudDeviceContext::class.java.name} Provider…")

    var rootView: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Later calls reuse the cached view, so inflation and initView happen once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
            initView()
        }

        // The view is cached; detach it from any previous parent before returning it
        val parent = rootView?.parent as ViewGroup?
        parent?.removeView(rootView)
        return rootView
    }

    /**
     * Returns null before the root view is inflated or when no view has that id.
     */
    fun <T : View?> findViewById(id: Int): T? {
        return rootView?.run { findViewById<T>(id) }
    }

    open protected fun initView() {}

    protected abstract fun getLayoutId(): Int

    /**
     * Throws ClassCastException if the hosting activity is not a BaseActivity.
     */
    protected open val baseActivity: BaseActivity<*> get() = xActivity as BaseActivity<*>

    open fun toastError(result: RxResult<*>) {
        baseActivity.toastError(result)
    }
}
