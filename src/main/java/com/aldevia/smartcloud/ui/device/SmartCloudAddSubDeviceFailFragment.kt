/*
 * Shows the screen for a failed attempt to add a gateway sub-device. Pressing back ends the
 * hosting activity, and the next button starts a fresh add-sub-device screen. The customer-service
 * link opens a titled feedback web page for the current user. The toolbar title is reset each time
 * the fragment becomes visible.
 */
package com.aldevia.smartcloud.ui.device

import android.os.Bundle
import android.widget.TextView

import cn.aldevia.base.BaseAppConfig
import cn.aldevia.component.tools.H5PageBuilder
import cn.aldevia.user.UserInfo

import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.SmartCloudApplication
import com.aldevia.smartcloud.SmartCloudConfig
import com.aldevia.smartcloud.ui.device.base.SmartCloudAddGatewaySubDeviceBaseFragment
import com.aldevia.smartcloud.ui.utils.lazyFindView

/**
 * 描述：添加子设备失败
 */

class SmartCloudAddSubDeviceFailFragment : SmartCloudAddGatewaySubDeviceBaseFragment() {
    override fun onBackPressed(): Boolean {
        // Returning true reports the back press as handled, so default back handling does not also
        // run.
        baseActivity.finishActivityLIRO()
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_smart_cloud_add_sub_device_fail

    override fun init() {
        tvNext.setOnClickListener {
            // A new SmartCloudAddSubDeviceFragment instance is created on every tap, so each retry
            // starts from a fresh screen.
            baseActivity.navigateTo(SmartCloudAddSubDeviceFragment.getInstance())
        }

        tvCustomerService.setOnClickListener {
            val appConfig: BaseAppConfig = SmartCloudApplication.getInstance().getAppConfig()
            // The cast throws ClassCastException if the application's config is not a
            // SmartCloudConfig.
            val config = appConfig as SmartCloudConfig
            val currentUserInfo = UserInfo.getCurrentUserInfo()
            // Feedback page is only opened for a logged-in user
            if (currentUserInfo != null && currentUserInfo.userId != 0L) {
                // The user id is appended directly to feedbackH5, so a user id of 42 yields
                // feedbackH5 followed by "42".
                H5PageBuilder().setShowTitle(true).setFixTitle(getString(R.string.smart_cloud_customer_feedback_title))
                        .setUrl("${config.feedbackH5}${currentUserInfo.userId}").launchPage(baseActivity)
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // The title is set only on becoming visible, so returning to this fragment restores it.
        if (visible) {
            setToolbarTitle(R.string.smart_cloud_gateway_child_add_fail_title)
        }
    }

    /**
     * The views are looked up on first access, which happens in init when the click listeners are
     * attached.
     */
    private val tvNext: TextView by lazyFindView(R.id.btn_smart_cloud_next)
    private val tvCustomerService: TextView by lazyFindView(R.id.tv_contact_customer_service)

    companion object {
        @JvmStatic
        fun getInstance(): SmartCloudAddSubDeviceFailFragment {
            val bundle = Bundle()
            // The arguments bundle is empty because this screen needs no parameters.
            return SmartCloudAddSubDeviceFailFragment().apply { arguments = bundle }
        }
    }
}
