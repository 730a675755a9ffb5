/*
 * Base for a viewless page that gates push startup on the subclass's check: onCreate looks up the
 * push service by router path, then asks checkPushPermission and calls removeMyself at once when
 * it returns true; otherwise the page stays until the subclass calls startPushMessageService.
 */
package cn.aldevia.push.manager.ui

import android.os.Bundle

import cn.aldevia.lib.android.core.RouterConstants
import cn.aldevia.lib.android.core.XCoreFragment
import cn.aldevia.lib.android.core.XRouter
import cn.aldevia.lib.android.core.service.AbsAppContext
import cn.aldevia.push.manager.service.IPushService

/**
 * Page without a view that the push service adds to the first activity; the push channel's
 * subclass checks what push needs and asks the user, then this page removes itself.
 */
abstract class PushServiceInitFragment : XCoreFragment<AbsAppContext>() {

    protected var mPushService: IPushService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up before checkPushPermission runs, so the subclass may already use mPushService
        // inside that check; the field is nullable.
        mPushService = XRouter.getServiceByPath(IPushService::class.java, RouterConstants.SERVICE_PUSH)
        if (checkPushPermission()) {
            removeMyself()
        }
    }

    /**
     * True when push can run as it is; false while the page still waits for the user.
     */
    abstract fun checkPushPermission(): Boolean

    /**
     * Signs the user up for push, starts the push service and closes this page.
     */
    protected fun startPushMessageService() {
        // When mPushService is null the sign-up and start are both skipped, yet removeMyself below
        // still runs.
        mPushService?.run {
            signUserPush()
            start()
        }
        removeMyself()
    }
}
