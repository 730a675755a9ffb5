/*
 * Hosts the system message screens. It inflates its layout, sends the toolbar's left item to back
 * handling and opens the message center fragment, without animation, as the first page. Fragments
 * reach the shared toolbar and its title through the public members here.
 */
package com.aldevia.smartcloud.ui.home

import android.content.Intent
import android.view.View

import androidx.annotation.StringRes

import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.utils.lazyFindView
import cn.aldevia.base.widgets.CustomerToolBar

import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.ui.base.SmartCloudLauncherFragmentActivity

class SmartCloudSystemMsgCenterActivity : SmartCloudLauncherFragmentActivity() {

    private var mHomeId: Long? = null
    private val mToolbar: CustomerToolBar by lazyFindView(R.id.toolbar_smart_home)

    val customerToolBar: CustomerToolBar
        get() = mToolbar

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_cloud_system_msg_center
    }

    override fun initView() {
        super.initView()
        // A missing extra yields -1, so mHomeId is not null once initView has run.
        mHomeId = intent.getLongExtra(KEY_HOME_ID, -1)

        //左侧返回
        mToolbar.setOnLeftItemClick(View.OnClickListener { handlerBackPressed() })

        // The first page is added without animation so that it appears together with the activity.
        navigateTo(SmartCloudSystemMsgCenterFragment.getInstance(), false);
    }

    //设置标题
    fun setToolbarTitle(@StringRes titleId: Int) {
        mToolbar.setCenterText(titleId)
    }

    //设置标题
    fun setToolbarTitle(title: String) {
        mToolbar.setCenterText(title)
    }

    companion object {

        const val KEY_HOME_ID = "KEY_HOME_ID"

        @JvmStatic
        fun enter(context: BaseActivity<*>, houseId: Long?) {
            val intent = Intent(context, SmartCloudSystemMsgCenterActivity::class.java)
            intent.putExtra(KEY_HOME_ID, houseId)
            context.startActivityRILO(intent)
        }
    }

}
