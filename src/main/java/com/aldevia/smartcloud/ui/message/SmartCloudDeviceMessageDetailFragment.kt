/*
 * Shows the message history of one device, paged from the server by its feed id, and marks that
 * device's messages as read when the view is built. The device record comes from the fragment
 * arguments, so the fragment must be created through getInstance. requestMoreMessage fetches one
 * page starting at the base class's offset. The first page replaces the list and later pages are
 * appended. It then advances the offset and tells the adapter whether more pages may follow.
 */
package com.aldevia.smartcloud.ui.message

import android.os.Bundle
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.Type
import cn.aldevia.lib.android.rx.XSchedulers
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.DeviceUnreadMessage
import com.aldevia.smartcloud.ui.base.SmartCloudMessageListBaseFragment
import com.aldevia.smartcloud.ui.message.adapter.SmartCloudDeviceMessageDetailAdapter
import kotlin.jvm.JvmStatic

class SmartCloudDeviceMessageDetailFragment : SmartCloudMessageListBaseFragment<SmartCloudDeviceMessageDetailAdapter>() {

    /**
     * Read lazily from the arguments; the !! throws on first access if the fragment was created
     * without getInstance, because then the key is missing.
     */
    private val mDeviceUnreadMessage: DeviceUnreadMessage by lazy { arguments?.getParcelable<DeviceUnreadMessage>(KEY_DEVICE_UNREAD_MESSAGE)!! }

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
        // Fire-and-forget: the result is not observed, so the list is loaded whether or not
        // marking succeeds.
        markDeviceMessage()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            // Set every time the page becomes visible, so the device name returns after a child
            // screen has changed the shared toolbar title.
            setToolbarTitle(mDeviceUnreadMessage.deviceName)
        }
    }


    override fun createAdapter(): SmartCloudDeviceMessageDetailAdapter = SmartCloudDeviceMessageDetailAdapter()

    override fun requestMoreMessage() {
        // Requests mDefaultLimit items beginning at offset, so successive calls walk through the
        // device's history page by page.
        smartCloudContext.xLinkUserModule.getDeviceMessageDetail(mDeviceUnreadMessage.feedId, offset, mDefaultLimit)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                showProgress()
            }
            .success {
                // An offset of 0 means this is the first page, so the adapter's data is replaced
                // instead of extended.
                if (offset == 0) {
                    mAdapter.setNewData(it.result)
                } else {
                    mAdapter.addData(it.result)
                }
                // The offset moves by the number of items actually received. For example, with a
                // limit of 20, a first page of 20 gives offset 20, and a next page of 7 gives
                // offset 27.
                offset += (it.result as List<DeviceUnreadMessage>).size
                (it.result as List<DeviceUnreadMessage>).size.let {
                    // A page shorter than the limit is taken as the last one. 7 < 20 ends loading,
                    // while a full page of 20 leaves load-more enabled.
                    if (it < mDefaultLimit) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                }
            }.fail {
                toastError(it)
                // Lets the adapter offer a retry at the same offset, which was left unchanged.
                mAdapter.loadMoreFail()
            }.onFinal {
                hideProgress()
            }
            .subscribe()
    }

    private fun markDeviceMessage() {
        smartCloudContext.xLinkUserModule.markDeviceMessage(mDeviceUnreadMessage.feedId)
            .with(this)
            .observeOn(XSchedulers.main())
            .subscribe()
    }

    companion object {
        /**
         * 设备消息详情 key
         */
        private const val KEY_DEVICE_UNREAD_MESSAGE = "unreadMessage"

        /**
         * Stores the device record under KEY_DEVICE_UNREAD_MESSAGE, which is the key
         * mDeviceUnreadMessage reads back.
         */
        @JvmStatic
        fun getInstance(unreadMessage: DeviceUnreadMessage): SmartCloudDeviceMessageDetailFragment {
            val args = Bundle()
            args.putParcelable(KEY_DEVICE_UNREAD_MESSAGE, unreadMessage)
            val fragment = SmartCloudDeviceMessageDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
