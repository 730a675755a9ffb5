/*
 * Keeps the message-center list behind a reentrant lock and picks the application from the context
 * passed to init. Reads take the lock and release it in a finally block. The setter stores a fresh
 * mutable copy of the given list.
 */
package com.aldevia.smartcloud.router.service.impl

import android.content.Context

import cn.aldevia.lib.android.component.application.XApplication

import com.aldevia.smartcloud.core.common.bean.MessageCenterInfo
import com.aldevia.smartcloud.router.service.ISmartCloudMessageCenterService

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class SmartCloudMessageCenterService : ISmartCloudMessageCenterService {
    var application: XApplication? = null

    private var mMessageInfoList: MutableList<MessageCenterInfo>? = null
    private val mLock: Lock = ReentrantLock()

    override fun init(context: Context?) {
        // Falls back to the global XApplication instance when the context is null or is not an
        // XApplication.
        application = context as? XApplication ?: XApplication.getInstance()
    }

    private fun lock() {
        mLock.lock()
    }

    private fun unLock() {
        mLock.unlock()
    }

    override fun getMessageInfoList(): List<MessageCenterInfo>? {
        try {
            lock()
            // Hands back the stored list itself, not a copy, or null until setMessageInfoList has
            // run.
            return mMessageInfoList ?: return null
        } finally {
            unLock()
        }
    }

    override fun setMessageInfoList(messageList: List<MessageCenterInfo>) {
        // toMutableList copies the list, so later changes to the caller's list do not show here.
        mMessageInfoList = messageList.toMutableList()
    }
}
