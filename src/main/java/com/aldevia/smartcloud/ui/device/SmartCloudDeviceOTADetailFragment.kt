/*
 * Shows a device's pending firmware upgrade, starts the over-the-air upgrade and follows its
 * progress until it succeeds or fails. The layout is filled from mDeviceUpgradeInfo, and the
 * upgrade notes are loaded when the view is set up. Pressing start sends the OTA request. On
 * success it shows the progress area, disables the button and starts a progress-polling
 * schedulable. DeviceOtaProgressEvent updates arrive on the main thread and move the step icons.
 * SUCCESS or FAIL stops the polling and opens a dialog. The disabled start button doubles as the
 * "upgrade running" flag that back handling checks.
 */
package com.aldevia.smartcloud.ui.device

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.aldevia.lib.android.rx.XSchedulers
import cn.aldevia.lib.android.rx.executor.XSchedulable

import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.OtaProgressStatus
import com.aldevia.smartcloud.core.common.event.device.DeviceOtaProgressEvent
import com.aldevia.smartcloud.ui.base.SmartCloudOTABaseFragment
import com.aldevia.smartcloud.ui.utils.lazyFindView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Function: 设备OTA详情
 */
class SmartCloudDeviceOTADetailFragment : SmartCloudOTABaseFragment() {

    //Lazy
    private val mDeviceUpgradeInfo by lazy { deviceUpgradeInfo }

    private val llcProgressLayout by lazyFindView<LinearLayoutCompat>(R.id.llc_progress_layout)
    private val tvNewVersion by lazyFindView<TextView>(R.id.tv_new_version)
    private val tvUpdateInfo by lazyFindView<TextView>(R.id.tv_update_info)
    private val tvUpgradeTips by lazyFindView<TextView>(R.id.tv_upgrade_tips)
    private val tvStartUpgrade by lazyFindView<TextView>(R.id.tv_start_upgrade)

    /**
     * The step icons use the selected state to mark a finished step: INSTALL selects only the
     * download step, and SUCCESS selects all three.
     */
    private val ivStepsDownload by lazyFindView<ImageView>(R.id.iv_steps_download)
    private val ivStepsUpdate by lazyFindView<ImageView>(R.id.iv_steps_update)
    private val ivStepsComplete by lazyFindView<ImageView>(R.id.iv_steps_complete)

    //property
    private var mDeviceOtaProgressSchedulable: XSchedulable? = null

    override fun getLayoutId(): Int = R.layout.fragment_smart_cloud_device_ota_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate until the unregister in onDestroy, so progress events
        // are delivered for as long as the fragment exists, not only while it is visible.
        eventBusService.register(this)
    }

    override fun initView() {
        super.initView()
        tvUpdateInfo.text = mDeviceUpgradeInfo.updateInfo
        tvNewVersion.text = getString(R.string.text_smart_cloud_device_device_upgrade_new_version,
            mDeviceUpgradeInfo.firmName)
        tvStartUpgrade.setOnClickListener { startDeviceOta() }
        tvStartUpgrade.text = getString(R.string.text_smart_cloud_device_device_upgrade_label_start_upgrade)

        // The notes request runs once per view setup and shows a blocking progress dialog while it
        // waits.
        getDeviceOtaTips()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            setToolbarTitle(R.string.smart_cloud_device_device_upgrade_title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBusService.unregister(this)
        stopSchedulable()
    }

    override fun onBackPressed(): Boolean {
        // The button is disabled only after startDeviceOTA succeeds, so a disabled button means an
        // upgrade is running.
        if (!tvStartUpgrade.isEnabled) {
            //OTA中, back需要取消升级
            getDialogHelper().getDialogBuilder()
                .title(R.string.tip)
                .autoDismiss(true)
                .content(R.string.dialog_smart_cloud_device_upgrade_exit_upgrade_tips)
                .positiveText(R.string.cancel)
                .onNegative { _, _ -> cancelDeviceUpgrade() }
                .negativeText(R.string.dialog_smart_cloud_device_upgrade_exit_upgrade)
                .show()
            // Returning true consumes the back press. The positive button labelled cancel only
            // dismisses the dialog; the negative exit button cancels the upgrade.
            return true
        }
        return super.onBackPressed()
    }

    /**
     * 升级中进度显示
     */
    private fun showProgressLayout() {
        llcProgressLayout.visibility = View.VISIBLE
    }

    private fun hideProgressLayout() {
        // INVISIBLE rather than GONE keeps the layout space, so the surrounding views do not shift
        // when progress ends.
        llcProgressLayout.visibility = View.INVISIBLE
    }

    /**
     * 停止轮询设备OTA进度订阅
     */
    private fun stopSchedulable() {
        // The safe call makes this a no-op when polling was never started.
        mDeviceOtaProgressSchedulable?.stop()
    }

    /**
     * 获取OTA的注意事项
     */
    private fun getDeviceOtaTips() {
        deviceContext.getDeviceOtaTips(mDeviceUpgradeInfo.productUuid,
            mDeviceUpgradeInfo.feedId,
            mDeviceUpgradeInfo.firmVersion)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess { getDialogHelper().showProgress() }
            .success {
                val tips = it.result
                // A null result leaves the notes text unchanged. Otherwise the reminder and the
                // tip are shown on two lines, reminder first.
                tips?.run {
                    val builder = StringBuffer()
                    builder.append("${tips.otaReminder}")
                        .append("\n")
                        .append("${tips.otaTip}")
                    tvUpgradeTips.text = builder
                }
            }
            .fail { toastError(it) }
            .onFinal { getDialogHelper().hideProgress() }
            .subscribe()
    }

    private fun startDeviceOta() {
        deviceContext.startDeviceOTA(mDeviceUpgradeInfo.feedId, mDeviceUpgradeInfo.firmVersion)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess { getDialogHelper().showProgress() }
            .success {
                // The button is disabled and polling starts only after the server accepts the
                // request, so a failed start leaves the button usable.
                showProgressLayout()
                tvStartUpgrade.isEnabled = false
                requestDeviceOtaProgress()
            }
            .fail {
                toastError(it)
                // Confirming this error dialog finishes the whole activity, not just this
                // fragment.
                showErrorDialog()
            }
            .onFinal { getDialogHelper().hideProgress() }
            .subscribe()
    }

    private fun requestDeviceOtaProgress() {
        // Any earlier poller is stopped before the reference is replaced. Without this, the old
        // schedulable would keep running with nothing left able to stop it.
        mDeviceOtaProgressSchedulable?.stop()
        mDeviceOtaProgressSchedulable = deviceContext.getDeviceOtaProgressSchedulable(
            mDeviceUpgradeInfo.feedId, mDeviceUpgradeInfo.firmVersion)
        mDeviceOtaProgressSchedulable?.schedule()
    }

    private fun showErrorDialog() {
        getDialogHelper().getDialogBuilder()
            .autoDismiss(true)
            .title(R.string.tip)
            .content(R.string.dialog_smart_cloud_device_upgrade_update_error)
            .positiveText(R.string.confirm)
            .onPositive { _, _ -> baseActivity.finishActivityLIRO() }
            .show()
    }

    private fun showCompletedDialog() {
        getDialogHelper().getDialogBuilder()
            .autoDismiss(true)
            .title(R.string.tip)
            .content(R.string.dialog_smart_cloud_device_upgrade_update_success)
            .positiveText(R.string.confirm)
            .onPositive { _, _ -> completedDeviceUpgrade() }
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceOtaProgress(event: DeviceOtaProgressEvent) {
        // Only INSTALL, SUCCESS and FAIL change the UI; every other status is ignored. The update
        // step icon is selected only on SUCCESS.
        when (event.progress.status) {
            OtaProgressStatus.INSTALL -> {
                ivStepsDownload.isSelected = true
            }
            OtaProgressStatus.SUCCESS -> {
                // Polling stops before the dialog opens, so later progress results cannot trigger
                // a second dialog.
                stopSchedulable()
                ivStepsDownload.isSelected = true
                ivStepsUpdate.isSelected = true
                ivStepsComplete.isSelected = true
                hideProgressLayout()
                // Confirming the success dialog calls completedDeviceUpgrade.
                showCompletedDialog()
            }
            OtaProgressStatus.FAIL -> {
                stopSchedulable()
                showErrorDialog()
            }
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): SmartCloudDeviceOTADetailFragment {
            // The bundle stays empty; the upgrade details come from deviceUpgradeInfo instead of
            // the arguments.
            val args = Bundle()
            val fragment = SmartCloudDeviceOTADetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
