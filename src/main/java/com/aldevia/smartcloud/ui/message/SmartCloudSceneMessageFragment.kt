package com.aldevia.smartcloud.ui.message

import android.os.Bundle
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.Type
import cn.aldevia.lib.android.core.XCoreFragment
import cn.aldevia.lib.android.core.XRouter
import cn.aldevia.lib.android.rx.XSchedulers
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.SceneMessageCenter
import com.aldevia.smartcloud.ui.base.SmartCloudMessageListBaseFragment
import com.aldevia.smartcloud.ui.message.adapter.SmartCloudSceneMessageAdapter

/**
 * Scene message list: paged loading of scene records; opening the page marks scene messages.
 */
class SmartCloudSceneMessageFragment : SmartCloudMessageListBaseFragment<SmartCloudSceneMessageAdapter>() {

    companion object {
        @JvmStatic
        fun getInstance(): SmartCloudSceneMessageFragment {
            val bundle = Bundle()
            val fragment = SmartCloudSceneMessageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createAdapter(): SmartCloudSceneMessageAdapter {
        return SmartCloudSceneMessageAdapter()
    }

    override fun initChildView() {
        super.initChildView()

        // Both sides use the same dimensions, 12dp left and right and 16dp top and bottom.
        val paddingLeft = requireContext().resources.getDimensionPixelOffset(R.dimen.dp_12)
        val paddingRight = requireContext().resources.getDimensionPixelOffset(R.dimen.dp_12)
        val paddingTop = requireContext().resources.getDimensionPixelOffset(R.dimen.dp_16)
        val paddingBottom = requireContext().resources.getDimensionPixelOffset(R.dimen.dp_16)

        rvContent
            .setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        //分割线
        rvContent.addItemDecoration(
            RecycleViewDivider.Builder(requireContext())
            .setType(Type.WITHOUT_TOP_AND_BOTTOM)
            .setDividerColor(0)
            .setDividerHeight(requireContext().resources.getDimensionPixelOffset(R.dimen.dp_10))
            .build()
        )

        //设置查看场景详情的点击事件
        mAdapter.setOnViewSceneDetailClickListener { _: Int, sceneMessageCenter: SceneMessageCenter ->
            val fragment =
                XRouter.build("/CoreSmartCloudFlutterSDK/SceneRecordDetailEnterFragment")
                    .withString("recordId", sceneMessageCenter.recordId)
                    .navigation(baseActivity) as XCoreFragment<*>?
            fragment?.commitMyself(baseActivity)
        }

        // Called once when the child view is set up; the result is not observed and the list is
        // not reloaded afterwards.
        markDeviceMessage()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            this.setToolbarTitle(R.string.smart_cloud_message_scene_message_title)
        }
    }

    //-----消息操作 START------

    //请求更多数据
    override fun requestMoreMessage() {
        smartCloudContext.xLinkUserModule.getSceneMessageCenter(offset, mDefaultLimit)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                showProgress()
            }
            .success {
                val list = it.result as List<SceneMessageCenter>
                // Offset 0 means first page, so the list is replaced rather than appended.
                if (offset == 0) {
                    mAdapter.setNewData(list)
                } else {
                    mAdapter.addData(list)
                }
                // Offset advances by the rows actually received, e.g. 20 then 20 then 7 gives 47.
                offset += list.size
                // A short page means no more data; a full page allows another load even if the
                // next one turns out empty.
                if (list.size < mDefaultLimit) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            }
            .fail {
                this.toastError(it)
                // Marks loading as failed so the adapter can retry; offset is unchanged so a retry
                // asks for the same page.
                mAdapter.loadMoreFail()
            }
            .onFinal {
                hideProgress()
            }.subscribe()

    }

    private fun markDeviceMessage() {
        smartCloudContext.xLinkUserModule.markSceneMessage()
            .with(this)
            .observeOn(XSchedulers.main())
            .subscribe()
    }

}
