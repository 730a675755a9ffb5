/*
 * Hosts the main screen: a ViewPager2 of feature fragments with a custom TabLayout strip, built
 * from whichever component services are available. initView collects a fragment, title, icon pair
 * and tab code for each available service in a fixed order into four lists that stay aligned by
 * index, installs the pager adapter, then appends one custom tab per page. Tab clicks switch pages
 * directly, while the KEY_PAGE_TAG intent extra, ToPageEvent and the sticky login deep-link event
 * all go through setCurrentPage, which turns a tag into a position. The activity also registers
 * with the event bus and a connectivity receiver, releases both in onDestroy, and drives an
 * upgrade presenter at startup.
 */
package cn.aldevia.application.main.view

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import cn.aldevia.application.AbsShellApplication
import cn.aldevia.application.R
import cn.aldevia.application.databinding.ActivityMainBinding
import cn.aldevia.application.event.ToPageEvent
import cn.aldevia.base.BaseApplication
import cn.aldevia.base.BaseAppConfig
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.adapter.BaseFragmentPager2Adapter
import cn.aldevia.base.contract.Result
import cn.aldevia.base.event.EnterActivityEvent
import cn.aldevia.base.fragment.BaseFragment
import cn.aldevia.base.helper.StateListDrawableHelper
import cn.aldevia.base.helper.StyleHelper
import cn.aldevia.base.receiver.NetworkConnectChangedReceiver
import cn.aldevia.base.update.UpgradeContract
import cn.aldevia.base.update.UpgradeInfo
import cn.aldevia.base.update.UpgradePresenterImpl
import cn.aldevia.base.utils.CommonUtil
import cn.aldevia.base.utils.JSONHelper
import cn.aldevia.base.viewbinding.ActivityViewBindingProperty
import cn.aldevia.base.viewbinding.findRootView
import cn.aldevia.component.ComponentServiceFactory
import cn.aldevia.component.base.IAssistantHouseFragmentService
import cn.aldevia.component.base.IHomeFragmentService
import cn.aldevia.component.base.IIndexFragmentService
import cn.aldevia.component.base.IMineFragmentService
import cn.aldevia.component.mall.IMallFragmentService
import cn.aldevia.component.service.IServicePageFragmentService
import cn.aldevia.core.common.events.StickyUserLoginDeepLinkEvent
import cn.aldevia.lib.android.core.XRouter
import cn.aldevia.lib.android.core.common.events.StickyPushMessageEvent
import cn.aldevia.lib.android.foundation.utils.XJSONUtils
import cn.aldevia.user.UserInfo

import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing UpgradeContract.View lets UpgradePresenterImpl report its upgrade results back
 * through setCurrentNewestVersion and setHasNewVersion.
 */
class MainActivity : BaseActivity<UpgradePresenterImpl>(), UpgradeContract.View {

    override fun getLayoutId(): Int = R.layout.activity_main

    companion object {

        /**
         * NEW_TASK together with CLEAR_TASK clears the activities already in the target task, so
         * MainActivity becomes the task's root; NEW_TASK also allows a non-activity context to
         * start it.
         */
        @JvmStatic
        fun buildIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }

    /**
     * The binding is built from the activity's root view, so it works only after the content view
     * has been set.
     */
    val bindingMain: ActivityMainBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityMainBinding.bind(findRootView(activity))
    }

    /**
     * Both stay null until initView assigns them from the binding; most methods below dereference
     * them with !!.
     */
    var mMainPager: ViewPager2? = null
    var mMainTab: TabLayout? = null

    /**
     * Time of the last back press that showed the exit tip; starting at 0 means the first press
     * always shows the tip.
     */
    private var mExitTime: Long = 0
    private var mNetworkConnectChangedReceiver: NetworkConnectChangedReceiver? = null
    private var mHomeFragment: Fragment? = null
    /**
     * Index of the last clicked tab, kept across state restore; only OnTabClickListener updates
     * it, setCurrentPage does not.
     */
    private var mCurrentSelectItem = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for the ToPageEvent and StickyPushMessageEvent subscribers below;
        // onDestroy unregisters.
        appContext.eventBusService.register(this)
        appContext.eventBusService.post(EnterActivityEvent())
        if (savedInstanceState != null) {
            // The saved index is applied only if mMainPager is already set at this point; if not,
            // the null-safe call does nothing.
            mCurrentSelectItem = savedInstanceState.getInt("currentSelectItem")
            mMainPager?.currentItem = mCurrentSelectItem
        }

    }

    override fun initView() {
        mMainTab = bindingMain.mainTab
        mMainPager = bindingMain.mainPager
        // Finishes every other tracked activity, leaving this one as the only screen.
        BaseApplication.getInstance().removeAllActivityExcept(MainActivity::class.java)
        // Listens for CONNECTIVITY_ACTION through a dynamically registered receiver, which
        // onDestroy unregisters.
        mNetworkConnectChangedReceiver = NetworkConnectChangedReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(mNetworkConnectChangedReceiver, filter)
        // Parallel lists: entry i in each one describes the same tab, so every branch below must
        // add to all four.
        val fragments = ArrayList<Fragment>()
        val tabs = ArrayList<String>()
        val drawables = ArrayList<Pair<Int, Int>>()
        val tabCodes = ArrayList<String>()

        //首页
        val indexFragmentService = ComponentServiceFactory.getInstance()
                .getComponentService(IIndexFragmentService::class.java)

        //我的
        val mineFragmentService = ComponentServiceFactory.getInstance()
                .getComponentService(IMineFragmentService::class.java)

        //商城
        val mallFragmentService = ComponentServiceFactory.getInstance()
                .getComponentService(IMallFragmentService::class.java)

        //家庭
        val homeFragmentService = ComponentServiceFactory.getInstance()
                .getComponentService(IHomeFragmentService::class.java)

        //服务
        val servicePageFragmentService = ComponentServiceFactory.getInstance()
                .getComponentService(IServicePageFragmentService::class.java)

        val assistantFragmentService = ComponentServiceFactory.getInstance()
            .getComponentService(IAssistantHouseFragmentService::class.java)

        // The shell adapter resolves named resources; a name it cannot resolve would yield 0,
        // which appendTab checks for.
        val adapter = AbsShellApplication.getInstance().adapter
        when {
            null != indexFragmentService -> {
                val tabIconId = adapter.getResourceId("DRAWABLE_TAB_HOME")
                val selectTabIconId = adapter.getResourceId("DRAWABLE_TAB_HOME_SELECTED")
                fragments.add(indexFragmentService.getFragment(""))
                tabs.add("首页")
                tabCodes.add(IIndexFragmentService::class.java.getSimpleName())
                drawables.add(Pair(tabIconId, selectTabIconId))
            }
        }
        when {
            null != servicePageFragmentService -> {
                val tabIconId = adapter.getResourceId("DRAWABLE_SERVICE")
                val selectTabIconId = adapter.getResourceId("DRAWABLE_SERVICE_SELECTED")
                fragments.add(servicePageFragmentService.getFragment(""))
                tabs.add("服务")
                tabCodes.add(IServicePageFragmentService::class.java.getSimpleName())
                drawables.add(Pair(tabIconId, selectTabIconId))
            }
        }
        when {
            // Only the first true branch runs, so when the assistant service exists the home
            // fragment is never created and mHomeFragment stays null. With every service present
            // the order is 首页, 服务, 工程安装, 商城, 我的 at positions 0 to 4.
            assistantFragmentService != null -> {
                val tabIconId = adapter.getResourceId("DRAWABLE_TAB_ASSISTANT")
                val selectTabIconId = adapter.getResourceId("DRAWABLE_TAB_ASSISTANT_SELECTED")
                fragments.add(assistantFragmentService.getFragment(""))
                tabs.add("工程安装")
                tabCodes.add(IAssistantHouseFragmentService::class.java.getSimpleName())
                drawables.add(Pair(tabIconId, selectTabIconId))
            }
            null != homeFragmentService -> {
                val tabIconId = adapter.getResourceId("DRAWABLE_TAB_SMART_HOME")
                val selectTabIconId = adapter.getResourceId("DRAWABLE_TAB_SMART_HOME_SELECTED")
                // Keeps the home fragment so onKeyDown can forward key events to its view.
                fragments.add(homeFragmentService.getFragment("").also { mHomeFragment = it })
                tabs.add("首页")
                tabCodes.add(IHomeFragmentService::class.java.getSimpleName())
                drawables.add(Pair(tabIconId, selectTabIconId))
            }

        }
        when {
            null != mallFragmentService -> {
                val tabIconId = adapter.getResourceId("DRAWABLE_MALL")
                val selectTabIconId = adapter.getResourceId("DRAWABLE_MALL_SELECTED")
                fragments.add(mallFragmentService.getFragment(""))
                tabs.add("商城")
                tabCodes.add(IMallFragmentService::class.java.getSimpleName())
                drawables.add(Pair(tabIconId, selectTabIconId))
            }
        }

        when {
            mineFragmentService != null -> {
                val tabIconId = adapter.getResourceId("DRAWABLE_TAB_PERSONAL")
                val selectTabIconId = adapter.getResourceId("DRAWABLE_TAB_PERSONAL_SELECTED")
                fragments.add(mineFragmentService.getFragment(""))
                tabs.add("我的")
                tabCodes.add(IMineFragmentService::class.java.getSimpleName())
                drawables.add(Pair(tabIconId, selectTabIconId))
            }
        }

        // The adapter gets the fragments and titles in the same order as the tabs appended below.
        val mAdapter = BaseFragmentPager2Adapter(supportFragmentManager, lifecycle, fragments, tabs)
        // With this limit every page stays alive, so switching tabs never recreates a fragment.
        // With one fragment the default is used instead of 0, because ViewPager2 accepts
        // only a positive value or its default.
        mMainPager!!.offscreenPageLimit = if (fragments.size > 1) fragments.size - 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        mMainPager!!.adapter = mAdapter
        // Swiping is disabled, so pages change only through tab clicks and setCurrentPage.
        mMainPager!!.isUserInputEnabled = false

        // Runs before any tab exists and looks up the user-related services again by itself.
        updateUserInfo()

        // The position becomes the tab's click tag in appendTab, so it has to match the fragment's
        // index in the adapter.
        for (position in 0..(fragments.size - 1)) {
            val drawableResPair = drawables[position]
            val title = tabs[position]
            appendTab(position, title, drawableResPair.first, drawableResPair.second, tabCodes[position])
        }
        //启动App时的检查更新工作
        if (!CommonUtil.containsFlag(BaseApplication.getInstance().appConfig.appFlag, BaseAppConfig.BaseBuilder.FLAG_APP_CHECK_VERSION_AUTO_DISABLE)) {
            presenter!!.deleteOldApk(this)
            BaseApplication.getInstance().runOnUiThreadDelay(1000) { presenter!!.checkUpgradeVersion() }
        }
        val intent = intent
        // A launch intent may name a starting page; with no KEY_PAGE_TAG extra the pager keeps its
        // default item.
        if (isIntentValid(intent)) {
            val pageTag = intent.getStringExtra("KEY_PAGE_TAG")
            if (pageTag != null) {
                setCurrentPage(pageTag)
            }
        }
    }

    override fun createPresenter(): UpgradePresenterImpl {
        return UpgradePresenterImpl(this)
    }

    /**
     * Handles a new intent delivered to this existing instance the same way as the launch intent
     * in initView.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (isIntentValid(intent)) {
            val pageTag = intent.getStringExtra("KEY_PAGE_TAG")
            if (pageTag != null) {
                setCurrentPage(pageTag)
            }
        }
    }

    /**
     * Lets any part of the app switch tabs by posting a ToPageEvent whose tag is PAGE_FIRST,
     * PAGE_LAST or a tab code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toMainPageEvent(event: ToPageEvent) {
        val tabTag = event.tabTag
        setCurrentPage(tabTag)
    }


    /**
     * Handles a push message posted while this activity is registered; onResume covers one left
     * sticky before that.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStickyPushMessage(event: StickyPushMessageEvent) {
        processStickyPushMessage(event)
    }


    /**
     * Removing the sticky event first keeps onResume and this subscriber from opening the message
     * centre again for the same push. The payload is passed on as a JSON string.
     */
    private fun processStickyPushMessage(stickyPushMessage: StickyPushMessageEvent) {
        appContext.eventBusService.removeSticky(StickyPushMessageEvent::class.java)
        XRouter.build("/ActivityMessageCentre/ActivityMessageCentre")
                .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                .withString("MessageCentreExtPayload", XJSONUtils.objToJsonStr(stickyPushMessage.getExtPayload()))
                .navigation(this)
    }


    /**
     * The current fragment gets the first chance to consume back. Otherwise two presses within
     * 2000 ms end the process: with mExitTime at 0, a press at 10000 shows the tip and stores
     * 10000, and a press at 11500 exits because 1500 is not above 2000, while a press at 12500
     * would show the tip again. It always returns true.
     */
    override fun handlerBackPressed(): Boolean {
        // The cast and !! assume initView has already installed the adapter.
        val fragment = (mMainPager?.adapter as BaseFragmentPager2Adapter).getFragmentItem<Fragment>(mMainPager?.currentItem!!)
        if (!(fragment is BaseFragment<*> && fragment.onBackPressed())) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showTipMsg("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                System.exit(0)
            }
        }
        return true
    }


    override fun onActivityFinishByBackPress() {}


    override fun onStart() {
        super.onStart()
        // The sticky event is not removed here, so every onStart selects the mall's tab again for
        // as long as the event remains sticky. The event's position is the mall's index on the
        // guest page, so the tab is found here by the mall's tab code.
        val event = appContext.eventBusService.getSticky(StickyUserLoginDeepLinkEvent::class.java)
        if (event != null) {
            setCurrentPage(IMallFragmentService::class.java.simpleName)
        }
    }

    /**
     * Handles a push message that stayed sticky, for example one posted while no subscriber was
     * registered.
     */
    override fun onResume() {
        super.onResume()
        val stickyPushMessage = appContext.eventBusService.getSticky(StickyPushMessageEvent::class.java)
        if (stickyPushMessage != null) {
            processStickyPushMessage(stickyPushMessage)
        }
    }

    /**
     * The receiver and the bus subscription are released before super.onDestroy.
     */
    override fun onDestroy() {
        if (mNetworkConnectChangedReceiver != null) {
            unregisterReceiver(mNetworkConnectChangedReceiver)
        }
        appContext.eventBusService.unregister(this)
        super.onDestroy()
    }


    /**
     * Saves the last clicked tab index, which onCreate reads back under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentSelectItem", mCurrentSelectItem)

    }


    /**
     * Key events go to the home fragment's view only while pager position 1 is shown and that
     * fragment and its view exist; otherwise, or when the view does not consume the event, the
     * default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return (mMainPager!!.currentItem == 1 && mHomeFragment != null && mHomeFragment!!.view != null && mHomeFragment!!.view!!.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event)
    }


    /**
     * The current-version result is ignored here.
     */
    override fun setCurrentNewestVersion(result: Result<UpgradeInfo>) {
    }


    /**
     * Only a successful result opens the upgrade dialog, and the presenter builds it.
     */
    override fun setHasNewVersion(result: Result<UpgradeInfo>) {
        if (result.isSuccess) {
            presenter!!.showUpgradeDialog(this, result.result)
        }
    }


    /**
     * The tag resolves to a position: PAGE_FIRST gives 0, PAGE_LAST gives tabCount - 1 (4 with
     * five tabs), and any other tag is matched against each tab's tag, which appendTab sets to the
     * service's simple class name. An unmatched tag leaves -1, so no tab is selected, every tab is
     * shown unselected and the pager stays where it is.
     */
    private fun setCurrentPage(pageTag: String) {
        if (mMainPager != null) {
            var targetPosition = -1
            if ("PAGE_FIRST" == pageTag) {
                targetPosition = 0
            } else if ("PAGE_LAST" == pageTag) {
                targetPosition = mMainTab!!.tabCount - 1
            } else {
                val tabCount = mMainTab!!.tabCount
                if (tabCount > 0) {
                    for (i in 0 until tabCount) {
                        val targetTag = mMainTab!!.getTabAt(i)
                        if (targetTag != null && TextUtils.equals(pageTag, targetTag.tag.toString())) {
                            targetPosition = i
                            break
                        }
                    }
                }
            }
            // A second pass sets the selected flag on each tab's title and icon, which drives
            // their state-list colors and drawables, and moves the pager without animation.
            val tabCount = mMainTab!!.tabCount
            if (tabCount > 0) {
                for (i in 0 until tabCount) {
                    val tab = mMainTab!!.getTabAt(i)
                    if (tab != null) {
                        // Relies on every tab having the custom view that appendTab inflates, with
                        // item_title and item_icon inside it.
                        val title = tab.customView!!.findViewById<TextView>(R.id.item_title)!!
                        val icon = tab.customView!!.findViewById<ImageView>(R.id.item_icon)!!
                        if (i == targetPosition) {
                            tab.select()
                            title.isSelected = true
                            icon.isSelected = true
                            mMainPager!!.setCurrentItem(targetPosition, false)
                        } else {
                            title.isSelected = false
                            icon.isSelected = false
                        }
                    }
                }
            }
        }
    }

    /**
     * At least one icon must be non-zero, and a missing one is copied from the other. For example
     * (0, R) becomes (R, R), so the two states then differ only by tint, unless tint rendering is
     * turned off.
     */
    private fun appendTab(index: Int, tabTitle: String, tabIconDefault: Int, tabIconSelected: Int, tag: String) {
        var tabIconDefault = tabIconDefault
        var tabIconSelected = tabIconSelected
        if (tabIconDefault == 0 && tabIconSelected == 0) {
            throw RuntimeException("the $index index of tabs, all the default icon and selected icon are 0, please at least offer one valid drawable resource")
        }
        // The tab layout is looked up by name through the shell adapter and inflated without a
        // parent, because the tab adds it later.
        val view = layoutInflater.inflate(AbsShellApplication.getInstance().adapter.getResourceId("LAYOUT_ITEM_TAB"), null)
        val title = view.findViewById<TextView>(R.id.item_title)!!
        val icon = view.findViewById<ImageView>(R.id.item_icon)!!
        title.text = tabTitle
        val primaryColor = StyleHelper.getInstance().getPrimaryColor()
        val grayColor = StyleHelper.getInstance().getColor(StyleHelper.COLOR_TEXT_DEFAULT)
        // When this is true, 0 is passed as the tint in place of the gray and primary colors.
        val isRenderWithoutColorTint = AbsShellApplication.getInstance().adapter.isTabRenderWithoutColorTint()
        if (tabIconDefault == 0) {
            tabIconDefault = tabIconSelected
        } else if (tabIconSelected == 0) {
            tabIconSelected = tabIconDefault
        }
        icon.setImageDrawable(StateListDrawableHelper()
                .beginTransaction()
                .addSelectedState(false)
                .setColorTint(if (isRenderWithoutColorTint) 0 else grayColor)
                .setDrawable(tabIconDefault)
                .endTransaction()
                .beginTransaction()
                .addSelectedState(true)
                .setColorTint(if (isRenderWithoutColorTint) 0 else primaryColor)
                .setDrawable(tabIconSelected)
                .endTransaction()
                .createDrawable())
        // A negative attribute matches "not selected"; the first matching state wins, so titles
        // are gray when unselected and use the primary color when selected.
        val states = arrayOf(intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected))
        val colors = intArrayOf(grayColor, primaryColor)
        val csl = ColorStateList(states, colors)
        title.setTextColor(csl)

        // The tab code stored as the tag is what setCurrentPage matches against.
        val tab = mMainTab!!.newTab().setCustomView(view)
        tab.tag = tag
        if (tab.customView != null) {
            // The custom view's parent is the tab's container; the cast relies on it being a
            // LinearLayout. It gets the position as its tag and the click listener that switches
            // pages.
            val viewParent = tab.customView!!.parent as LinearLayout
            viewParent.tag = index
            viewParent.setOnClickListener(OnTabClickListener())
            viewParent.gravity = Gravity.BOTTOM
        }
        mMainTab!!.addTab(tab)
    }

    /**
     * Reads the position from the clicked container's tag. mCurrentSelectItem is updated before
     * the interrupt check, so it holds the clicked index even when the switch is refused.
     */
    private inner class OnTabClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            val position = v.tag as Int
            val targetTab = mMainTab!!.getTabAt(position)
            val currentTab = mMainTab!!.getTabAt(mCurrentSelectItem)
            mCurrentSelectItem = position
            if (targetTab != null) {
                val fragment = (mMainPager?.adapter as BaseFragmentPager2Adapter).getFragmentItem<Fragment>(position)
                // When the application interrupts the start of the target fragment, the pager does
                // not move: the previous tab's custom view is marked selected, the target's is
                // cleared, and the method returns.
                if (BaseApplication.getInstance().interruptStartFragment(this@MainActivity, null, fragment, null)) {
                    currentTab!!.customView!!.isSelected = true
                    targetTab.customView!!.isSelected = false
                    return
                }
                targetTab.select()
                mMainPager!!.currentItem = position
            }
        }
    }

    /**
     * The current user is serialized before the null check. When a user exists, the JSON and
     * profile fields go to the home and index services, and each is skipped if it is absent; with
     * no user nothing is sent.
     */
    private fun updateUserInfo() {
        val userInfo = UserInfo.getCurrentUserInfo()

        val userInfoJson = JSONHelper.toJson(userInfo)
        if (userInfo != null) {
            val homeFragmentService = ComponentServiceFactory.getInstance()
                    .getComponentService(IHomeFragmentService::class.java)
            val indexFragmentService = ComponentServiceFactory.getInstance()
                .getComponentService(IIndexFragmentService::class.java)

            homeFragmentService?.onUpdateUserInfo(userInfoJson, "${userInfo.userId}", userInfo.nickName, userInfo.avatarUrl)
            indexFragmentService?.onUpdateUserInfo(userInfoJson, null)
        }
    }

}
