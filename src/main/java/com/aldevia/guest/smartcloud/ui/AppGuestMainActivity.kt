/*
 * Hosts the guest main screen: three fragments in a ViewPager2 that only the TabLayout can move,
 * each tab carrying a custom view with selected-state icon and title colors. onCreate registers on
 * the event bus, sets the layout, then builds pager and tabs; onDestroy unregisters. Tapping the
 * third tab shows a login hint and snaps back to the previous tab. Two back presses within two
 * seconds exit the app, and an EnterActivityEvent finishes the activity.
 */
package com.aldevia.guest.smartcloud.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Pair
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.aldevia.base.adapter.BaseFragmentPager2Adapter
import cn.aldevia.base.event.EnterActivityEvent
import cn.aldevia.base.helper.StateListDrawableHelper
import cn.aldevia.base.helper.StyleHelper
import cn.aldevia.base.viewbinding.ActivityViewBindingProperty
import cn.aldevia.base.viewbinding.findRootView
import cn.aldevia.lib.android.component.application.XApplication
import cn.aldevia.lib.android.foundation.XToast
import cn.aldevia.lib.android.foundation.utils.XAppUtils
import com.google.android.material.tabs.TabLayout
import com.aldevia.guest.smartcloud.R
import com.aldevia.guest.smartcloud.databinding.ActivitySmartCloudGuestMainBinding
import com.aldevia.guest.smartcloud.ui.base.BaseGuestActivity
import com.aldevia.guest.smartcloud.ui.home.GuestHomeFragment
import com.aldevia.guest.smartcloud.ui.mall.GuestMallFragment
import com.aldevia.guest.smartcloud.ui.mine.GuestMineFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppGuestMainActivity : BaseGuestActivity() {

    val bindingMain: ActivitySmartCloudGuestMainBinding by ActivityViewBindingProperty({ activity: ComponentActivity ->
        ActivitySmartCloudGuestMainBinding.bind(activity.findRootView())
    })

    val mMainTab: TabLayout by lazy {
        bindingMain.mainTab
    }

    val mMainPager: ViewPager2 by lazy {
        bindingMain.mainPager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appContext.eventBusService.register(this)

        setContentView(R.layout.activity_smart_cloud_guest_main)

        // initView must follow setContentView, since mMainTab and mMainPager resolve through a
        // binding of the activity's root view.
        initView()
    }

    /**
     * Time in ms of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private var exitTime: Long = 0L

    /**
     * Position of the page currently shown, used as the fallback when the mine tab is tapped.
     */
    private var mCurrentSelectItem: Int = INDEX_HOME

    private fun initView() {

        // The four lists are parallel: entry i of each describes tab i, and pages and tabs are
        // added in the same order, so a tab's position equals its page index.
        val fragments = ArrayList<Fragment>()
        val tabTitles = ArrayList<String>()
        val tabIcons = ArrayList<Pair<Int, Int>>()
        val tabTags = ArrayList<Int>()

        fragments.add(GuestHomeFragment.getInstance())
        tabTitles.add("首页")
        tabTags.add(INDEX_HOME)
        tabIcons.add(Pair(R.drawable.icon_tab_manufacture_home_default, R.drawable.icon_tab_manufacture_home))

        fragments.add(GuestMallFragment.getInstance())
        tabTitles.add("商城")
        tabTags.add(INDEX_MALL)
        tabIcons.add(Pair(R.drawable.icon_tab_manufacture_store_default, R.drawable.icon_tab_manufacture_store))

        fragments.add(GuestMineFragment.getInstance())
        tabTitles.add("我的")
        tabTags.add(INDEX_MINE)
        tabIcons.add(Pair(R.drawable.icon_tab_manufacture_personal, R.drawable.icon_tab_manufacture_personal_default))

        val adapter = BaseFragmentPager2Adapter(supportFragmentManager, lifecycle, fragments, tabTitles)
        mMainPager.apply {
            // With three fragments this is 2, so every page stays alive instead of being recreated
            // on tab switches.
            offscreenPageLimit = fragments.size - 1
            this.adapter = adapter
            // Swiping is off, so only the tab listener changes pages.
            isUserInputEnabled = false
        }
        for (i in tabIcons.indices) {
            val drawableResPair = tabIcons[i]
            val title = tabTitles[i]
            appendTab(i, title, drawableResPair.first, drawableResPair.second, tabTags[i])
        }

        mMainTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val lastSelectItem = mCurrentSelectItem
                val index = tab.position
                // The "mine" tab requires login, so keep the previous tab selected
                if (index == INDEX_MINE) {
                    showUserLoginHintDialog()
                    // Reselecting fires onTabSelected again with the old position, which just
                    // re-sets the pager to the page already shown. Example: on home (0), tapping
                    // tab 2 shows the dialog and reselects tab 0.
                    mMainTab.getTabAt(lastSelectItem)?.select()
                } else {
                    mCurrentSelectItem = index
                    mMainPager.currentItem = mCurrentSelectItem
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun appendTab(
        index: Int,
        tabTitle: String,
        @DrawableRes tabIconDefault: Int,
        @DrawableRes tabIconSelected: Int,
        tag: Int
    ) {
        // Throws only when both icons are 0; a single 0 is still passed to the drawable builder.
        if (tabIconDefault == 0 && tabIconSelected == 0) {
            throw RuntimeException("the $index index of tabs, all the default icon and selected icon are 0, please at least offer one valid drawable resource")
        }
        val contentView = layoutInflater.inflate(R.layout.item_tab, null)
        val title = contentView.findViewById<TextView>(R.id.item_title)!!
        val icon = contentView.findViewById<ImageView>(R.id.item_icon)!!
        title.text = tabTitle
        val primaryColor = StyleHelper.getInstance().primaryColor
        val primaryTextColor = StyleHelper.getInstance().getColor(StyleHelper.COLOR_TEXT_DEFAULT)
        // The unselected state uses tabIconDefault tinted with the default text color; the
        // selected state uses tabIconSelected tinted with the primary color.
        val drawable = StateListDrawableHelper()
            .beginTransaction()
            .addSelectedState(false)
            .setColorTint(primaryTextColor)
            .setDrawable(tabIconDefault)
            .endTransaction()
            .beginTransaction()
            .addSelectedState(true)
            .setColorTint(primaryColor)
            .setDrawable(tabIconSelected)
            .endTransaction()
            .createDrawable()
        icon.setImageDrawable(drawable)
        val states = arrayOf(intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected))
        val colors = intArrayOf(primaryTextColor, primaryColor)
        title.setTextColor(ColorStateList(states, colors))
        val tab = mMainTab.newTab()
        tab.text = tabTitle
        tab.customView = contentView
        tab.tag = tag
        mMainTab.addTab(tab)
    }

    override fun onDestroy() {
        super.onDestroy()

        appContext.eventBusService.unregister(this)
    }

    override fun handlerBackPressed(): Boolean {
        // Example: with exitTime 0, a press at 10000 ms toasts and stores 10000; a press at 11500
        // (1500 apart) exits, while one at 12500 toasts again. A gap of exactly 2000 exits. Both
        // branches return true, so the press is always consumed.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis()
            XToast.toast(applicationContext, R.string.one_more_press_2_back)
            return true
        } else {
            XApplication.getInstance().finishAllActivity()
            XAppUtils.exitApp()
            return true
        }
    }


    /**
     * Runs on the posting thread and finishes this activity for every EnterActivityEvent, whatever
     * it carries.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEnterActivity(event: EnterActivityEvent) {
        finish()
    }

    companion object {

        /**
         * Tab positions; they must match the order in which initView adds the tabs.
         */
        const val INDEX_HOME = 0

        const val INDEX_MALL = 1

        const val INDEX_MINE = 2

    }
}
