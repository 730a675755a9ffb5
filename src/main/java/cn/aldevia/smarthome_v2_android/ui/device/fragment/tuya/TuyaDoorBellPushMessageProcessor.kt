/*
 * Handles doorbell push notifications whose action params type is "ac_bell" and opens the doorbell
 * call page for the matching device. It reads device_id and mac from the action params JSON. If a
 * user is logged in, it asks a HomePresenter to find that device across the user's homes. The
 * presenter reports back through the private HomeViewImpl, which shows a toast on failure or
 * otherwise launches TuyaDoorBellCallFragment inside FragmentLauncherActivity.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya

import android.content.Context

import cn.aldevia.base.BaseApplication
import cn.aldevia.base.XLinkAgent
import cn.aldevia.base.contract.BaseViewDelegate
import cn.aldevia.base.contract.Result
import cn.aldevia.base.fragment.FragmentLauncherActivity
import cn.aldevia.base.utils.LogUtil
import cn.aldevia.base.widgets.CustomerToast
import cn.aldevia.push.IPushMessage
import cn.aldevia.push.IPushNotification
import cn.aldevia.push.IPushProcessor
import cn.aldevia.push.PushNotification
import cn.aldevia.push.model.PushXLinkMessageParams
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice
import cn.aldevia.smarthome_v2_android.ui.home.HomeContract
import cn.aldevia.smarthome_v2_android.ui.home.presenter.HomePresenter

/**
 * 涂鸦门铃推送消息处理器
 */
class TuyaDoorBellPushMessageProcessor : IPushProcessor {

    override fun processPushNotification(context: Context, notification: IPushNotification): Boolean {
        val xMsgParams: PushXLinkMessageParams = (notification as PushNotification).xMessageParams
        if (xMsgParams.isActionParamsMsgType("ac_bell")) {
            // The notification is claimed (true) only when the type matches and the action params
            // yield JSON; in every other case false is returned, so it is not treated as handled
            // here.
            xMsgParams.actionParamsAsJson?.let { paramsJson ->
                val deviceId = paramsJson.optString("device_id")
                val mac = paramsJson.optString("mac")
                checkAndShowBellCallPage(deviceId, mac)
                return true
            }
        }
        return false
    }

    private fun checkAndShowBellCallPage(deviceId: String, mac: String) {
        // Without a logged-in user the device cannot be looked up, so the user is only told to
        // open the app and log in.
        if (!XLinkAgent.getInstance().userManager.hasLogin()) {
            LogUtil.e(TAG, "用户未登录无法接听门铃，请打开APP后登录处理")
            CustomerToast.getInstance().showLongToast("用户未登录无法接听门铃，请打开APP后登录处理")
        } else {
            // A fresh presenter and view are built per push, and the outcome is delivered to
            // HomeViewImpl.getTargetDeviceFromUserHomesResult.
            HomePresenter(HomeViewImpl()).getTargetDeviceFromUserHomes(deviceId)
        }
    }

    /**
     * Push messages, as opposed to notifications, are never claimed by this processor.
     */
    override fun processPushMessage(context: Context, message: IPushMessage): Boolean {
        return false
    }


    private class HomeViewImpl : HomeContract.ViewImpl(BaseViewDelegate()) {
        override fun getTargetDeviceFromUserHomesResult(outParams: Result<MutableMap<String, Any>>) {
            if (!outParams.isSuccess) {
                LogUtil.e(TAG,"无法从当前用户家庭所有设备中查找到匹配的设备对象，无法启动门铃接听页面；=>${outParams.msg}")
                CustomerToast.getInstance().showLongToast("未找到相关家庭或设备信息，无法接听门铃")
            } else {
                // Each entry may be missing from the result map, which gives null and leads to the
                // error branch below even when the lookup itself succeeded.
                val homeId = outParams.result["KEY_HOME_ID"] as String?
                val device = outParams.result["KEY_DEVICE"] as SHBaseDevice?
                if (homeId == null || device == null) {
                    LogUtil.e(TAG, "家庭ID或设备对象不存在，无法正确启动门铃接听页面 = >${outParams.result}")
                    CustomerToast.getInstance().showLongToast("未找到相关家庭或设备信息，无法接听门铃")
                } else {
                    // The foreground activity is preferred as the launch context, and the
                    // application context is used only when no current activity is recorded.
                    val activity = BaseApplication.getInstance().currentActivity ?: BaseApplication.getInstance().applicationContext
                    startNewPage(FragmentLauncherActivity.buildIntent(activity,TuyaDoorBellCallFragment.newInstance(homeId,device)))
                }
            }
        }
    }

    companion object {
        private const val TAG = "TuyaDoorBellPush"
    }
}
