/*
 * A paged message list fragment with a fixed layout: a recycler with an empty view,
 * pull-to-refresh and load-more. initView wires all three, runs initChildView and then makes the
 * first requestMoreMessage call. Subclasses supply the adapter and requestMoreMessage, which works
 * from offset and mDefaultLimit and uses showProgress and hideProgress around its request.
 */
package com.aldevia.smartcloud.ui.base

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.aldevia.lib.android.component.widget.EmptyRecyclerView
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.SmartCloudConstants
import com.aldevia.smartcloud.ui.utils.lazyFindView

/**
 * @param adapter 用于支持需要定制的adapter
 */
abstract class SmartCloudMessageListBaseFragment<adapter : BaseQuickAdapter<*, *>> : SmartCloudMessageBaseFragment() {

    /**
     * Final because initView looks up these views by id in this layout.
     */
    final override fun getLayoutId(): Int = R.layout.fragment_smart_cloud_message_base

    final override fun initView() {
        super.initView()
        rvContent.setEmptyView(llEmpty)
        rvContent.itemAnimator = NoAlphaDefaultItemAnimator()
        rvContent.layoutManager = LinearLayoutManager(requireContext())
        // Reaching the end of the list calls requestMoreMessage with the current offset.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { requestMoreMessage() }, rvContent)
        rvContent.adapter = mAdapter
        refresh.setOnRefreshListener {
            // Refresh resets to the first page before reloading.
            offset = 0
            requestMoreMessage()
        }
        // Runs before the first request, so subclass setup is in place when results arrive.
        initChildView()
        requestMoreMessage()
    }

    protected val rvContent by lazyFindView<EmptyRecyclerView>(R.id.rv_content)
    protected val refresh by lazyFindView<SwipeRefreshLayout>(R.id.refresh)
    protected val llEmpty by lazyFindView<LinearLayoutCompat>(R.id.ll_empty)

    /**
     * createAdapter is called once, on the first access to mAdapter.
     */
    private val mAdapterDelegate = lazy { createAdapter() }
    protected val mAdapter by mAdapterDelegate

    protected val mDefaultLimit = SmartCloudConstants.DEFAULT_PAGE_SIZE
    protected var offset: Int = 0

    protected open fun initChildView() {
    }

    protected abstract fun createAdapter() : adapter

    protected fun showProgress() {
        if (!refresh.isRefreshing) {
            // A blocking dialog appears only for a first-page load without pull-to-refresh.
            // Example: isRefreshing true shows only the swipe spinner, and offset 20 shows
            // nothing.
            if (offset == 0) {
                dialogHelper.showProgress()
            }
        }
    }

    protected fun hideProgress() {
        // Clears both indicators, whichever one was shown.
        dialogHelper.hideProgress()
        refresh.isRefreshing = false
    }

    /**
     * 业务需要请求列表的方法
     */
    protected abstract fun requestMoreMessage()
}
