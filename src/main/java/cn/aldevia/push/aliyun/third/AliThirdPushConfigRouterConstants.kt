/*
 * Holds the router paths under which the Xiaomi, Meizu and OPPO config providers must be
 * registered.
 */
package cn.aldevia.push.aliyun.third

class AliThirdPushConfigRouterConstants {
    companion object {
        const val XIAOMI_CONFIG = "/XiaomiPushConfigRouter/XiaomiPushConfigProvider"
        const val MEIZU_CONFIG = "/MeizuPushConfigRouter/MeizuPushConfigProvider"
        const val OPPO_CONFIG = "/OPPOPushConfigRouter/OPPOPushConfigProvider"
    }
}
