/*
 * Hosts a message-center fragment obtained from a component service and chooses which of its three
 * sections to show from a bit mask in the launching Intent. The no-argument buildIntent leaves the
 * mask out, so createFragment falls back to all three bits. The JvmStatic overload stores a
 * caller's mask under the key that createFragment reads. No presenter is created.
 */
package cn.aldevia.park.modules.info.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import cn.aldevia.base.activity.BaseFragmentActivity
import cn.aldevia.base.contract.BaseContract
import cn.aldevia.base.presenter.BasePresenter
import cn.aldevia.base.widgets.CustomerToolBar
import cn.aldevia.component.ComponentServiceFactory
import cn.aldevia.component.message.IMessageCenterFragmentService
import cn.aldevia.house.HouseBean
import cn.aldevia.park.MyApp
import cn.aldevia.park.R
import cn.aldevia.park.common.utils.HomePageCommonUtil

class InfoActivity : BaseFragmentActivity<BasePresenter<BaseContract.BaseView>>() {

    var mToolbar : CustomerToolBar? = null

    companion object {
        /**
         * Each page flag is a separate bit, so callers can combine them with or, for example
         * FLAG_PAGE_SOCIAL_SERVICE or FLAG_PAGE_DEVICE_ALARM gives 0x05.
         */
        const val FLAG_PAGE_SOCIAL_SERVICE = 0x01
        const val FLAG_PAGE_MESSAGE_NOTIFICATION = 0x02
        const val FLAG_PAGE_DEVICE_ALARM = 0x04

        fun buildIntent(context: Context?): Intent {
            val intent = Intent(context, InfoActivity::class.java)
           return intent
        }

        @JvmStatic
        fun buildIntent(context: Context?, showPageFlag : Int): Intent {
            val intent = Intent(context, InfoActivity::class.java)
            intent.putExtra("KEY_MESSAGE_CENTER_PAGE", showPageFlag)

            return intent
        }
    }


    override fun getLayoutId() = R.layout.activity_info

    override fun createPresenter(): BasePresenter<BaseContract.BaseView>? {
        return null
    }

    override fun createFragment(): Fragment {
        //init header
        mToolbar = findViewById(R.id.top_toolbar)

        // The default 0x07 shows every section when the Intent carries no mask.
        var showPageFlag = FLAG_PAGE_SOCIAL_SERVICE or FLAG_PAGE_MESSAGE_NOTIFICATION or FLAG_PAGE_DEVICE_ALARM
        if (isIntentValid()) {
            showPageFlag = intent.getIntExtra("KEY_MESSAGE_CENTER_PAGE", showPageFlag)
        }
        // The infix and binds tighter than >, so each test is (mask and bit) > 0. For example, a
        // mask of 0x05 shows social service and, only for an owner, device alarm, but not
        // notifications.
        val isShowSocialService = showPageFlag and FLAG_PAGE_SOCIAL_SERVICE > 0
        val isShowDeviceAlarm = showPageFlag and FLAG_PAGE_DEVICE_ALARM > 0 && HomePageCommonUtil.isOwner()
        val isShowMessageNotification = showPageFlag and FLAG_PAGE_MESSAGE_NOTIFICATION > 0

        //init content
        val service = ComponentServiceFactory.getInstance().getComponentService(IMessageCenterFragmentService::class.java)
        var houseBean = HouseBean.getCurrentHouseBean();
        // With no current house, the project id comes from the home page config's adProjectId.
        var projectId = if (houseBean != null) houseBean!!.projectId else MyApp.getHomePageConfig().adProjectId
        return if (service != null) {
            service.newInstance(projectId, "",  isShowSocialService,isShowDeviceAlarm, isShowMessageNotification, false)
        } else {
            // Without a registered service the screen shows an empty Fragment.
            Fragment()
        }
    }
}
