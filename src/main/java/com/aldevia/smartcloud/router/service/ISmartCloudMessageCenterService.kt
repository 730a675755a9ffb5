/*
 * Holds the message-centre message list behind an ARouter IProvider; reading may return null,
 * while writing takes a non-null list.
 */
package com.aldevia.smartcloud.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.aldevia.smartcloud.core.common.bean.MessageCenterInfo

/**
 * 消息中心消息服务
 */
interface ISmartCloudMessageCenterService : IProvider {

    fun getMessageInfoList(): List<MessageCenterInfo>?

    fun setMessageInfoList(messageList: List<MessageCenterInfo>)
}
