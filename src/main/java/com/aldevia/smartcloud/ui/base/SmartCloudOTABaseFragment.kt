/*
 * A base fragment that must be hosted by SmartCloudDeviceOTAConfigActivity and passes toolbar,
 * navigation and deviceUpgradeInfo through to it. Two overridable hooks end the upgrade flow by
 * setting a canceled or OK result and finishing the host.
 */
package com.aldevia.smartcloud.ui.base

import android.app.Activity

import androidx.fragment.app.Fragment

import cn.aldevia.base.widgets.CustomerToolBar

import com.aldevia.smartcloud.core.common.bean.DeviceUpgradeInfo
import com.aldevia.smartcloud.ui.device.SmartCloudDeviceOTAConfigActivity

abstract class SmartCloudOTABaseFragment : SmartCloudBaseFragment() {

    fun getCustomerToolBar() : CustomerToolBar {
        return baseActivity.customerToolBar
    }

    fun setToolbarTitle(titleId: Int) {
        baseActivity.setToolbarTitle(titleId)
    }

    fun setToolbarTitle(title: String) {
        baseActivity.setToolbarTitle(title)
    }

    fun navigateTo(fragment: Fragment) {
        baseActivity.navigateTo(fragment, true)
    }

    fun navigateTo(fragment: Fragment, animation: Boolean) {
        baseActivity.navigateTo(fragment, animation)
    }

    val deviceUpgradeInfo : DeviceUpgradeInfo
        get() = baseActivity.deviceUpgradeInfo

    /**
     * Throws IllegalStateException when attached to any other activity, so every accessor above
     * fails at once.
     */
    override val baseActivity: SmartCloudDeviceOTAConfigActivity get() {
        val xActivity = super.getXActivity()
        return xActivity as? SmartCloudDeviceOTAConfigActivity ?: throw IllegalStateException("$javaClass need attach from ${SmartCloudDeviceOTAConfigActivity::class.java.name}!")
    }

    protected open fun cancelDeviceUpgrade() {
        // The result is set before finishing, so the caller receives RESULT_CANCELED.
        baseActivity.setResult(Activity.RESULT_CANCELED)
        baseActivity.finishActivityLIRO()
    }

    protected open fun completedDeviceUpgrade() {
        // Signals a completed upgrade to the caller before the host finishes.
        baseActivity.setResult(Activity.RESULT_OK)
        baseActivity.finishActivityLIRO()
    }
}
