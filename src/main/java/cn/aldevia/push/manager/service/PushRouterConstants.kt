/*
 * Holds the ARouter path strings and key strings shared by the push modules. Each path has the
 * /group/name form.
 */
package cn.aldevia.push.manager.service

class PushRouterConstants {

    companion object {
        //third push config
        const val THIRD_PUSH_CONFIG_XIAOMI = "/ThirdPushConfigXiaomi/XIAOMI"
        /**
         * Each vendor path has its own first segment, which ARouter uses as the route group, so
         * vendor modules register routes in separate groups.
         */
        const val THIRD_PUSH_CONFIG_HUAWEI = "/ThirdPushConfigHuawei/HUAWEI"
        const val THIRD_PUSH_CONFIG_OPPO = "/ThirdPushConfigOPPO/OPPO"
        const val THIRD_PUSH_CONFIG_VIVO = "/ThirdPushConfigVIVO/VIVO"
        const val THIRD_PUSH_CONFIG_GCM_FCM = "/ThirdPushConfigGCM/GCM_FCM"
        const val THIRD_PUSH_CONFIG_MEIZU = "/ThirdPushConfigMeizu/MEIZU"


        const val SERVICE_PUSH_NOTIFICATION_INTENT_PROVIDER = "/PushNotificationIntentProvider/PushNotificationIntentProvider"

        //init
        const val SERVICE_PUSH_MESSAGE_INIT = "/PushMessageInit/PushMessageInit"


        //key
        const val KEY_FIRST_RUN = "PushFirstRun"
        const val KEY_SIGN_USER_PUSH = "sign_user_push"


    }



}
