/*
 * Hosts the fragments of the device OTA upgrade flow and starts on the OTA detail fragment. The
 * DeviceUpgradeInfo passed in through enter is read on first use and exposed to the hosted
 * fragments. The toolbar's left item and its center-text setters are also exposed, so the
 * fragments can handle back navigation and set their own titles.
 */
package com.aldevia.smartcloud.ui.device

import android.content.Intent
import android.os.Bundle

import androidx.annotation.StringRes

import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.utils.lazyFindView
import cn.aldevia.base.widgets.CustomerToolBar

import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.DeviceUpgradeInfo
import com.aldevia.smartcloud.ui.base.SmartCloudLauncherFragmentActivity

/**
 * 描述： 设备OTA升级配置界面
 */
class SmartCloudDeviceOTAConfigActivity : SmartCloudLauncherFragmentActivity() {

    override fun getLayoutId(): Int = R.layout.activity_smart_cloud_device_ota_config

    val customerToolBar: CustomerToolBar
        get() = mToolbar

    fun setToolbarTitle(@StringRes titleId: Int) {
        mToolbar.setCenterText(titleId)
    }

    fun setToolbarTitle(title: String) {
        mToolbar.setCenterText(title)
    }

    /**
     * The !! throws NullPointerException on first access if the intent lacks this extra, so the
     * activity must be started with it, as enter does.
     */
    private val mDeviceUpgradeInfo: DeviceUpgradeInfo by lazy { intent.getParcelableExtra<DeviceUpgradeInfo>(KEY_DEVICE_UPGRADE_INFO)!! }

    val deviceUpgradeInfo
        get() = mDeviceUpgradeInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's left item is routed through onBackPressed, so it behaves the same as the
        // system back key.
        mToolbar.setOnLeftItemClick { onBackPressed() }
        navigateTo(SmartCloudDeviceOTADetailFragment.getInstance(), false)
    }

    private val mToolbar: CustomerToolBar by lazyFindView(R.id.toolbar_smart_home)

    companion object {
        // The same key is used to write the extra in enter and to read it in mDeviceUpgradeInfo.
        const val KEY_DEVICE_UPGRADE_INFO = "deviceUpgradeInfo"

        @JvmStatic
        fun enter(context: BaseActivity<*>, requestCode: Int, deviceUpgradeInfo: DeviceUpgradeInfo) {
            val intent = Intent(context, SmartCloudDeviceOTAConfigActivity::class.java)
            intent.putExtra(KEY_DEVICE_UPGRADE_INFO, deviceUpgradeInfo)
            // The requestCode is passed through unchanged, so the caller can match the result of
            // this activity.
            context.startActivityForResultRILO(intent, requestCode)
        }
    }
}
