/*
 * Hosts the message center screens. It starts on the message center fragment and owns the toolbar
 * and the read/clear action bar, which child fragments retitle, show and hide. It forwards the
 * action buttons to whichever fragment is current. It also keeps the optional payload string from
 * the launch intent with a one-shot flag, so a fragment can check isExistMessagePayloadNotProcess,
 * handle the payload, then call completeExistMessagePayload so it is not handled again. The
 * message center service is resolved through the router on first use.
 */
package com.aldevia.smartcloud.ui.message

import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.utils.lazyFindView
import cn.aldevia.base.widgets.CustomerToolBar
import cn.aldevia.lib.android.core.XRouter
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.router.service.ISmartCloudMessageCenterService
import com.aldevia.smartcloud.ui.base.SmartCloudLauncherFragmentActivity
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

class SmartCloudMessageCenterActivity : SmartCloudLauncherFragmentActivity()  {

    private var mHomeId: Long? = null

    private val mMessageCenterService : ISmartCloudMessageCenterService by lazy {
        // Resolved on first access; the !! throws if the router has no service at that path.
        XRouter.getServiceByPath(ISmartCloudMessageCenterService::class.java, "/SmartCloudService/MessageCenterService")!!
    }

    /**
     * 消息附加载荷
     */
    private val mMessagePayload : String? by lazy {intent.getStringExtra("MessageCentreExtPayload")}
    /**
     * True only when the intent carried a non-empty payload string; a null or empty payload starts
     * the flag as already handled.
     */
    private val existMessagePayloadNotProcess : AtomicBoolean by lazy { AtomicBoolean(mMessagePayload?.isNotEmpty()?: false) }

    private val mToolbar: CustomerToolBar by lazyFindView(R.id.toolbar_smart_home)

    private val llcOperateMessageLayout: LinearLayoutCompat by lazyFindView(R.id.llc_operate_message_layout)

    override fun getLayoutId(): Int = R.layout.activity_smart_cloud_system_message_center
    override fun initView() {
        super.initView()
        // Falls back to -1 when the intent has no long stored under KEY_HOME_ID.
        mHomeId = intent.getLongExtra(KEY_HOME_ID, -1)
        mToolbar.setOnLeftItemClick {
            handlerBackPressed()
        }
        // 无论点击哪个按钮，都转发到当前处于显示状态的 Fragment
        findViewById<View>(R.id.tv_action_read)!!.setOnClickListener {
            val currentFragment = getCurrentFragment()
            // Fragments that do not implement the interface get no callback, so the buttons do
            // nothing on those pages.
            if (currentFragment  is ISmartCloudOperateMessageFragment) {
                currentFragment.operateMessageAction(it.id)
            }
        }

        // Sends the same kind of callback as the read button. The receiving fragment tells the two
        // apart by the view id it gets.
        findViewById<View>(R.id.tv_action_clear)!!.setOnClickListener {
            val currentFragment = getCurrentFragment()
            if (currentFragment  is ISmartCloudOperateMessageFragment) {
                currentFragment.operateMessageAction(it.id)
            }
        }

        // The first screen shown once the toolbar and buttons are wired.
        navigateTo(SmartCloudMessageCenterFragment.getInstance(), false)
    }



    fun getCustomerToolBar() = mToolbar

    fun setToolbarTitle(@StringRes titleId: Int) {
        mToolbar.setCenterText(titleId)
    }

    fun setToolbarTitle(title: String) {
        mToolbar.setCenterText(title)
    }

    fun showOperateMessageLayout() {
        llcOperateMessageLayout.visibility = View.VISIBLE
    }

    fun hideOperateMessageLayout() {
        llcOperateMessageLayout.visibility = View.GONE
    }

    /**
     * 获取消息中心服务
     */
    fun getMessageCenterService(): ISmartCloudMessageCenterService {
        return mMessageCenterService
    }

    /**
     * 获取消息的附加载荷
     */
    fun getMessagePayload() : String? {
        return mMessagePayload
    }


    /**
     * 是否存在尚未处理的消息载荷
     */
    fun isExistMessagePayloadNotProcess() : Boolean {
        // Reads the flag without changing it, so several checks before completeExistMessagePayload
        // all see true.
        return existMessagePayloadNotProcess.get()
    }

    /**
     * 处理一次后，设置结束
     */
    fun completeExistMessagePayload() {
        // Clears the flag for good; nothing in this class sets it back to true, so the payload is
        // handled at most once per activity instance.
        existMessagePayloadNotProcess.set(false)
    }

    companion object {
        const val KEY_HOME_ID = "KEY_HOME_ID"

        @Deprecated("使用组件方式以[RouterConstants.ACTIVITY_MESSAGE_CENTRE]路由启动")
        @JvmStatic
        fun enter(context: BaseActivity<*>, houseId: Long?) {
            val intent = Intent(context, SmartCloudMessageCenterActivity::class.java)
            // Stored as a Serializable so a null houseId can still be passed.
            intent.putExtra(KEY_HOME_ID, houseId as Serializable?)
            context.startActivityRILO(intent)
        }
    }
}
