package com.aldevia.smartcloud.ui.message

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.aldevia.lib.android.core.common.events.PushMessageEvent
import cn.aldevia.lib.android.foundation.XToast
import cn.aldevia.lib.android.rx.XSchedulers
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.MessageCenterInfoType
import com.aldevia.smartcloud.push.PushMessageType
import com.aldevia.smartcloud.push.SmartCloudPushMessageHelper
import com.aldevia.smartcloud.ui.base.SmartCloudMessageBaseFragment
import com.aldevia.smartcloud.ui.utils.lazyFindView
import com.aldevia.smartcloud.ui.widget.SmartCloudMessageCenterItemLayout
import com.aldevia.smartcloud.core.common.bean.OperateMessageType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息中心
 */
class SmartCloudMessageCenterFragment : SmartCloudMessageBaseFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun getInstance(): SmartCloudMessageCenterFragment {
            val bundle = Bundle()
            val fragment = SmartCloudMessageCenterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val itemSceneMessage by lazyFindView<SmartCloudMessageCenterItemLayout>(R.id.item_scene_message)
    private val itemDeviceMessage by lazyFindView<SmartCloudMessageCenterItemLayout>(R.id.item_device_message)
    private val itemSystemMessage by lazyFindView<SmartCloudMessageCenterItemLayout>(R.id.item_system_message)

    private val defaultNoMessageInfo: String by lazy { getString(R.string.text_smart_cloud_message_center_no_message) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_cloud_message_center
    }

    override fun needOperateMessageAction(): Boolean {
        return true
    }

    override fun operateMessageType(): OperateMessageType {
        return OperateMessageType.ALL
    }

    override fun initView() {
        super.initView()

        itemSceneMessage.setOnClickListener(this)
        itemDeviceMessage.setOnClickListener(this)
        itemSystemMessage.setOnClickListener(this)

        //请求数据
        requestMessageCenterInfo()

        //处理消息通道
        if (isExistMessagePayloadNotProcess()) {
            // A pending push payload opens the matching message list straight away; an
            // unrecognised type opens nothing but the payload is still marked done below.
            when (SmartCloudPushMessageHelper.instance.processMessagePayload(getMessagePayload())) {
                PushMessageType.SCENE -> navigateToMessage(MessageOperate.SceneMessage)
                PushMessageType.DEVICE -> navigateToMessage(MessageOperate.DeviceMessage)
                PushMessageType.SYSTEM -> navigateToMessage(MessageOperate.SystemMessage)
                else -> {
                }
            }
            // Marked complete after handling so the same payload is not processed again the next
            // time initView runs.
            completeMessagePayload()
        }

        //根据用户登录状态显示
        if (smartCloudContext.isLoggedIn) {
            //登录状态
            findViewById<View>(R.id.item_device_message)?.visibility = View.VISIBLE
            findViewById<View>(R.id.space_device)?.visibility = View.VISIBLE

            findViewById<View>(R.id.item_scene_message)?.visibility = View.VISIBLE
            findViewById<View>(R.id.space_scene)?.visibility = View.VISIBLE
        } else {
            //未登录状态
            findViewById<View>(R.id.item_device_message)?.visibility = View.GONE
            findViewById<View>(R.id.space_device)?.visibility = View.GONE

            findViewById<View>(R.id.item_scene_message)?.visibility = View.GONE
            findViewById<View>(R.id.space_scene)?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and released in onDestroy so push events reach this fragment for
        // its whole life, even while another message page is shown on top.
        appContext.eventBusService.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        appContext.eventBusService.unregister(this)
    }


    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            this.setToolbarTitle(R.string.smart_cloud_message_center_title)

            // Redraws the rows from the cached list each time the page comes back into view, so
            // counts changed on a child page show here without a new request.
            processMessageCenterInfo()
        }
    }

    //-----消息操作 START------
    override fun onReadAllMessageSuccess() {
        XToast.toast(requireContext(), R.string.toast_smart_cloud_message_read_success)

        processMessageCenterInfo()
    }

    override fun onClearAllMessageSuccess() {
        XToast.toast(requireContext(), R.string.toast_smart_cloud_message_clear_success)

        processMessageCenterInfo()
    }

    //-----消息操作 END------

    private fun requestMessageCenterInfo() {
        // The progress indicator shows only once the request is sent and is hidden in onFinal on
        // both success and failure.
        smartCloudContext.xLinkUserModule.getMessageCenterInfo()
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                showQueueProgress()
            }
            .success {
                // The success result is not read here; the rows are rebuilt from the message
                // center service's list.
                processMessageCenterInfo()
            }
            .fail {
                this.toastError(it)
            }
            .onFinal {
                hideQueueProgress()
            }
            .subscribe()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.item_scene_message -> navigateToMessage(MessageOperate.SceneMessage)

            R.id.item_device_message -> navigateToMessage(MessageOperate.DeviceMessage)

            R.id.item_system_message -> navigateToMessage(MessageOperate.SystemMessage)

            else -> {

            }
        }
    }

    //处理消息中心的数据
    fun processMessageCenterInfo() {
        // A null list leaves the rows as they are; types other than scene, device and system are
        // ignored.
        val list = getMessageCenterService().getMessageInfoList()
        list?.apply {
            for (info in this) {
                // Empty or missing content falls back to the "no message" text so a row never
                // shows blank.
                val messageInfo = if (TextUtils.isEmpty(info.content)) {
                    defaultNoMessageInfo
                } else {
                    info.content
                }
                val unReadCount = info.unReadCount
                when (info.type) {
                    MessageCenterInfoType.scene -> {
                        itemSceneMessage.setContent(messageInfo)
                        itemSceneMessage.setBadgeAndShow(unReadCount)
                    }

                    MessageCenterInfoType.device -> {
                        itemDeviceMessage.setContent(messageInfo)
                        itemDeviceMessage.setBadgeAndShow(unReadCount)
                    }

                    MessageCenterInfoType.system -> {
                        itemSystemMessage.setContent(messageInfo)
                        itemSystemMessage.setBadgeAndShow(unReadCount)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    //跳转消息操作
    fun navigateToMessage(operate: MessageOperate) {
        when (operate) {
            MessageOperate.SceneMessage -> navigateTo(SmartCloudSceneMessageFragment.getInstance())
            MessageOperate.DeviceMessage -> navigateTo(SmartCloudDeviceMessageFragment.getInstance())
            MessageOperate.SystemMessage -> navigateTo(SmartCloudSystemMessageFragment.getInstance())
            else -> {
            }
        }
    }

    //收到推送消息后重新请求数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushMessageEvent(event: PushMessageEvent) {
        // Any push refetches the whole summary, whatever its type.
        requestMessageCenterInfo()
    }
}
