/*
 * Shows the user's system notices page by page and marks one as read when its unread mark is
 * tapped. requestMoreMessage() asks for the page that starts at offset, replaces the list on the
 * first page and appends later pages, then moves offset on by the number of rows received. Each
 * tap on an unread mark is sent to the server first, and the row changes only after the server
 * reports success. Paging state (offset, mDefaultLimit) and the progress helpers come from the
 * base fragment.
 */
package com.aldevia.smartcloud.ui.message

import android.os.Bundle
import cn.aldevia.lib.android.rx.XSchedulers
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessage
import com.aldevia.smartcloud.ui.base.SmartCloudMessageListBaseFragment
import com.aldevia.smartcloud.ui.message.adapter.SmartCloudSystemMessageAdapter

class SmartCloudSystemMessageFragment : SmartCloudMessageListBaseFragment<SmartCloudSystemMessageAdapter>() {

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            // The title is set each time the page becomes visible, because other pages may share
            // the same toolbar.
            setToolbarTitle(R.string.smart_cloud_message_system_message_title)
        }
    }

    override fun createAdapter(): SmartCloudSystemMessageAdapter = SmartCloudSystemMessageAdapter()

    override fun initChildView() {
        super.initChildView()
        // The adapter reports the tapped unread message, which is then marked on the server.
        mAdapter.setOnItemUnreadClickListener(object : SmartCloudSystemMessageAdapter.OnItemUnreadClickListener {
            override fun onItemUnreadClick(message: UserNoticeMessage) {
                markUserNoticeMsg(message)
            }
        })
    }

    override fun requestMoreMessage() {
        smartCloudContext.xLinkUserModule.queryAllUserNoticeMsg(offset, mDefaultLimit)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                // The progress dialog appears once the request is under way and is hidden again in
                // onFinal.
                showProgress()
            }
            .success {
                // An offset of 0 means a first load or a refresh, so the old rows are replaced
                // rather than kept.
                if (offset == 0) {
                    mAdapter.setNewData(it.result)
                } else {
                    mAdapter.addData(it.result)
                }
                // Example with a limit of 20: pages of 20, 20 and 7 rows move offset to 20, 40 and
                // then 47.
                offset += it.result.size
                // A short page ends paging. A last page of exactly mDefaultLimit rows leaves
                // paging open, so the next request returns no rows and ends it then.
                if (it.result.size < mDefaultLimit) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            }.fail {
                toastError(it)
                // offset is unchanged on failure, so the next load-more request asks for the same
                // page again.
                mAdapter.loadMoreFail()
            }.onFinal {
                hideProgress()
            }
            .subscribe()
    }

    private fun markUserNoticeMsg(msg: UserNoticeMessage) {
        smartCloudContext.xLinkUserModule.markUserNoticeMsg(msg.id)
            .with(this)
            .observeOn(XSchedulers.main())
            .success {
                // Only the local row is updated, and only after the server succeeds; a failed
                // request leaves the message unread.
                mAdapter.markMessageRead(msg)
            }
            .subscribe()
    }

    companion object {
        @JvmStatic
        fun getInstance(): SmartCloudSystemMessageFragment {
            val fragment = SmartCloudSystemMessageFragment()
            // Starts with an empty arguments bundle so later code can add to it.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
