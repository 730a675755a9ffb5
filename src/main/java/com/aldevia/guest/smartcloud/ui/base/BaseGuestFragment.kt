/*
 * Base fragment for guest screens that expects its host to be a BaseGuestActivity and forwards the
 * login prompt to that host.
 */
package com.aldevia.guest.smartcloud.ui.base

import cn.aldevia.core.base.AbsCoreAppContext
import cn.aldevia.lib.android.core.XCoreFragment

/**
 * 游客模式Base Fragment
 */
open class BaseGuestFragment : XCoreFragment<AbsCoreAppContext>() {

    protected fun getBaseActivity(): BaseGuestActivity {
        val activity = xActivity
        // A null xActivity also fails this check. Both cases throw with this fragment's class and
        // the required activity type in the message.
        if (activity !is BaseGuestActivity) {
            throw IllegalStateException(this.javaClass.toString() + " need attach from " + BaseGuestActivity::class.java.name + "!")
        } else {
            return activity
        }
    }

    protected fun showUserLoginHintDialog(onPositiveClickListener: (() -> Unit)? = null) {
        getBaseActivity().showUserLoginHintDialog(onPositiveClickListener)
    }
}
