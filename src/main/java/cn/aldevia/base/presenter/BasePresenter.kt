/*
 * Holds a view and ties itself to that view's lifecycle. The constructor attaches the view, then
 * registers this presenter as an observer on the view itself, or on the delegate of a
 * BaseViewImpl, when that object is a LifecycleOwner. ON_DESTROY then clears the view, which
 * isViewValid and getContext both read. attach only fills an empty slot, so replacing a view needs
 * detachView or ON_DESTROY first.
 */
package cn.aldevia.base.presenter

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import cn.aldevia.base.BaseApplication
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.contract.BaseContract
import cn.aldevia.base.fragment.BaseFragment

/**
 * 持有View并监听其生命周期的Presenter基类
 */
open class BasePresenter<V>(view: V) : LifecycleObserver {
    private var lifecycleOwner: LifecycleOwner? = null

    //这个是Presenter持有的viewController,例如Activity、Fragment等
    protected var view: V? = null

    init {
        attach(view)
        // When neither case yields a LifecycleOwner, no observer is added and the view is cleared
        // only by detachView.
        val owner = when (view) {
            is LifecycleOwner -> view
            is BaseContract.BaseViewImpl -> view.getViewDelegate() as? LifecycleOwner
            else -> null
        }
        owner?.lifecycle?.addObserver(this)
    }

    fun attachNewView(view: Any) {
        view?.let {
            // The cast to V is unchecked, and attach ignores the call while another view is still
            // held.
            attach(it as V)
        }
    }
    /**
     * Attach new view
     */
    @Deprecated(message = "")
    fun attach(view: V): Boolean {
        // Returns true only when the slot was empty; a second attach keeps the first view and
        // returns false.
        var flag = false
        if (this.view == null) {
            this.view = view
            flag = true
        }
        return flag
    }

    /**
     * Detach view
     */
    fun detachView() {
        this.view = null
    }

    /**
     * Check view is attch
     */
    protected fun isViewValid(): Boolean {
        return view != null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy(owner: LifecycleOwner) {
        this.view = null
    }

    /**
     * 获取Context，默认返回Application的Context
     */
    protected fun getContext(): Context {
        // An Activity view is itself the Context, and a fragment view yields its host activity.
        // Any other view, including null after detach or destroy, falls back to the application
        // context.
        when (view) {
            is BaseActivity<*> -> {
                return view as Context
            }
            is BaseFragment<*> -> {
                return (view as BaseFragment<*>).activity as Context
            }
            else -> {
                return BaseApplication.getInstance().applicationContext
            }
        }
    }


}
