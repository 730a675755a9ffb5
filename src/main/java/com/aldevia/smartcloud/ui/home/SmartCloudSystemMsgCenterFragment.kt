/*
 * Landing page of the message center. On creation it fetches a single user notice message (offset
 * 0, count 1) and shows its title as a preview. Tapping that row opens the full system message
 * list. The request shows the shared queued progress dialog when it starts and releases it in
 * onFinal, which keeps the show and hide calls paired as the base class requires.
 */
package com.aldevia.smartcloud.ui.home

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.aldevia.lib.android.rx.XSchedulers

import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper
import com.aldevia.smartcloud.ui.base.SmartCloudSystemMsgBaseFragment
import com.aldevia.smartcloud.ui.utils.lazyFindView

class SmartCloudSystemMsgCenterFragment : SmartCloudSystemMsgBaseFragment(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.fragment_smart_cloud_system_msg_center

    private val tvSystemNotification: TextView by lazyFindView(R.id.tv_system_notification)
    private val clSystemNotification: ConstraintLayout by lazyFindView(R.id.cl_system_notification)

    override fun initView() {
        super.initView()

        clSystemNotification.setOnClickListener(this)

        requestMsg()
    }

    /**
     * The title is set again whenever this page becomes visible, because the list page puts its
     * own title on the same toolbar.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            setToolbarTitle(R.string.smart_cloud_message_center_title)
        }
    }

    private fun requestMsg() {
        SmartCloudHelper.getInstance()
            .smartCloudContext
            .xLinkUserModule
            .queryAllUserNoticeMsg(0, 1)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                showQueueProgress()
            }
            .success {
                // An empty result leaves the preview text as it was.
                if (it.result.isNotEmpty()) {
                    tvSystemNotification.text = it.result[0].title
                }
            }
            .fail(this::toastError)
            .onFinal {
                hideQueueProgress()
            }
            .subscribe()
    }

    companion object {
        @JvmStatic
        fun getInstance(): SmartCloudSystemMsgCenterFragment {
            val bundle = Bundle()
            val fragment = SmartCloudSystemMsgCenterFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onClick(v: View?) {
        // The view id is checked because this fragment is the click listener, and only the
        // notification row is handled.
        if (v?.id == R.id.cl_system_notification) {
            navigateTo(SmartCloudSystemMsgFragment.getInstance())
        }
    }
}
