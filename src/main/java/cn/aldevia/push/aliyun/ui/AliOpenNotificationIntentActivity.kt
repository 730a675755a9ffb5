/*
 * Opens the message centre from a tapped notification: getIntent, used when building notification
 * pending intents, serialises the extra map to a JSON string extra, and onCreate waits for the app
 * context to start before cancelling all notifications and routing to the message centre with that
 * string.
 */
package cn.aldevia.push.aliyun.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.aldevia.lib.android.core.XCoreActivity
import cn.aldevia.lib.android.core.XRouter
import cn.aldevia.lib.android.core.service.AbsAppContext
import cn.aldevia.lib.android.foundation.notification.XNotificationUtils
import cn.aldevia.lib.android.foundation.utils.XJSONUtils
import cn.aldevia.lib.android.rx.XSchedulers

class AliOpenNotificationIntentActivity : XCoreActivity<AbsAppContext>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If startup fails the app is restarted instead; in both cases onFinal finishes this
        // activity.
        appContext.start().with(this).observeOn(XSchedulers.main())
                .success {
                    XNotificationUtils.cancelAll()
                    XRouter.build("/ActivityMessageCentre/ActivityMessageCentre")
                            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                            .withString("MessageCentreExtPayload", intent.getStringExtra(KEY_EXTRA_MAP_STR))
                            .navigation(this)
                }
                .fail {
                    restartApp()
                }
                .onFinal {
                    finish()
                }
                .subscribe()
    }

    companion object {

        private const val KEY_EXTRA_MAP_STR = "extraMapStr"

        @JvmStatic
        fun getIntent(context: Context, extraMap: Map<String, String>): Intent =
                Intent(context, AliOpenNotificationIntentActivity::class.java).apply {
                    // The whole map travels as one JSON string, which the message centre receives
                    // unchanged under MessageCentreExtPayload.
                    putExtra(KEY_EXTRA_MAP_STR, XJSONUtils.objToJsonStr(extraMap))
                }
    }
}
