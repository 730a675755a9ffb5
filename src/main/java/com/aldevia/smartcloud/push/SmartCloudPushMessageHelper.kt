/*
 * Reads a push payload as JSON and turns its msgType field into a PushMessageType, falling back to
 * UNKNOWN whenever the type cannot be read. Callers share one lazily created instance.
 */
package com.aldevia.smartcloud.push

import android.text.TextUtils
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

/**
 * Push消息工具类
 */
class SmartCloudPushMessageHelper {

    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers all receive the same
         * helper.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SmartCloudPushMessageHelper() }
    }

    /**
     * 处理收到的push消息数据
     */
    fun processMessagePayload(
        payload: String?
    ): PushMessageType {
        //处理后Push消息类型
        var pushMessageType: PushMessageType = PushMessageType.UNKNOWN

        // The substring test only skips payloads that cannot hold the key; a payload that merely
        // contains the text msgType elsewhere still passes, and the JSON parse decides.
        if (!TextUtils.isEmpty(payload) && payload != null && payload.contains("msgType")) {
            // Invalid JSON, a missing msgType or a value that is not a number throws into the
            // catch and yields UNKNOWN; {"msgType":3} yields SYSTEM.
            try {
                val messageData = JSONObject(payload)
                //获取消息类型
                pushMessageType =
                    PushMessageType.getPushMessageType(messageData.getInt("msgType"))
            } catch (e: Exception) {
                pushMessageType =
                    PushMessageType.UNKNOWN
                e.printStackTrace()
            }
        }
        return pushMessageType
    }

}
