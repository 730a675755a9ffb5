/*
 * Shows every device of one house in a two-column grid, opening a detail screen or a not-supported
 * dialog on tap, and a scan or authorize screen from the add button. The AtomicBoolean isInit
 * gates reloads: pull-to-refresh and event-bus events for the same house clear it, and
 * autoRefreshPage fetches only when it flips it from false to true. Visibility changes and events
 * call autoRefreshPage, so one fetch serves many triggers until the next reset. Event-bus
 * registration spans onCreate to onDestroy.
 */
package com.aldevia.smartcloud.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.aldevia.lib.android.component.widget.EmptyRecyclerView
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator
import cn.aldevia.lib.android.foundation.utils.XObjectUtils
import cn.aldevia.lib.android.rx.XSchedulers
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.event.device.HousesRefreshAllDeviceEvent
import com.aldevia.smartcloud.core.common.event.device.RoomDeviceStatusChangedEvent
import com.aldevia.smartcloud.core.common.event.device.UnbindDeviceSuccessEvent
import com.aldevia.smartcloud.ui.adapter.SmartCloudHomeDeviceAdapter
import com.aldevia.smartcloud.ui.base.SmartCloudBaseRefreshableFragment
import com.aldevia.smartcloud.ui.device.ScanDeviceQrCodeActivity
import com.aldevia.smartcloud.ui.device.SmartCloudDeviceDetailActivity
import com.aldevia.smartcloud.ui.utils.lazyFindView
import com.aldevia.smartcloud.ui.view.SmartCloudAuthorizeActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmartCloudHomeAllDeviceFragment : SmartCloudBaseRefreshableFragment() {
    private val rvDeviceList by lazyFindView<EmptyRecyclerView>(R.id.rv_device)
    private val tvAddDevice by lazyFindView<View>(R.id.btn_smart_cloud_add_device)
    private val emptyView by lazyFindView<View>(R.id.layout_empty_view)

    private val mAdapter by lazy { SmartCloudHomeDeviceAdapter() }

    /**
     * Read from the arguments in initView; if it stays null, refreshData fetches nothing.
     */
    private var mHousesId: Long? = null

    /**
     * False means the list is stale; compareAndSet in autoRefreshPage lets only one caller fetch
     * per reset.
     */
    private val isInit = AtomicBoolean(false)

    companion object {
        const val KEY_HOUSES_ID = "housesId"

        @JvmStatic
        fun getInstance(housesId: Long): SmartCloudHomeAllDeviceFragment {
            val args = Bundle()
            val fragment = SmartCloudHomeAllDeviceFragment()
            args.putLong(KEY_HOUSES_ID, housesId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_smart_cloud_home_all_device

    override fun initView() {
        super.initView()
        // Bundle.getLong yields 0 when the key is missing, so only a null bundle leaves mHousesId
        // null.
        mHousesId = arguments?.getLong(KEY_HOUSES_ID)
        rvDeviceList.emptyView = emptyView
        rvDeviceList.itemAnimator = NoAlphaDefaultItemAnimator()
        rvDeviceList.layoutManager = GridLayoutManager(baseActivity, 2)
        rvDeviceList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                // Only devices passing isWeiLian get a detail screen; others get a tip dialog.
                if (it.isWeiLian()) {
                    SmartCloudDeviceDetailActivity.enter(baseActivity, it.deviceId)
                } else {
                    dialogHelper.dialogBuilder.autoDismiss(true)
                            .title(R.string.tip)
                            .content(R.string.dialog_smart_cloud_device_detail_not_wei_lian_device_not_support)
                            .positiveText(R.string.confirm)
                            .show()
                }
            }
        }
        tvAddDevice.setOnClickListener {
            // Logged-out users are sent to authorize instead of scanning.
            if (smartCloudContext.isLoggedIn) {
                ScanDeviceQrCodeActivity.enter(baseActivity)
            } else {
                SmartCloudAuthorizeActivity.enter(baseActivity)
            }
        }
        // Fetches directly without setting isInit, so the first visible autoRefreshPage still
        // fetches once more.
        refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBusService.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBusService.unregister(this)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            checkIsAdmin()
            autoRefreshPage()
        }
    }

    override fun onRefresh() {
        // Clearing the flag first means that if the fragment is off screen now, the next
        // visibility change reloads.
        isInit.set(false)
        if (isFragmentVisible()) {
            autoRefreshPage()
        }
    }

    private fun checkIsAdmin() {
        val isLogin = smartCloudContext.isLoggedIn
        //属主显示，访客隐藏
        val isHouseAdmin: Boolean = if (parentFragment is SmartCloudHomeFragment) {
            (parentFragment as SmartCloudHomeFragment).admin
        } else {
            false
        }
        // Hidden only for a logged-in non-admin: logged out gives VISIBLE, logged in with admin
        // false gives GONE, logged in with admin true gives VISIBLE.
        tvAddDevice.visibility = if (!isHouseAdmin && isLogin) View.GONE else View.VISIBLE
    }

    private fun autoRefreshPage() {
        // Atomic false-to-true flip, so repeated visibility or event calls fetch once until
        // something clears the flag.
        if (isInit.compareAndSet(false, true)) {
            refreshData()
        }
    }

    private fun refreshData() {
        mHousesId?.let {
            // Replaces the whole adapter list with the result on the main thread.
            deviceContext.getHousesAllDevice(it)
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .success { result -> mAdapter.setNewData(result.result) }
                    .subscribe()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHousesRefreshAllDevice(event: HousesRefreshAllDeviceEvent) {
        // Only events for this house mark the list stale; autoRefreshPage below still runs for
        // other houses but fetches only if the flag was already clear.
        if (XObjectUtils.equals(event.houseId, mHousesId)) {
            isInit.set(false)
        }
        if (!isFragmentHidden()) {
            autoRefreshPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomDeviceStatusChanged(event: RoomDeviceStatusChangedEvent) {
        // Same stale-then-reload rule as onHousesRefreshAllDevice, for device status changes.
        if (XObjectUtils.equals(event.houseId, mHousesId)) {
            isInit.set(false)
        }
        if (!isFragmentHidden()) {
            autoRefreshPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnbindDeviceSuccess(event: UnbindDeviceSuccessEvent) {
        // Same stale-then-reload rule, after a device is unbound.
        if (XObjectUtils.equals(event.houseId, mHousesId)) {
            isInit.set(false)
        }
        if (!isFragmentHidden()) {
            autoRefreshPage()
        }
    }
}
