/*
 * Contract for message fragments that handle the host screen's read and clear buttons.
 */
package com.aldevia.smartcloud.ui.message

interface ISmartCloudOperateMessageFragment {
    /**
     * @param actionViewId 被点击的视图ID
     */
    fun operateMessageAction(actionViewId: Int)
}
