/*
 * Lists per-device unread message summaries from the message center one page at a time, and opens
 * the detail screen for a tapped device. Paging uses the base list fragment's offset and page-size
 * fields. The first page replaces the adapter data, later pages append, and a page shorter than
 * the limit ends loading. Tapping an item zeroes its count and updates the local item before
 * navigating, so the summary reads as handled without a new request.
 */
package com.aldevia.smartcloud.ui.message

import android.os.Bundle
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.Type
import cn.aldevia.lib.android.rx.XSchedulers
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.DeviceUnreadMessage
import com.aldevia.smartcloud.ui.base.SmartCloudMessageListBaseFragment
import com.aldevia.smartcloud.ui.message.adapter.SmartCloudDeviceMessageAdapter
import kotlin.jvm.JvmStatic

class SmartCloudDeviceMessageFragment : SmartCloudMessageListBaseFragment<SmartCloudDeviceMessageAdapter>() {

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            setToolbarTitle(R.string.smart_cloud_message_device_message_title)
        }
    }

    override fun createAdapter(): SmartCloudDeviceMessageAdapter = SmartCloudDeviceMessageAdapter()

    override fun initChildView() {
        super.initChildView()
        val left = requireContext().resources.getDimensionPixelOffset(R.dimen.dp_12)
        val right = requireContext().resources.getDimensionPixelOffset(R.dimen.dp_12)
        val top = requireContext().resources.getDimensionPixelOffset(R.dimen.dp_16)
        val bottom = requireContext().resources.getDimensionPixelOffset(R.dimen.dp_16)
        rvContent.setPadding(left, top, right, bottom)
        rvContent.addItemDecoration(
            RecycleViewDivider.Builder(requireContext())
                .setType(Type.WITHOUT_TOP_AND_BOTTOM)
                .setDividerColor(0)
                .setDividerHeight(requireContext().resources.getDimensionPixelOffset(R.dimen.dp_10))
                .build()
        )
        // The click listener is set after super.initChildView(), which relies on mAdapter already
        // being available.
        mAdapter.setOnItemClickListener { _, _, position ->
            val msg = mAdapter.data[position]
            // A null entry at the tapped position is ignored, so nothing is marked and no
            // navigation happens.
            msg?.run {
                msg.count = 0
                mAdapter.markRead(msg)
                // Passes the tapped summary itself, so the detail screen uses its feedId to load
                // and mark that device's messages.
                baseActivity.navigateTo(SmartCloudDeviceMessageDetailFragment.getInstance(msg))
            }

        }

    }

    override fun requestMoreMessage() {
        // Same offset and limit paging as the detail screen, but over the summary list instead of
        // one device's history.
        smartCloudContext.xLinkUserModule.getDeviceMessageCenter(offset, mDefaultLimit)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                showProgress()
            }
            .success {
                // offset is 0 only before the first successful page, so a reload from 0 discards
                // the old rows.
                if (offset == 0) {
                    mAdapter.setNewData(it.result as List<DeviceUnreadMessage>)
                } else {
                    mAdapter.addData(it.result as Collection<DeviceUnreadMessage>)
                }
                // Example with a limit of 20: pages of 20, 20 and 5 give offsets 20, 40 and 45.
                // The last page is short, so it calls loadMoreEnd.
                offset += (it.result as List<DeviceUnreadMessage>).size
                ((it.result as List<DeviceUnreadMessage>)).size.let {
                    if (it < mDefaultLimit) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                }
            }.fail {
                toastError(it)
                // On failure the offset stays where it was, so the next load-more asks for the
                // same page again.
                mAdapter.loadMoreFail()
            }.onFinal {
                hideProgress()
            }
            .subscribe()
    }

    companion object {
        /**
         * The arguments bundle is empty; the screen needs no input because it always lists all
         * devices.
         */
        @JvmStatic
        fun getInstance(): SmartCloudDeviceMessageFragment {
            val args = Bundle()
            val fragment = SmartCloudDeviceMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
