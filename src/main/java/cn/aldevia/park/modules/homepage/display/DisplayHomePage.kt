/*
 * Renders the park home page from a view binding and forwards user taps to the page's action.
 * initView copies the bound views into fields, sets up the pull-to-refresh and banner helpers,
 * builds the message icons and the services grid, and attaches click listeners. After that, the
 * IHomePageDisplay setters fill the page: house, unread dot, common services, community notices,
 * last scene and network state. Taps reach pageAction, which only initPageAction sets, so taps
 * made before that call do nothing. Most setters use !! on the cached views, so initView must run
 * before any of them.
 */
package cn.aldevia.park.modules.homepage.display

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.aldevia.base.BaseApplication
import cn.aldevia.base.adapter.BaseFragmentPagerAdapter
import cn.aldevia.base.bridge.refresh.IRefreshOperation
import cn.aldevia.base.helper.StyleHelper
import cn.aldevia.base.utils.CommonUtil
import cn.aldevia.base.utils.DisplayUtils
import cn.aldevia.base.utils.ImageLoaderUtil
import cn.aldevia.base.utils.LogUtil
import cn.aldevia.base.utils.ViewUtil
import cn.aldevia.base.viewbinding.viewBindingAny
import cn.aldevia.base.widgets.SpaceItemDecoration
import cn.aldevia.component.display.AbsBaseFragmentPageDisplay
import cn.aldevia.house.HouseBean
import cn.aldevia.message.model.ParkMessage
import cn.aldevia.park.R
import cn.aldevia.park.common.utils.HomePageCommonUtil
import cn.aldevia.park.databinding.FragmentHomePageBinding
import cn.aldevia.park.displayinterface.homepage.IHomePageAction
import cn.aldevia.park.displayinterface.homepage.IHomePageDisplay
import cn.aldevia.park.helper.MaterialRefreshView
import cn.aldevia.park.modules.homepage.banner.Banner2Helper
import cn.aldevia.park.modules.homepage.banner.IBannerOperation
import cn.aldevia.park.modules.homepage.view.HomeHealthFragment
import cn.aldevia.service.model.ParkService
import cn.aldevia.service.view.RetailerServiceAdapter
import cn.aldevia.user.UserInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cjj.MaterialRefreshLayout
import com.youth.banner.Banner

import java.util.ArrayList

@SuppressLint("NonConstantResourceId", "Assert")
class DisplayHomePage : AbsBaseFragmentPageDisplay<IHomePageAction>(), IHomePageDisplay {
    val binding: FragmentHomePageBinding by viewBindingAny(FragmentHomePageBinding::bind)
    /**
     * Each view field here is null until initView assigns it from binding; setters that use !! on
     * these fields throw NullPointerException if called earlier.
     */
    var mVStatusBarPlaceHolder: View? = null
    var mTvNetworkError: View? = null
    var mTvProjectName: TextView? = null
    var mTvIdentity: TextView? = null
    var mIvScan: ImageView? = null
    var mIvMessage: ImageView? = null
    var mTvHouseName: TextView? = null
    var mTvHouseAddress: TextView? = null
    var mBannerAd: Banner<*, *>? = null

    var mRefreshHome: MaterialRefreshLayout? = null
    /**
     * Created in initView, so getRefreshHelper throws until then because it uses !!.
     */
    private var refreshHelper: IRefreshOperation? = null

    var mTvCommonServices: TextView? = null
    var mRvCommonServices: RecyclerView? = null
    /**
     * Starts with an empty list in initCommonServices; setCommonServices later swaps in the real
     * data.
     */
    private var mCommonServiceAdapter: RetailerServiceAdapter? = null

    var mTvNotice: TextView? = null
    var mClNotice: ConstraintLayout? = null
    var mVfCommunityNotice: ViewFlipper? = null

    var mTvMyAttention: TextView? = null
    var mTvLastScene: TextView? = null
    var mPagerHealth: ViewPager? = null
    var mClLastScene: ConstraintLayout? = null

    /**
     * Kept for inflating notice items in setCommunityNotices and for the services
     * GridLayoutManager.
     */
    private var context: Context? = null
    /**
     * Only initHealthFragment reads this, to get the child fragment manager for the health pager.
     */
    private var fragment: Fragment? = null
    private var bannerHelper: IBannerOperation<*>? = null
    /**
     * Null until initPageAction runs; every callback calls it through ?., so taps before that are
     * dropped silently.
     */
    private var pageAction: IHomePageAction? = null


    override fun initView(context: Context, fragment: Fragment?, rootView: View) {
        super.initView(context, fragment, rootView)
        mVStatusBarPlaceHolder = binding.vStatusBarPlaceholder
        mTvNetworkError = binding.tvNetworkError.root
        mTvProjectName = binding.tvProjectName
        mTvIdentity = binding.tvIdentity
        mIvScan = binding.ivScan
        mIvMessage = binding.ivMessage
        mTvHouseName = binding.tvHouseName
        mTvHouseAddress = binding.tvHouseAddress
        mBannerAd = binding.bannerAd
        mRefreshHome = binding.refreshHome
        mTvCommonServices = binding.tvCommonServices
        mRvCommonServices = binding.rvCommonServices
        mTvNotice = binding.tvNotice
        mClNotice = binding.clNotice
        mVfCommunityNotice = binding.vfCommunityNotice
        mTvMyAttention = binding.tvMyAttention
        mTvLastScene = binding.tvLastScene
        mClLastScene = binding.clLastScene
        mPagerHealth = binding.pagerHealth
        this.context = context
        this.fragment = fragment
        // Sizes the placeholder view to the device status bar height, so the header is drawn below
        // the status bar.
        mVStatusBarPlaceHolder!!.layoutParams.height = DisplayUtils.getStatusBarHeight(context)
        refreshHelper = MaterialRefreshView()
        refreshHelper!!.initializeView(mRefreshHome!!)
        bannerHelper = Banner2Helper<Any>()
        bannerHelper!!.initializeView(mBannerAd!!)
        // Pull-to-refresh is disabled while the banner is being touched so swipes go to the banner
        bannerHelper!!.getView().setOnTouchListener { _: View, event: MotionEvent ->
            LogUtil.e("banner on touch event!!!->" + MotionEvent.actionToString(event.action))
            when (event.action) {
                // DOWN and every MOVE turn refresh off. Only UP or CANCEL turns it back on, so
                // refresh stays off for the whole gesture.
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> refreshHelper!!.setEnabledRefresh(false)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> refreshHelper!!.setEnabledRefresh(true)
            }
            // Returning false leaves the event unconsumed, so the banner still pages on the swipe
            // while refresh is switched off.
            false
        }
        // The identity badge background is the theme primary color at 10% alpha.
        mTvIdentity!!.setBackgroundColor(
                StyleHelper.getInstance().setColorAlpha(StyleHelper.getInstance().primaryColor, 0.1f)
        )
        // Replaces the two-null array the field starts with; until this runs, setMessageReadState
        // would clear the message icon rather than show one.
        msgDrawables = ViewUtil.createIconDotMaskDrawables(CommonUtil.getDimenAsDp(R.dimen.dp_24), CommonUtil.getDimenAsDp(R.dimen.dp_24), StyleHelper.getInstance().primaryColor, R.drawable.icon_notice_n)
        // Must come after the field assignments above, because initCommonServices uses !! on
        // mRvCommonServices.
        initCommonServices()
        initViewClickListener()
    }

    /**
     * Stores the action for the click listeners, which read pageAction whenever a tap happens.
     */
    override fun initPageAction(action: IHomePageAction, arguments: Bundle?) {
        super.initPageAction(action, arguments)
        pageAction = action
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_page
    }

    override fun getBannerHelper(): IBannerOperation<*>? {
        return bannerHelper
    }

    override fun getRefreshHelper(): IRefreshOperation {
        return refreshHelper!!
    }

    // Index 0: icon without dot (all read), index 1: icon with unread dot
    private var msgDrawables: Array<Drawable?> = arrayOfNulls<Drawable>(2)
    /**
     * With a house, shows the house and project names with a trailing jump icon; the address and
     * role are set but kept hidden. With null, shows a welcome line built from the current user
     * and hides all house-related views, including the health pager.
     */
    override fun setHouse(houseBean: HouseBean?) {
        if (houseBean != null) {
            mTvHouseName!!.setText(houseBean.generateHouseName())
            val icon: Drawable? = CommonUtil.getDrawable(HomePageCommonUtil.getResourceId("DRAWABLE_JUMP_N"))
            mTvProjectName!!.setCompoundDrawables(null, null, icon, null)
            // A null or empty project address is stored as "" so the text view never holds stale
            // text.
            mTvHouseAddress!!.setText(if (!TextUtils.isEmpty(houseBean.getProjectAddress())) houseBean.getProjectAddress() else "")
            mTvHouseAddress!!.setVisibility(View.GONE)
            mTvProjectName!!.setText(houseBean.getProjectName())
            mTvIdentity!!.setText(houseBean.getRoleText())
            mTvIdentity!!.setVisibility(View.GONE)
            mTvProjectName!!.setVisibility(View.VISIBLE)
            mTvHouseName!!.setVisibility(View.VISIBLE)
            // This branch only hides the views; they become visible again only through
            // setLastSceneInfo(false, ...).
            if (!houseBean.hasHome()) {
                mTvMyAttention!!.setVisibility(View.GONE)
                mClLastScene!!.setVisibility(View.GONE)
            }
        } else {
            var userName: String? = null
            // phone starts as "" so the !! below passes when there is no current user, while
            // userName stays null.
            var phone: String? = ""
            if (UserInfo.getCurrentUserInfo() != null) {
                userName = UserInfo.getCurrentUserInfo().getNickName()
                phone = UserInfo.getCurrentUserInfo().getMobile()
            }
            val content: String = CommonUtil.getNoneHouseWelcome(
                    BaseApplication.getInstance().applicationContext, userName, phone!!
            )
            // With no house, the message icon always shows the no-dot version, whatever
            // setMessageReadState set before.
            mIvMessage!!.setImageDrawable(msgDrawables[0])
            mTvProjectName?.setText(content)
            mTvProjectName?.setCompoundDrawables(null, null, null, null)
            mTvHouseName?.setVisibility(View.GONE)
            mTvIdentity?.setVisibility(View.GONE)
            mTvMyAttention?.setVisibility(View.GONE)
            mClLastScene?.setVisibility(View.GONE)
            mPagerHealth?.setVisibility(View.GONE)
        }
    }

    override fun setMessageReadState(allRead: Boolean) {
        // true picks index 0 and false picks index 1, matching the drawable order built in
        // initView.
        mIvMessage!!.setImageDrawable(msgDrawables.get(if (allRead) 0 else 1))
    }

    /**
     * The title and the grid both hide on an empty list; the adapter call is skipped if
     * initCommonServices has not run yet.
     */
    override fun setCommonServices(parkServices: List<ParkService>) {
        mTvCommonServices!!.setVisibility(if (parkServices.size > 0) View.VISIBLE else View.GONE)
        mRvCommonServices!!.setVisibility(if (parkServices.size > 0) View.VISIBLE else View.GONE)
        mCommonServiceAdapter?.setNewData(parkServices)
    }

    override fun setCommunityNotices(messages: List<ParkMessage>) {
        // Clears the old items first, so each call rebuilds the flipper and views from earlier
        // calls do not pile up.
        mVfCommunityNotice!!.removeAllViews()
        mClNotice!!.setVisibility(if (messages.size > 0) View.VISIBLE else View.GONE)
        mTvNotice!!.setVisibility(if (messages.size > 0) View.VISIBLE else View.GONE)
        var i = 0
        // For an empty list, len is -1, so the loop body never runs and only the hidden notice
        // area remains.
        val len = messages.size - 1
        while (i <= len) {
            val notice = messages[i]
            val itemView = View.inflate(context, R.layout.item_community_notice, null)
            val tvIntro = itemView.findViewById<TextView>(R.id.tv_community_intro)
            val ivNotice = itemView.findViewById<ImageView>(R.id.iv_community_notice)
            // A title "Water" and an intro "Off at noon" give "【Water】Off at noon".
            val detail = "【" + notice.getMessageTitle() + "】" + notice.getMessageIntro()
            tvIntro!!.setText(detail)
            // A notice with an empty image URL uses the local social-message icon instead.
            if (TextUtils.isEmpty(notice.getMessageImg())) {
                ImageLoaderUtil.loadCenterCropCornerImage(R.drawable.icon_social_message, null, ivNotice)
            } else {
                ImageLoaderUtil.loadCenterCropCornerImage(notice.getMessageImg(), null, ivNotice)
            }
            // Every item opens the same article page; the clicked notice is not passed along.
            itemView.setOnClickListener { v: android.view.View? -> pageAction?.actionOpenArticlePage() }
            mVfCommunityNotice!!.addView(itemView)
            ++i
        }
        // The flipper animates only with two or more items; with one or none it is stopped, so a
        // single notice stays still.
        if (mVfCommunityNotice!!.getChildCount() > 1) {
            mVfCommunityNotice!!.startFlipping()
        } else {
            mVfCommunityNotice!!.stopFlipping()
        }
    }

    override fun setLastSceneInfo(notHomeMember: Boolean, lastSceneName: String) {
        // Non-members get no attention section; members see the last scene name, or "--" when the
        // name is empty.
        if (notHomeMember) {
            mTvMyAttention?.setVisibility(View.GONE)
            mClLastScene?.setVisibility(View.GONE)
        } else {
            mTvMyAttention?.setVisibility(View.VISIBLE)
            mClLastScene?.setVisibility(View.VISIBLE)
            val scene = StringBuilder()
            scene.append(if (!TextUtils.isEmpty(lastSceneName)) lastSceneName else "--")
            mTvLastScene?.setText(scene.toString())
        }
    }

    override fun setNetworkStateChanged(connected: Boolean) {
        // The network error view is shown only while disconnected.
        mTvNetworkError!!.setVisibility(if (connected) View.GONE else View.VISIBLE)
    }


    fun initViewClickListener() {
        // One shared listener picks the action by view id; an id that matches no branch does
        // nothing.
        val listener = View.OnClickListener { v: View ->
            @SuppressLint("NonConstantResourceId") val i = v.id
            if (i == R.id.iv_scan) {
                pageAction?.actionOpenScanPage()
            } else if (i == R.id.iv_message) {
                pageAction?.actionOpenMessagePage()
            } else if (i == R.id.tv_house_name || i == R.id.tv_project_name) {
                pageAction?.actionOpenChangedHousePage()
            } else if (i == R.id.cl_last_scene) {
                pageAction?.actionOpenSceneLogPage()
            }
        }
        mTvProjectName?.setOnClickListener(listener)
        mIvScan?.setOnClickListener(listener)
        mIvMessage?.setOnClickListener(listener)
        mTvHouseName?.setOnClickListener(listener)
        mClNotice?.setOnClickListener(listener)
        mClLastScene?.setOnClickListener(listener)
    }

    private fun initCommonServices() {
        // Services are laid out in a four-column grid, spaced 4dp and 1dp by the item decoration.
        mRvCommonServices!!.layoutManager = GridLayoutManager(context, 4)
        mRvCommonServices!!.addItemDecoration(SpaceItemDecoration(DisplayUtils.dip2px(4f), DisplayUtils.dip2px(1f)))
        mCommonServiceAdapter = RetailerServiceAdapter(ArrayList())
        mCommonServiceAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val item = adapter.getItem(position)
            // The adapter returns items untyped, so anything that is not a ParkService is ignored
            // and not forwarded.
            if (item !is ParkService) return@setOnItemClickListener
            pageAction?.actionProcessService(item)
        }
        mRvCommonServices!!.adapter = mCommonServiceAdapter
    }

    /**
     * Builds a two-page health pager of HomeHealthFragment instances under the host fragment's
     * child manager; fragment must be non-null here or !! throws.
     */
    private fun initHealthFragment() {
        val healthFragments = ArrayList<Fragment?>()
        healthFragments.add(HomeHealthFragment())
        healthFragments.add(HomeHealthFragment())
        val adapter: PagerAdapter =
                BaseFragmentPagerAdapter(fragment!!.childFragmentManager, healthFragments)
        mPagerHealth?.adapter = adapter
        // With a limit of 1 and only two pages, the page not on screen stays alive as well.
        mPagerHealth?.offscreenPageLimit = 1
        // Leaves a 4dp gap between adjacent health pages while swiping.
        mPagerHealth?.pageMargin = DisplayUtils.dip2px(4f)
    }


}
