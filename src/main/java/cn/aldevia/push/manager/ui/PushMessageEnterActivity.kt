/*
 * Base page for a tapped push notification: onCreate runs the base activity setup first and only
 * then calls the subclass's initNotifyIntentData, and it does so on every creation, recreation
 * included.
 */
package cn.aldevia.push.manager.ui

import android.os.Bundle

import cn.aldevia.lib.android.core.XCoreActivity
import cn.aldevia.lib.android.core.service.AbsAppContext

/**
 * Page that a tapped push notification opens; the push channel's subclass reads the notification
 * from the intent and moves on.
 */
abstract class PushMessageEnterActivity : XCoreActivity<AbsAppContext>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNotifyIntentData()
    }

    protected abstract fun initNotifyIntentData()
}
