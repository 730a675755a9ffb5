/*
 * Builds a Fragment-hosted home page screen. It binds views, then sets up pull-to-refresh, an
 * advertisement banner, a community-activity banner, two copies of the title bar, a four-column
 * service grid and a vertical "life" list. The host calls initView to set up the views and
 * initPageAction to store the IHomePageAction, and data arrives through the IHomePageDisplay
 * setters. The scroll position decides which title bar is shown: the normal top bar while scrollY
 * is within its height, the sticky bar beyond that. The sticky bar's visibility in turn picks the
 * status bar style. Taps go either to the stored page action or to an H5 page opened with
 * H5PageBuilder.
 */
package cn.aldevia.park.modules.homepage.display

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.aldevia.base.BaseApplication
import cn.aldevia.base.XLinkAgent
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.bridge.refresh.IRefreshOperation
import cn.aldevia.base.helper.ShadowDrawableHelper
import cn.aldevia.base.helper.StyleHelper
import cn.aldevia.base.utils.CommonUtil
import cn.aldevia.base.utils.DisplayUtils
import cn.aldevia.base.utils.ImageLoaderUtil
import cn.aldevia.base.utils.LogUtil
import cn.aldevia.base.viewbinding.viewBindingAny
import cn.aldevia.base.widgets.SpaceItemDecoration
import cn.aldevia.component.display.AbsBaseFragmentPageDisplay
import cn.aldevia.component.display.IPageAction
import cn.aldevia.component.tools.H5PageBuilder
import cn.aldevia.house.HouseBean
import cn.aldevia.message.model.ParkMessage
import cn.aldevia.park.R
import cn.aldevia.park.databinding.FragmentIndexYuexinBinding
import cn.aldevia.park.displayinterface.homepage.IHomePageAction
import cn.aldevia.park.displayinterface.homepage.IHomePageDisplay
import cn.aldevia.park.helper.MaterialRefreshView
import cn.aldevia.park.modules.homepage.banner.Banner2Helper
import cn.aldevia.park.modules.homepage.banner.IBannerOperation
import cn.aldevia.park.modules.homepage.model.Advertisement
import cn.aldevia.park.modules.homepage.model.CommunityActivity
import cn.aldevia.service.model.ParkService
import cn.aldevia.service.view.RetailerServiceAdapter

import com.cjj.MaterialRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

class DisplayIndexYuexin : AbsBaseFragmentPageDisplay<IHomePageAction>(), IHomePageDisplay {
    /**
     * Reads the binding from the page fragment's view, and the `!!` throws if that view does not
     * exist yet, so the first read must happen after the view is created; initView is where it is
     * read first. The second lambda hands viewBindingAny the fragment itself.
     */
    val binding by viewBindingAny(
        { any: DisplayIndexYuexin -> FragmentIndexYuexinBinding.bind(any.pageFragment.view!!) },
        { any: DisplayIndexYuexin -> any.pageFragment }
    )
    /**
     * 顶部View 的helper
     */
    private var topViewHelper: HomePageTopViewHelper? = null

    /**
     * 吸顶 view 的 helper
     */
    private var stickTopViewHelper: HomePageTopViewHelper? = null

    /**
     * Advertisement banner helper, returned by getBannerHelper; whenever the banner's visibility
     * changes, the sticky title check runs again for the current scroll position.
     */
    private var bannerHelper: IBannerOperation<Advertisement>? = null
    /**
     * Typed as IBannerOperation<Any> through an unchecked cast so that it accepts lists built with
     * Arrays.asList<Any>. The items must still be CommunityActivity, because both the click
     * handler and ActivityBannerAdapter cast them to that type.
     */
    private var bannerActivityHelper: IBannerOperation<Any>? = null

    /**
     * Created in initView; getRefreshHelper dereferences it with `!!`, so calling that method
     * before initView throws.
     */
    private var refreshHelper: IRefreshOperation? = null
    /**
     * Set only in initPageAction; the listeners that use `pageAction?.` do nothing while it is
     * null.
     */
    private var pageAction: IHomePageAction? = null
    private var mCommonServiceAdapter: RetailerServiceAdapter? = null
    var mTvNetworkError: View? = null
    var mScrollView: NestedScrollView? = null

    /**
     * 顶部 title
     */
    var mTopView: View? = null

    /**
     * 吸顶题目 view
     */
    var mStickTopView: View? = null

    /**
     * 社区活动 banner
     */
    var mBannerActivity: Banner<*, *>? = null

    /**
     * 广告 banner
     */
    var mBannerAd: Banner<*, *>? = null

    /**
     * 悬浮节点 的 view group
     */
    var mVgStickContainer: ViewGroup? = null
    var mVHeaderNewsContainer: View? = null

    /**
     * 悬浮节点占位 view
     */
    var mVStickPlaceHolder: View? = null

    /**
     * 下拉刷新
     */
    var mRefreshHome: MaterialRefreshLayout? = null

    /**
     * 社区服务
     */
    var mRvCommonServices: RecyclerView? = null

    /**
     * 社区活动Group
     */
    var mGroupActivity: View? = null
    var mGroupLife: View? = null

    var mTvFirstNews: TextView? = null
    var mTvSecondNews: TextView? = null

    /**
     * 生活分类
     */
    var mRvIndexLife: RecyclerView? = null

    private var mLifeLivingAdapter: LifeLivingAdapter? = null

    /**
     * Stored in initView and then used for the status bar height, the layout managers and H5 page
     * launches.
     */
    private var context: Context? = null

    /**
     * Maps project id keys to image download URLs; it is filled in initCommunityActivity.
     */
    private val mProjectIds: MutableMap<String, String> = HashMap()
    /**
     * Fields are assigned from the binding first because every init step below reads them with
     * `!!`. The title bars are built before any setter that calls topViewHelper or
     * stickTopViewHelper, and initBannerView runs before initCommunityActivity because the latter
     * feeds bannerActivityHelper.
     */
    override fun initView(context: Context, pageFragment: Fragment?, rootView: View) {
        super.initView(context, pageFragment, rootView)
        mTvNetworkError = binding.layoutIndexNetworkError.root
        mScrollView = binding.nsvHomePageNew
        mTopView = binding.layoutIndexTop.root
        mStickTopView = binding.layoutIndexTopStick.root
        mBannerAd = binding.bannerIndexAd
        mVgStickContainer = binding.clIndexStickContainer
        mVStickPlaceHolder = binding.vHomepageNewPlaceholder
        mRefreshHome = binding.refreshIndexHome
        mRvCommonServices = binding.rvPageNewBannerCommonServices
        mVHeaderNewsContainer = binding.clIndexHeaderNewsContainer
        mTvFirstNews = binding.tvIndexFirstNews
        mTvSecondNews = binding.tvIndexSecondNews
        mGroupActivity = binding.groupIndexCommunityActivity
        mBannerActivity = binding.bannerIndexActivity
        mGroupLife = binding.groupIndexLife
        mRvIndexLife = binding.rvIndexLife

        // Assigned before the init steps because initTopStickTitleView and the layout managers
        // read it.
        this.context = context
        refreshHelper = MaterialRefreshView().also {
            it.initializeView(mRefreshHome!!)
        }
        // Refresh is enabled only if a user is logged in at the moment of init; nothing in this
        // class re-checks it later.
        refreshHelper!!.setEnabledRefresh(XLinkAgent.getInstance().userManager.hasLogin())
        initBannerView()
        initTopStickTitleView()
        initCommonServices()
        initCommunityActivity()
        initLifeLiving()
    }


    override fun initPageAction(pageAction: IHomePageAction, data: Bundle?) {
        super.initPageAction(pageAction, data)
        this.pageAction = pageAction
    }

    /**
     * On a visible resume, the status bar style is reapplied from the sticky bar's current
     * visibility.
     */
    override fun onPageResume(isVisible: Boolean) {
        if (isVisible) {
            updateStatusBarColor()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_index_yuexin
    }

    override fun getBannerHelper(): IBannerOperation<*>? {
        return bannerHelper
    }

    override fun getRefreshHelper(): IRefreshOperation {
        return refreshHelper!!
    }

    /**
     * Intentionally empty; this display shows no last-scene information.
     */
    override fun setLastSceneInfo(notHomeMember: Boolean, lastSceneName: String) {}

    /**
     * Both branches refresh the activity banner and re-run the sticky check for the current
     * scrollY, only in a different order. The house, possibly null, is then passed to both title
     * bars so whichever one is visible shows the same data.
     */
    override fun setHouse(house: HouseBean?) {
        LogUtil.e("housebean", "house=$house")
        if (house != null) {
            updateActivityBanner(house.projectId)
            updateStickTopViewVisibility(mScrollView!!.scrollY)
        } else {
            // 没有房屋时
            // 设置吸顶悬浮控制件的显示状态
            updateStickTopViewVisibility(mScrollView!!.scrollY)
            updateActivityBanner(null)
        }
        topViewHelper!!.setHousePageInfo(house)
        stickTopViewHelper!!.setHousePageInfo(house)
    }

    /**
     * Both bars receive the same state, so switching between them never shows a stale unread mark.
     */
    override fun setMessageReadState(isAllRead: Boolean) {
        topViewHelper!!.setMessageReadState(isAllRead)
        stickTopViewHelper!!.setMessageReadState(isAllRead)
    }

    /**
     * An empty list hides the grid with GONE, so it takes no layout space. The `?.` makes the
     * adapter update a no-op before initCommonServices has run.
     */
    override fun setCommonServices(services: List<ParkService>) {
        mRvCommonServices!!.visibility = if (services.size > 0) View.VISIBLE else View.GONE
        mCommonServiceAdapter?.setNewData(services)
    }

    /**
     * An empty list hides the news header. With one notice, the second line shows a fixed prompt
     * text; with three or more, only the first two titles are shown. The click listener is set
     * again on every call and opens the article page through the page action.
     */
    override fun setCommunityNotices(notices: List<ParkMessage>) {
        if (CommonUtil.isCollectionEmpty(notices)) {
            mVHeaderNewsContainer!!.visibility = View.GONE
        } else {
            val first = notices[0].messageTitle
            val second: String =
                if (notices.size > 1) notices[1].messageTitle else "点击查看更多示例资讯"
            mTvFirstNews!!.text = first
            mTvSecondNews!!.text = second

            mVHeaderNewsContainer!!.visibility = View.VISIBLE
            mVHeaderNewsContainer!!.setOnClickListener { pageAction?.actionOpenArticlePage() }
        }
    }

    /**
     * The placeholder view is sized to the status bar height in initTopStickTitleView. When
     * offline, the error view and the placeholder are visible and the bars get zero top padding.
     * When online, both are GONE and the bars pad themselves; for example, a 72 px status bar
     * gives 72 px of padding.
     */
    override fun setNetworkStateChanged(nowConnected: Boolean) {
        val visibilityForConnect =
            if (nowConnected) View.GONE else View.VISIBLE
        mTvNetworkError!!.visibility = visibilityForConnect
        mVStickPlaceHolder!!.visibility = visibilityForConnect
        var topPaddingTop = 0
        if (nowConnected) {
            topPaddingTop = DisplayUtils.getStatusBarHeight(context)
        }
        topViewHelper!!.setViewPaddingForStatusBar(topPaddingTop)
        stickTopViewHelper!!.setViewPaddingForStatusBar(topPaddingTop)
    }

    /**
     * 根据当前 StickTopView 的状态更新 状态栏字体颜色
     */
    private fun updateStatusBarColor() {
        if (stickTopViewHelper == null) {
            return
        }
        (pageContext as BaseActivity<*>).setStatusBarColor(stickTopViewHelper!!.visibility == View.VISIBLE)
    }

    /**
     * The threshold is the top bar's root height. For example, with a 200 px bar, scrollY 150 or
     * 200 keeps the top bar visible, while 201 switches to the sticky bar. INVISIBLE is used so
     * both bars keep their layout space and nothing below them jumps.
     */
    private fun updateStickTopViewVisibility(scrollY: Int) {
        if (scrollY > topViewHelper!!.rootView.height) {
            stickTopViewHelper!!.visibility = View.VISIBLE
            topViewHelper!!.visibility = View.INVISIBLE
        } else {
            stickTopViewHelper!!.visibility = View.INVISIBLE
            topViewHelper!!.visibility = View.VISIBLE
        }
    }

    /**
     * The activity banner's click handler casts the clicked view to Banner and reads the item at
     * that position from its adapter, so every item must be a CommunityActivity. It opens the
     * item's url in an H5 page titled with the app name.
     */
    private fun initBannerView() {
        run {
            @Suppress("UNCHECKED_CAST")
            bannerActivityHelper = ActivityBanner2Helper() as IBannerOperation<Any>
            val view = mBannerActivity
            bannerActivityHelper!!.initializeView(view!!)
            bannerActivityHelper!!.setOnBannerClickListener { parent, view, position, id ->
                val model =
                    (view as Banner<*, *>).adapter.getData(position) as CommunityActivity
                val appName = BaseApplication.getInstance().appConfig.appName
                H5PageBuilder().setUrl(model.url).setFixTitle(appName).setShowTitle(true)
                    .setBack2Exit(true)
                    .launchPage(context, getPageAction().viewDelegate)
            }
        }
        run {
            bannerHelper = Banner2NewHelper()
            val view = mBannerAd
            bannerHelper!!.initializeView(view!!)
            bannerHelper!!.setOnVisibilityChangedListener { view ->
                updateStickTopViewVisibility(
                    mScrollView!!.scrollY
                )
            }
        }
    }

    /**
     * 初始化 首页的顶部标题bar
     */
    private fun initTopStickTitleView() {
        // The icons and mask are resolved once and shared by both bars so the two bars stay
        // visually alike.
        val messageIcon = R.drawable.icon_message_n
        val scanIcon = R.drawable.icon_scanning
        val maskDrawable = CommonUtil.getDrawable(R.drawable.img_index_top_mask)
        val topColor = StyleHelper.getInstance().primaryColor
        val stickColor = CommonUtil.getColor(R.color.color_FFFFFF)
        run {
            val topViewHelper = mTopView!!
            // The normal top bar is built with Color.WHITE and starts VISIBLE. It receives
            // whatever pageAction holds at this moment.
            this.topViewHelper = HomePageTopViewHelper(
                topViewHelper,
                Color.WHITE,
                messageIcon,
                scanIcon
            )

            this.topViewHelper!!.setHomePageAction(pageAction)
            this.topViewHelper!!.setVisibility(View.VISIBLE)
        }
        run {
            val stickTopViewHelper = mStickTopView!!
            // The sticky bar gets the mask drawable as its background and starts INVISIBLE. Its
            // visibility listener updates the status bar, so every switch made by
            // updateStickTopViewVisibility also restyles the status bar.
            this.stickTopViewHelper = HomePageTopViewHelper(
                stickTopViewHelper,
                stickColor,
                messageIcon,
                scanIcon
            )
            this.stickTopViewHelper!!.setHomePageAction(pageAction)
            this.stickTopViewHelper!!.setBackgroundDrawable(maskDrawable)
            this.stickTopViewHelper!!.setOnVisibilityChangedListener { view -> updateStatusBarColor() }
            this.stickTopViewHelper!!.setVisibility(View.INVISIBLE)
        }
        run {
            // 监听 滚动事件 并计算吸顶 悬浮控件的状态
            // 设置监听 & 实现吸顶控制件
            mScrollView!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateStickTopViewVisibility(
                    scrollY
                )
            })
            // 为占位 view 设置高度
            val params = mVStickPlaceHolder!!.layoutParams
            // The placeholder reserves exactly the status bar height, which setNetworkStateChanged
            // relies on when it zeroes the bar padding while offline.
            params.height = DisplayUtils.getStatusBarHeight(context)
            mVStickPlaceHolder!!.layoutParams = params
            // Applies the initial status bar style from the sticky bar, which is INVISIBLE at this
            // point.
            updateStatusBarColor()
        }
    }

    private fun initCommonServices() {
        // The corner radius comes from dp_10, is converted to an int and is passed as floats in a
        // four-value array to the white background shape.
        val radius = CommonUtil.getDimenAsDp(R.dimen.dp_10).toInt()
        val backDrawable: Drawable = ShadowDrawableHelper.getInstance().createRoundRectShapeDrawable(
            Color.WHITE,
            0,
            0,
            floatArrayOf(radius.toFloat(), 0f, radius.toFloat(), 0f)
        )
        mRvCommonServices!!.background = backDrawable
        // Four columns; for example, six services lay out as one row of four and one row of two.
        mRvCommonServices!!.layoutManager = GridLayoutManager(context, 4)
        mRvCommonServices!!.addItemDecoration(
            SpaceItemDecoration(
                DisplayUtils.dip2px(15f),
                DisplayUtils.dip2px(1f)
            )
        )

        // The adapter starts with an empty list, and setCommonServices later replaces its data.
        mCommonServiceAdapter = RetailerServiceAdapter(R.layout.item_index_common_service, ArrayList<ParkService>())
        mCommonServiceAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? ParkService ?: return@setOnItemClickListener
            this.pageAction?.actionProcessService(item)
        }
        mRvCommonServices!!.adapter = mCommonServiceAdapter
    }

    /**
     * Fills the project map, then builds two CommunityActivity items whose imgUrl values are
     * copied from two ParkMessage objects and sets them as the first activity banner data. A later
     * updateActivityBanner call replaces this list.
     */
    private fun initCommunityActivity() {
        mProjectIds["1dc26ed5a5cbc3f5d4a418da2b5778a4"] =
            "http://files.example/v2/xfile/download?id=5fc752632f08fc4c7c84bb94&sign=SIGN_PLACEHOLDER"
        mProjectIds["3d39f7990752c999fb8cb0900e167c3f"] =
            "http://files.example/v2/xfile/download?id=5fc7526e2f08fc4c7c84bbcf&sign=SIGN_PLACEHOLDER"
        mProjectIds["594d2c3c69504731761889709534a873"] =
            "http://files.example/v2/xfile/download?id=5fc752632f08fc4c7c84bb94&sign=SIGN_PLACEHOLDER"
        mProjectIds["2674b41704951fad579259fe5d473235"] =
            "http://files.example/v2/xfile/download?id=5fc7526e2f08fc4c7c84bbcf&sign=SIGN_PLACEHOLDER"
        val m1 = ParkMessage(3).also {
            it.messageImg =
                "http://files.example/v2/xfile/download?id=5fc752632f08fc4c7c84bb94&sign=SIGN_PLACEHOLDER"
        }
        val m2 = ParkMessage(3).also {
            it.messageImg =
                "http://files.example/v2/xfile/download?id=5fc7526e2f08fc4c7c84bbcf&sign=SIGN_PLACEHOLDER"
        }
        val a1 = CommunityActivity().also { it.imgUrl = m1.messageImg }
        val a2 = CommunityActivity().also { it.imgUrl = m2.messageImg }
        bannerActivityHelper?.setBannerData(Arrays.asList<Any>(a1, a2))
    }

    /**
     * Each row holds four values by position: title, subtitle, drawable resource and url. The loop
     * casts by those indices, so reordering a row makes a cast throw. The six rows become six list
     * items, and the life group is always made visible.
     */
    private fun initLifeLiving() {
        val lifeData = arrayOf(
            arrayOf(
                "示例好房",
                "做中国最优的房地产企业",
                R.drawable.img_index_life_house,
                "http://203.0.113.10:9001/living/index.html#/pages/FangChan"
            ),
            arrayOf(
                "悦享会",
                "示例高品质生活方式服务平台",
                R.drawable.img_index_life_meeting,
                "http://203.0.113.10:9001/living/index.html#/pages/Club"
            ),
            arrayOf(
                "示例会",
                "为示例业主创造高品质社区生活",
                R.drawable.img_index_life_zensun,
                "http://203.0.113.10:9001/living/index.html#/pages/Owners"
            ),
            arrayOf(
                "酒店",
                "为奋斗者创造品质生活",
                R.drawable.img_index_life_hotel,
                "http://203.0.113.10:9001/living/index.html#/pages/JiuDian"
            ),
            arrayOf(
                "教育",
                "优质童年新主张",
                R.drawable.img_index_life_edu,
                "http://203.0.113.10:9001/living/index.html#/pages/JiaoYu"
            ),
            arrayOf(
                "乐活城",
                "不一样的理想生活",
                R.drawable.img_index_life_city,
                "http://203.0.113.10:9001/living/index.html#/pages/XiaoZhen"
            )
        )
        val lifeActivities: MutableList<CommunityActivity> = ArrayList()
        for (arr in lifeData) {
            val ca = CommunityActivity()
            // The subtitle at index 1 is stored in the address field, which is the field the life
            // list reads for its second line.
            ca.title = arr[0] as String?
            ca.imgRes = (arr[2] as Int)
            ca.address = arr[1] as String?
            ca.url = arr[3] as String?
            lifeActivities.add(ca)
        }
        mGroupLife!!.visibility = View.VISIBLE
        mRvIndexLife!!.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRvIndexLife!!.addItemDecoration(
            SpaceItemDecoration(
                CommonUtil.getDimenAsDp(
                    R.dimen.dp_10
                ).toInt(), 0
            )
        )
        mLifeLivingAdapter = LifeLivingAdapter()
        mLifeLivingAdapter!!.setNewData(lifeActivities)
        mRvIndexLife!!.adapter = mLifeLivingAdapter
        // If the item is missing, a null url is passed to setUrl. Every launch adds the same
        // page-type launch setting.
        mLifeLivingAdapter!!.setOnItemClickListener { adapter, view, position ->
            val model =
                adapter.getItem(position) as CommunityActivity?
            val url = model?.url
            H5PageBuilder().setUrl(url)
                .setLaunchSetting("LAUNCH_SETTING_PAGE_TYPE", "zensun")
                .launchPage(context, getPageAction().viewDelegate)
        }
    }

    /**
     * The body does not read projectId. Each call hides the activity group and replaces the banner
     * data with one fixed CommunityActivity marked finished.
     */
    private fun updateActivityBanner(projectId: String?) {
        mGroupActivity!!.visibility = View.GONE
        val ca = CommunityActivity()
        ca.title = "亲子游戏"
        ca.imgUrl =
            "http://files.example/v2/xfile/download?id=5fca0edc2f08fc4c7c85b2c3&sign=SIGN_PLACEHOLDER"
        ca.url =
            "https://mp.weixin.qq.com/s/Y6z0_Iy8ZPmDP4kF0GnYTQ"
        ca.date = "10-31(周日) 09:00-11:00"
        ca.address = "示例花园B区广场"
        ca.applicant = 56
        ca.isFinished = true
        bannerActivityHelper?.setBannerData(Arrays.asList<Any>(ca))
    }

    /**
     * Passes null to the Banner2Helper constructor, whereas the advertisement helper passes a
     * radius. After the base setup, it installs ActivityBannerAdapter on the banner view.
     */
    private class ActivityBanner2Helper : Banner2Helper<CommunityActivity>(null) {
        override fun initializeView(controlView: View) {
            super.initializeView(controlView)
            @Suppress("UNCHECKED_CAST")
            (view as Banner<CommunityActivity, ActivityBannerAdapter>).setAdapter(ActivityBannerAdapter())
        }

        private class ActivityBannerAdapter :
            BannerAdapter<CommunityActivity, ActivityBannerAdapter.ActivityViewHolder>(null) {
            /**
             * One corner radius from dp_4 is shared by the image corners and the mask shape.
             */
            private val radius: Int = CommonUtil.getDimenAsDp(R.dimen.dp_4).toInt()
            /**
             * A black shape at 30% alpha, created once per adapter and set as the background of
             * each holder's content text.
             */
            private var maskDrawable: Drawable = ShadowDrawableHelper.getInstance()
                .createRoundRectShapeDrawable(
                    StyleHelper.getInstance().setColorAlpha(Color.BLACK, 0.3f),
                    0,
                    0,
                    floatArrayOf(0f, radius.toFloat(), 0f, radius.toFloat())
                )

            /**
             * Each holder is inflated without attaching to the parent, and its content text gets
             * the shared mask background once, at creation rather than at bind time.
             */
            override fun onCreateHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_index_activity,
                    parent,
                    false
                )
                val holder =
                    ActivityViewHolder(itemView)
                // 为遮罩设置背景
                holder.getView<TextView>(R.id.tv_item_index_activity__content)
                    .background = maskDrawable
                return holder
            }

            /**
             * Binding is skipped when either the holder or the data is null. Otherwise the image
             * is loaded center-cropped with the shared radius, and the text shows the address.
             */
            override fun onBindView(
                holder: ActivityViewHolder?,
                data: CommunityActivity?,
                position: Int,
                size: Int
            ) {
                if (holder == null || data == null) {
                    return
                }
                val ivImg =
                    holder.getView<ImageView>(R.id.iv_item_index_activity_img)
                val ivTag =
                    holder.getView<ImageView>(R.id.iv_item_index_activity_tag)
                val tvContent =
                    holder.getView<TextView>(R.id.tv_item_index_activity__content)

                ImageLoaderUtil.loadCenterCropCornerImage(
                    data.imgUrl,
                    null,
                    ivImg,
                    radius
                )
                tvContent.text = data.address
            }

            /**
             * Caches findViewById results in a SparseArray keyed by view id. The first lookup for
             * an id searches the item view and stores the result; later lookups return the cached
             * view. The unchecked cast to T means asking for the wrong view type throws a
             * ClassCastException at the call site.
             */
            class ActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                var views: SparseArray<View>

                fun <T : View> getView(@IdRes viewId: Int): T {
                    var view = views[viewId]
                    if (view == null) {
                        view = itemView.findViewById(viewId)
                        views.put(viewId, view)
                    }
                    return view as T
                }

                /**
                 * The initial capacity of 6 is only a sizing hint; more ids still fit.
                 */
                init {
                    // 创建大写用于复用,初始化生成6个,满足当前布局
                    views = SparseArray(6)
                }
            }
        }
    }

    /**
     * Passes a dp_4 radius to Banner2Helper, which differs from the activity helper's null
     * argument.
     */
    private class Banner2NewHelper : Banner2Helper<Advertisement>(
        CommonUtil.getDimenAsDp(
            R.dimen.dp_4
        ).toInt()
    ) {


        /**
         * Attaches a RectangleIndicator to the banner. The selected bar is white and the others
         * are white at 40% alpha. Bars are 5 dp tall with 5 dp spacing, 4 dp wide when unselected
         * and 11 dp when selected, and sit 6 dp above the bottom edge.
         */
        override fun setIndicatorVisible(visible: Boolean) {
            view.setIndicator(RectangleIndicator(view.context), true)
            view.setIndicatorNormalColor(
                StyleHelper.getInstance().setColorAlpha(Color.WHITE, 0.4f)
            )
            view.setIndicatorSelectedColor(Color.WHITE)
            view.setIndicatorHeight(CommonUtil.getDimenAsDp(R.dimen.dp_5).toInt())
            view.setIndicatorSpace(CommonUtil.getDimenAsDp(R.dimen.dp_5).toInt())
            view.setIndicatorWidth(
                CommonUtil.getDimenAsDp(R.dimen.dp_4).toInt(),
                CommonUtil.getDimenAsDp(R.dimen.dp_11).toInt()
            )
            view.setIndicatorMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    0,
                    CommonUtil.getDimenAsDp(R.dimen.dp_6).toInt()
                )
            )
        }

    }
}
