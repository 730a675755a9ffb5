/*
 * Shows a Tuya doorbell camera's live video in a device-detail screen and, when opened for a ring,
 * runs the call with a talk timer, mute toggling and two-way audio. The companion factory packs
 * the home id, device and category into the arguments, and init reads them back and builds the IPC
 * handler bound to the camera view. Playback starts only once the render callback reports success,
 * then follows visibility and online state. The talk timer is a self-rescheduling message on the
 * application's UI handler, removed whenever playback stops or the view is destroyed.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya

import android.Manifest
import android.annotation.SuppressLint
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.OnLongClick

import cn.aldevia.base.BaseAppConfig
import cn.aldevia.base.BaseApplication
import cn.aldevia.base.permission.PermissionRequestBuilder
import cn.aldevia.base.permission.PermissionRequestCallback
import cn.aldevia.base.utils.lazyFindView
import cn.aldevia.base.utils.wrapFragmentBundle
import cn.aldevia.base.utils.CommonUtil
import cn.aldevia.base.utils.DialogUtil
import cn.aldevia.base.utils.LogUtil
import cn.aldevia.base.utils.TimerUtils
import cn.aldevia.base.widgets.CommonEmptyView
import cn.aldevia.base.widgets.CustomerToolBar
import cn.aldevia.homekit.tuya.ipc.IPCOperationInterface
import cn.aldevia.homekit.tuya.manager.TuyaApiManager
import cn.aldevia.smarthome_v2_android.R
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute
import cn.aldevia.smarthome_v2_android.ui.device.presenter.NativeDeviceDetailPresenter
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil

class TuyaDoorBellDetailFragment : BaseNativeDetailFragment<NativeDeviceDetailPresenter>() {

    companion object {
        private const val TAG = "TuyaDoorBell"
        private const val REQUEST_CODE_TALKING = 0x110
        private const val REQUEST_CODE_MUTE = 0x119

        /**
         * The category id falls back in order: the device's own, then the product config looked up
         * by productId, then "visual_door_bell". A null or empty value at each step moves on to
         * the next.
         */
        @JvmStatic
        fun createDoorBellReceiveFragment(
                homeId: String, device: SHBaseDevice, msgId: String = "",
                messageType: String = "", starTime: Long = 0
        ): Fragment {
            var categoryId = device.categoryId
            if (TextUtils.isEmpty(categoryId)) {
                val productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(device.productId)
                categoryId = productConfig?.categoryId
            }
            if (TextUtils.isEmpty(categoryId)) {
                categoryId = "visual_door_bell"
            }
            // Each value is stored under a fixed string key. init reads KEY_HOME_ID back by that
            // same key, so renaming only one side breaks the call-mode check.
            return TuyaDoorBellDetailFragment().wrapFragmentBundle {
                it.putString("KEY_HOME_ID", homeId)
                it.putString("KEY_DEVICE_ID", device.id)
                it.putSerializable("KEY_DEVICE", device)
                it.putString("KEY_CATEGORY_ID", categoryId)
                it.putBoolean("KEY_DEVICE_HIDE_MORE_ENTRANCE", true)
                it.putBoolean("KEY_DEVICE_IGNORE_OFFLINE_STATUS", true)
                it.putString("KEY_MESSAGE_TYPE", messageType)
                it.putString("KEY_MSG_ID", msgId)
                it.putLong("KEY_START_TIME", starTime)
            }
        }
    }

    private val toolBar by lazyFindView<CustomerToolBar>(R.id.top_toolbar)
    private val commonEmptyView by lazyFindView<CommonEmptyView>(R.id.layout_empty_view)
    private val cameraView by lazyFindView<View>(R.id.cv_camera_video_view)
    private val groupBellCallContainer by lazyFindView<View>(R.id.group_door_bell_call_container)
    private val tvTalkingTime by lazyFindView<TextView>(R.id.tv_door_bell_talking_time)
    private val ivHangUp by lazyFindView<ImageView>(R.id.iv_door_bell_hangup)
    private val vController by lazyFindView<View>(R.id.cl_door_bell_controller)

    private lateinit var ipcOperator: IPCOperationInterface
    /**
     * Elapsed talk seconds, one added per tick. Removing the timer never resets it, so a restarted
     * timer continues from the previous count.
     */
    private var second = 0
    private var runnable: CountTimeRunnable? = null
    //是否是呼叫门铃,如果是取消的时候，需要挂断通话
    private var isDoorBellCall = false
    private var homeId: String? = null

    override fun getToolbarView(): CustomerToolBar? = toolBar

    override fun getEmptyView(): View? = commonEmptyView

    override fun init() {
        // arguments!! requires the fragment to have arguments. A missing or empty home id means a
        // plain detail view that falls back to the current home id; a non-empty one marks an
        // incoming doorbell call.
        homeId = arguments!!.getString("KEY_HOME_ID")
        if (TextUtils.isEmpty(homeId)) {
            isDoorBellCall = false
            homeId = SmartHomeCommonUtil.getHomeId()
        } else {
            isDoorBellCall = true
        }

        ipcOperator = TuyaApiManager.getInstance().createNewIPCHandler(homeId, device.mac, cameraView)
        // On success the render callback starts playback. On failure an alert closes the fragment,
        // and if the fragment has no context at that point the failure is only logged.
        ipcOperator.initIPCCameraRender { values: Map<String, Any?> ->
            if (ipcOperator.isInitializedIPCCameraRender()) {
                LogUtil.d(TAG, "涂鸦视频流初始化成功")
                startPlay()
            } else {
                LogUtil.d(TAG, "涂鸦视频流初始化失败")
                val context = context ?: return@initIPCCameraRender
                val title = CommonUtil.getString(R.string.tip)
                DialogUtil.alert(
                        context, title, "视频流初始化失败，请退出重试",
                        CommonUtil.getString(R.string.common_confirm)
                ) { dialog -> finishFragment() }.show()
            }
        }

        initViewClickListener()
    }

    override fun deviceStatusObserver(oneProperty: SHDeviceAttribute?) {
        //do nothing
    }

    override fun widgetChangeObserver() {
        //do nothing
    }

    override fun deviceOnlineStateChangedObserver(isOnline: Boolean, ignoreOfflineState: Boolean) {
        // Before the renderer has initialised, startPlay does nothing, so an early online event
        // starts no video.
        if (isOnline) {
            startPlay()
        } else {
            stopPlay()
        }
    }

    override fun getChanged2OnlineImageViewId(): Int {
        return 0
    }

    override fun getChanged2OfflineImageViewId(): Int {
        return 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_door_bell_detail_fragment

    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding stops the stream and the timer. Showing again restarts the stream, and in call
        // mode the play callback also restarts the timer.
        if (hidden) {
            stopPlay()
        } else {
            startPlay()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing pending ticks first stops CountTimeRunnable from writing to tvTalkingTime after
        // the view is destroyed.
        removeCountTimeMessage()
        destroyPlayer()
    }

    @OnLongClick(R.id.cv_camera_video_view)
    fun onViewLongClicked(view: View?): Boolean {
        // The long press is consumed only when the app config reports debug, where it toggles the
        // controller panel; otherwise false lets it fall through.
        if (BaseApplication.getInstance().getAppConfig().isDebug) {
            vController!!.visibility = if (vController!!.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            return true
        }
        return false
    }


    @SuppressLint("CheckResult")
    fun initViewClickListener() {
        val ids = intArrayOf(R.id.tv_door_bell_hangup, R.id.tv_door_bell_mute, R.id.tv_door_bell_speaker, R.id.iv_door_bell_hangup)
        for (id in ids) {
            // Listeners are attached only if the fragment's view exists when this runs. One
            // listener branches on the clicked id, so both hang-up controls behave the same.
            view?.findViewById<View>(id)?.setOnClickListener {
                when (it.id) {
                    R.id.iv_door_bell_hangup, R.id.tv_door_bell_hangup -> {
                        // In call mode the audio talk is stopped before the stream is stopped and
                        // released and the host activity finished.
                        if (isDoorBellCall) {
                            switchTalkingState(false)
                        }
                        stopPlay()
                        destroyPlayer()
                        finishActivity()
                    }
                    R.id.tv_door_bell_mute//静音，打开防止不允许录制音频权限，这里给其授权
                    -> {
                        // Both audio buttons need RECORD_AUDIO and act only when it is granted.
                        PermissionRequestBuilder.newInstance(this)
                                .requestPermissions(Manifest.permission.RECORD_AUDIO)
                                .setDeniedTips("请同意通话权限申请否则无法进行通话")
                                .request(object : PermissionRequestCallback {
                                    override fun onResult(granted: Boolean, permissions: MutableList<String>?, deniedPermissions: MutableList<String>?) {
                                        if (granted) {
                                            // Toggles mute: a current isMute() of 2 passes false
                                            // and sets 1; any other value passes true and sets 2.
                                            switchMuteState(ipcOperator.isMute() != 2)
                                        }
                                    }
                                })
                    }
                    R.id.tv_door_bell_speaker//通话,打开防止不允许录制音频权限，这里给其授权
                    -> {
                        PermissionRequestBuilder.newInstance(this)
                                .requestPermissions(Manifest.permission.RECORD_AUDIO)
                                .setDeniedTips("请同意通话权限申请否则无法进行通话")
                                .request(object : PermissionRequestCallback {
                                    override fun onResult(granted: Boolean, permissions: MutableList<String>?, deniedPermissions: MutableList<String>?) {
                                        if (granted) {
                                            switchTalkingState(true)
                                        }
                                    }
                                })
                    }
                }
            }
        }

    }

    /**
     * 切换静音状态
     */
    fun switchMuteState(enable: Boolean) {
        if (!ipcOperator.isInitializedIPCCameraRender()) return
        // A mute state of 0 is treated as no mute support, so the request ends with a tip and
        // nothing is sent.
        if (ipcOperator.isMute() == 0) {
            showTipMsg("当前不支持静音功能")
            return
        }
        // 2 为静音，1 为非静音
        val muteValue = if (enable) 2 else 1
        ipcOperator.setMuteEnable(muteValue) { values: Map<String, Any?> ->
            val isSuccess = values["KEY_RESULT_STATE"] as Boolean
            if (isSuccess) {
                LogUtil.d(TAG, "已切换为${if (muteValue == 2) "静音模式" else "非静音模式"}")
            }
        }
    }

    /**
     * 切换为对讲模式
     * @param enable 是否开启通话
     */
    fun switchTalkingState(enable: Boolean) {
        if (!ipcOperator.isInitializedIPCCameraRender()) return
        // A talk state of 0 likewise ends with a tip. Otherwise enable chooses between starting
        // and stopping the audio talk, each reporting through KEY_RESULT_STATE.
        if (ipcOperator.isTalking() == 0) {
            showTipMsg("当前不支持静音功能")
            return
        }
        if (enable) {
            ipcOperator.startAudioTalk { values ->
                val isSuccess = values["KEY_RESULT_STATE"] as Boolean
                if (isSuccess) {
                    LogUtil.d(TAG, "已切换为通话模式")
                }
            }
        } else {
            ipcOperator.stopAudioTalk { values ->
                val isSuccess = values["KEY_RESULT_STATE"] as Boolean
                if (isSuccess) {
                    LogUtil.d(TAG, "已断开通话")
                }
            }
        }
    }

    /**
     * 开始播放
     */
    private fun startPlay() {
        if (!ipcOperator.isInitializedIPCCameraRender()) return
        // A play callback is passed only in call mode. It reveals the call container and starts
        // the timer, while a plain detail view passes null.
        ipcOperator.startPlayIPCCamera(if (isDoorBellCall) {
            { values: Map<String, Any?> ->
                LogUtil.d(TAG, "当前是接近处理，开启非静音与实时对讲功能")
                groupBellCallContainer!!.visibility = View.VISIBLE
                //开始计时
                sendCountTimeMessage()
            }
        } else {
            null
        })
    }

    /**
     * 停止播放
     */
    private fun stopPlay() {
        // The stream is stopped only after initialisation, but pending ticks are removed in every
        // case.
        if (ipcOperator.isInitializedIPCCameraRender()) {
            ipcOperator.stopPlayIPCCamera(null)
        }
        removeCountTimeMessage()
    }

    /**
     * 销毁IPC 渲染器
     */
    private fun destroyPlayer() {
        // Reached from the hang-up button and again from onDestroyView.
        ipcOperator.releasePlayIPCCamera()
    }

    /**
     * 开始计时
     */
    private fun sendCountTimeMessage() {
        if (runnable == null) {
            runnable = CountTimeRunnable()
        }
        // The runnable is the message's callback, so the handler runs CountTimeRunnable on
        // delivery. The message's obj of TAG is the token removeCountTimeMessage clears by.
        val message = Message.obtain(BaseApplication.getInstance().uiHandler, runnable)
        message.what = REQUEST_CODE_TALKING
        message.obj = TAG
        // An already queued tick blocks a second one, so repeated startPlay calls still give one
        // tick per second. While CountTimeRunnable runs, its own message has left the queue, so
        // its reschedule goes through.
        if (!message.target.hasMessages(REQUEST_CODE_TALKING)) {
            message.target.sendMessageDelayed(message, 1000L)
        }
    }

    private fun removeCountTimeMessage() {
        // Removes every message on the shared UI handler whose obj is TAG, including the pending
        // tick; messages with other tokens stay.
        BaseApplication.getInstance().uiHandler.removeCallbacksAndMessages(TAG)
    }

    private fun answerDoorBellCall() {
    }

    private inner class CountTimeRunnable : Runnable {

        override fun run() {
            // Each tick adds one, shows the value through TimerUtils.formatTimeMMSS and queues the
            // next tick one second later. For example, after the third tick second is 3.
            ++second
            tvTalkingTime!!.text = TimerUtils.formatTimeMMSS(second)
            sendCountTimeMessage()
        }
    }

}
