/*
 * Full, paged list of the user's system notice messages. Pages of LIMIT items are fetched from
 * offset. Offset 0 replaces the adapter data, and any later offset appends to it. Pull-to-refresh
 * resets the offset to 0, and the adapter's load-more callback fetches the next page. Tapping an
 * unread item asks the server to mark it read, and the item is updated locally only after that
 * call succeeds. Each item is drawn under its own header showing its push date.
 */
package com.aldevia.smartcloud.ui.home

import android.content.Context
import android.os.Bundle

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.aldevia.lib.android.component.widget.EmptyRecyclerView
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.GroupCallbackAdapter
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.Location
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider
import cn.aldevia.lib.android.foundation.utils.XTimeUtils
import cn.aldevia.lib.android.rx.XSchedulers

import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessage
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper
import com.aldevia.smartcloud.ui.adapter.SmartCloudSystemMsgAdapter
import com.aldevia.smartcloud.ui.base.SmartCloudSystemMsgBaseFragment
import com.aldevia.smartcloud.ui.utils.lazyFindView

import java.util.Date

class SmartCloudSystemMsgFragment : SmartCloudSystemMsgBaseFragment() {

    private val rvContent: EmptyRecyclerView by lazyFindView(R.id.rv_content)
    private val refresh: SwipeRefreshLayout by lazyFindView(R.id.refresh)
    private val llEmpty: LinearLayoutCompat by lazyFindView(R.id.ll_empty)
    private val adapter: SmartCloudSystemMsgAdapter by lazy {
        SmartCloudSystemMsgAdapter()
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_cloud_system_msg
    }

    /**
     * Number of messages loaded so far. It doubles as the offset of the next request, and the
     * value 0 means the first page.
     */
    private var offset = 0

    override fun initView() {
        super.initView()

        rvContent.setEmptyView(llEmpty)
        rvContent.setItemAnimator(NoAlphaDefaultItemAnimator())
        rvContent.layoutManager = LinearLayoutManager(requireContext())

        // The adapter calls requestMsg when the list scrolls to its end. The current offset then
        // selects the next page.
        adapter.setOnLoadMoreListener({ requestMsg() }, rvContent)
        adapter.setOnItemUnreadClickListener(object : SmartCloudSystemMsgAdapter.OnItemUnreadClickListener {
            override fun onItemUnreadClick(message: UserNoticeMessage) {
                markUserNoticeMsg(message)
            }
        })

        rvContent.addItemDecoration(RecycleViewDivider.Builder(baseActivity).setGroupCallBack(object : GroupCallbackAdapter() {
            override fun getGroupTextLocation(groupId: Long): Location {
                return Location.CENTER_IN_PARENT
            }

            override fun getGroupTextSize(context: Context, groupId: Long): Int {
                return resources.getDimensionPixelSize(R.dimen.sp_13)
            }

            override fun getGroupHeight(context: Context, groupId: Long): Int {
                return resources.getDimensionPixelOffset(R.dimen.dp_48)
            }

            // The position is converted to the item's pushDate and formatted as a date string. A
            // missing item gives an empty header.
            override fun getGroupText(position: Int): String {
                val item = adapter.getItem(position) ?: return ""
                val date = Date(item.pushDate)
                return XTimeUtils.date2String(date)
            }

            // 0 as an ARGB color int is fully transparent, so the header draws no background.
            override fun getGroupBackGroundColor(context: Context, groupId: Long): Int {
                return 0
            }

            // Every position is its own group, so every item gets its own date header.
            override fun getGroupId(position: Int): Long {
                return position.toLong()
            }
        }).build())
        rvContent.adapter = adapter

        // Resetting offset makes the next success call setNewData and replace the list instead of
        // appending to it.
        refresh.setOnRefreshListener {
            offset = 0
            requestMsg()
        }
        requestMsg()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            setToolbarTitle(R.string.smart_cloud_message_system_message_title)
        }
    }

    /**
     * The blocking dialog appears only on the first load. During a swipe refresh the spinner
     * already shows, and load-more has its own footer.
     */
    private fun showProgress() {
        if (!refresh.isRefreshing && offset == 0) {
            dialogHelper.showProgress()
        }
    }
    /**
     * Both indicators are cleared, because either one may have been started for this request.
     */
    private fun hideProgress() {
        dialogHelper.hideProgress()
        refresh.isRefreshing = false
    }
    private fun requestMsg() {
        SmartCloudHelper.getInstance()
            .smartCloudContext
            .xLinkUserModule
            .queryAllUserNoticeMsg(offset, LIMIT)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                showProgress()
            }
            .success {
                // Offset 0 means first load or refresh, so the old items are replaced. Any other
                // offset appends the new page.
                if (offset == 0) {
                    adapter.setNewData(it.result)
                } else {
                    adapter.addData(it.result)
                }
                // Worked example with LIMIT 1000: a first page of 1000 gives offset 1000 and
                // loadMoreComplete, so more can load. A next page of 250 gives offset 1250 and
                // loadMoreEnd, which stops further loading.
                offset += it.result.size
                if (it.result.size < LIMIT) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }
            }
            .fail {
                toastError(it)
                // This puts the load-more footer into its failed state, so the user can retry the
                // same offset, which is still unchanged.
                adapter.loadMoreFail()
            }
            .onFinal {
                hideProgress()
            }
            .subscribe()
    }

    /**
     * There is no fail handler. If the server call fails, the item simply stays unread in the
     * list.
     */
    private fun markUserNoticeMsg(msg: UserNoticeMessage) {
        SmartCloudHelper.getInstance()
            .smartCloudContext
            .xLinkUserModule
            .markUserNoticeMsg(msg.id)
            .with(this)
            .observeOn(XSchedulers.main())
            .success {
                adapter.markMessageRead(msg)
            }
            .subscribe()
    }

    companion object {
        @JvmStatic
        fun getInstance(): SmartCloudSystemMsgFragment {
            val fragment = SmartCloudSystemMsgFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
