/*
 * Holds route paths for the message-centre screen and the smart-cloud services, alongside those
 * inherited from RouterConstants.
 */
package com.aldevia.smartcloud.router

import cn.aldevia.lib.android.core.RouterConstants

class SmartCloudRouterConstants : RouterConstants() {

    companion object {

        /**
         * 消息中心
         */
        const val ACTIVITY_SMART_CLOUD_MESSAGE_CENTRE =
            "/ActivitySmartCloudMessageCentre/ActivitySmartCloudMessageCentre"

        /**
         * SmartCloudBaseBusiness resolves its context services by these two paths, so a provider
         * registered under any other path is not found there.
         */
        const val SERVICE_SMART_CLOUD_CONTEXT = "/SmartCloudService/SmartCloudContext"
        const val SERVICE_SMART_CLOUD_DEVICE_CONTEXT = "/SmartCloudService/SmartCloudDeviceContext"

        //消息推送中心信息
        const val SERVICE_MESSAGE_CENTRE_MESSAGE_INFO = "/SmartCloudService/MessageCenterService"

    }
}
