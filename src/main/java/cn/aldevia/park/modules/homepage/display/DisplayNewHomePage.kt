/*
 * Drives the new home page UI behind IHomePageDisplay. It binds the layout's views, wires
 * pull-to-refresh, an ad banner, an activity banner, a four-column services grid and a flipping
 * notice list, and turns presenter calls into view updates. Three copies of the top bar share one
 * rule: the bar over the banner, the sticky bar on white and the placeholder bar each get a
 * visibility that depends on whether the ad banner is visible and how far the page has scrolled.
 * initView must run before any setter, because the helpers and views it creates are dereferenced
 * with !!.
 */
package cn.aldevia.park.modules.homepage.display

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.annotation.IdRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.aldevia.base.BaseApplication
import cn.aldevia.base.bridge.refresh.IRefreshOperation
import cn.aldevia.base.helper.StyleHelper
import cn.aldevia.base.utils.CommonUtil
import cn.aldevia.base.utils.DisplayUtils
import cn.aldevia.base.utils.ImageLoaderUtil
import cn.aldevia.base.utils.LogUtil
import cn.aldevia.base.viewbinding.AnyViewBindingProperty
import cn.aldevia.base.viewbinding.DialogFragmentViewBindingProperty
import cn.aldevia.base.viewbinding.FragmentViewBindingProperty
import cn.aldevia.base.widgets.SpaceItemDecoration
import cn.aldevia.component.display.AbsBaseFragmentPageDisplay
import cn.aldevia.component.tools.H5PageBuilder
import cn.aldevia.house.HouseBean
import cn.aldevia.message.model.ParkMessage
import cn.aldevia.park.R
import cn.aldevia.park.databinding.FragmentHomePageNewBinding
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
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

/**
 * The views are looked up from the binding in initView, and the helpers are built there too, so
 * every setter that uses !! throws NullPointerException if it is called before initView.
 */
class DisplayNewHomePage : AbsBaseFragmentPageDisplay<IHomePageAction>(), IHomePageDisplay {
    var mTvNetworkError: View? = null
    var mScrollView: NestedScrollView? = null
    /**
     * The top bar drawn over the ad banner in white; it is shown only while the banner is visible
     * and the page has not scrolled past it.
     */
    private var topViewHelper: HomePageTopViewHelper? = null
    var mTopView: View? = null
    /**
     * The sticky copy of the top bar on a white background, shown once the scroll passes the
     * height of topViewHelper's root view.
     */
    private var stickTopViewHelper: HomePageTopViewHelper? = null
    var mStickTopView: View? = null
    var mBannerAd: Banner<*, *>? = null
    private var bannerHelper: IBannerOperation<*>? = null
    var mIvBannerMask: ImageView? = null
    /**
     * The dark top bar used when the ad banner is not visible; it is also the one padded below the
     * network error view.
     */
    private var placeholderTopViewHelper: HomePageTopViewHelper? = null
    var mTopViewHolder: View? = null
    private var refreshHelper: IRefreshOperation? = null
    var mRefreshHome: MaterialRefreshLayout? = null
    var mVStickPlaceHolder: View? = null
    var mBannerActivity: Banner<*, *>? = null
    /**
     * Typed with in Any so setBannerData can take the List<Any> built in initCommunityActivity and
     * updateActivityBanner.
     */
    private var bannerActivityHelper: IBannerOperation<in Any>? = null
    var mVfCommunityNotice: ViewFlipper? = null
    var mGroupActivity: View? = null
    var mRvActivity: RecyclerView? = null
    var mRvCommonServices: RecyclerView? = null
    var mVgStickContainer: ViewGroup? = null
    /**
     * setCommunityNotices and setNetworkStateChanged read this, so calling them before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var fragment: Fragment? = null
    /**
     * The top bar helpers get this value once, in initView. If initPageAction runs after initView
     * they keep the old value, while the notice and service click handlers read the field at click
     * time and see the new one.
     */
    private var pageAction: IHomePageAction? = null
    private var mCommonServiceAdapter: RetailerServiceAdapter? = null

    /** 构造绑定代理 */
    private val bindingDelegate =
        if ((this as Any) is DialogFragment) {
            // The branch is picked from this object's runtime type. Every lambda binds the root
            // view of pageFragment, so the view must already exist or view!! throws.
            DialogFragmentViewBindingProperty<FragmentHomePageNewBinding> { fragment ->
                FragmentHomePageNewBinding.bind((fragment as DisplayNewHomePage).pageFragment.view!!)
            }
        } else if ((this as Any) is Fragment) {
            FragmentViewBindingProperty<FragmentHomePageNewBinding> { fragment ->
                FragmentHomePageNewBinding.bind((fragment as DisplayNewHomePage).pageFragment.view!!)
            }
        } else {
            // The second lambda gives the property pageFragment, which it works with alongside the
            // bound object.
            AnyViewBindingProperty({ any: Any ->
                FragmentHomePageNewBinding.bind((any as DisplayNewHomePage).pageFragment.view!!)
            }, { any: Any -> (any as DisplayNewHomePage).pageFragment })
        }

    /** 绑定入口 */
    val binding: FragmentHomePageNewBinding by bindingDelegate

    /**
     * The first read of binding happens here, which is why the page's view must already be
     * created. The steps that follow build the helpers the other methods rely on.
     */
    override fun initView(context: Context, fragment: Fragment?, rootView: View) {
        super.initView(context, fragment, rootView)
        mTvNetworkError = binding.layoutHomePageNewNetworkError.root
        mScrollView = binding.nsvHomePageNew
        mTopView = binding.layoutHomePageNewTop.root
        mStickTopView = binding.layoutHomePageNewTopStick.root
        mBannerAd = binding.bannerHomePageNewAd
        mIvBannerMask = binding.ivHomePageNewBannerMask
        mTopViewHolder = binding.layoutHomePageNewPlaceholder.root
        mVgStickContainer = binding.clHomePageNewStickContainer
        mVStickPlaceHolder = binding.vHomepageNewPlaceholder
        mBannerActivity = binding.bannerHomePageNewActivity
        mRefreshHome = binding.refreshHomePageNewHome
        mRvCommonServices = binding.rvPageNewBannerCommonServices
        mVfCommunityNotice = binding.vfHomePageNewCommunityNotice
        mGroupActivity = binding.groupHomePageNewCommunityActivity
        mRvActivity = binding.rvHomePageNewCommunityActivity
        this.context = context
        this.fragment = fragment
        refreshHelper = MaterialRefreshView().also { it.initializeView(mRefreshHome!!) }
        // The ad banner is 0.76 of the screen width tall. For example, a width of 1080 px gives
        // 820.8, which toInt truncates to 820.
        val width = DisplayUtils.getScreenWidth(context)
        val height = width * 0.76f
        mBannerAd!!.layoutParams.height = height.toInt()
        // Assigning layoutParams again requests a new layout, so the height change made in place
        // on the line above takes effect.
        mBannerAd!!.layoutParams = mBannerAd!!.layoutParams
        bannerActivityHelper = (ActivityBanner2Helper() as IBannerOperation<in Any>).also { it.initializeView(mBannerActivity!!) }
        // The clicked item is cast to CommunityActivity, so banner data of any other type throws
        // ClassCastException. Its url opens in an H5 page titled with the app name.
        bannerActivityHelper!!.setOnBannerClickListener { _, view, position, _ ->
            val data = (view as Banner<*, *>).adapter.getData(position) as CommunityActivity
            val appName = BaseApplication.getInstance().appConfig.appName
            H5PageBuilder()
                    .setUrl(data.url)
                    .setFixTitle(appName)
                    .setShowTitle(true)
                    .setBack2Exit(true)
                    .launchPage(pageContext, getPageAction().viewDelegate)
        }

        // The mask's drawable is tinted with color_F6F6F6 before the mask is attached to the ad
        // banner helper.
        mIvBannerMask!!.drawable.also {
            StyleHelper.getInstance().setSingleDrawableTintColor(CommonUtil.getColor(R.color.color_F6F6F6), it)
        }
        bannerHelper = Banner2NewHelper().also { it.initializeView(mBannerAd!!) }
        bannerHelper!!.attachVisibleView(mIvBannerMask)
        // When the banner is GONE, the placeholder bar takes over from the white bar. The sticky
        // bar is not touched in that branch. Any other visibility re-runs the scroll-based rule
        // with the current scrollY.
        bannerHelper!!.setOnVisibilityChangedListener { visibility: Int ->
            if (visibility == View.GONE) {
                topViewHelper!!.visibility = View.INVISIBLE
                placeholderTopViewHelper!!.visibility = View.VISIBLE
            } else {
                updateStickTopViewVisibility(mScrollView!!.scrollY)
            }
        }
        // 触摸幻灯片时禁用下拉刷新，抬起后恢复
        bannerHelper!!.view.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
            LogUtil.e("banner on touch event!!!->" + MotionEvent.actionToString(motionEvent.action))
            // Every branch returns false, so the touch is not consumed and the banner still
            // swipes; only the refresh enable state changes.
            when (motionEvent.action) {
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_DOWN -> {
                    refreshHelper!!.setEnabledRefresh(false)
                    false
                }

                // ACTION_UP or ACTION_CANCEL enables refresh again once the gesture ends.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    refreshHelper!!.setEnabledRefresh(true)
                    false
                }
                else -> false
            }
        }

        // All three bars share these icons and differ only in tint: white for the bar over the
        // banner, color_222222 for the other two.
        val messageIconRes = R.drawable.icon_message_n
        val scanIconRes = R.drawable.icon_scanning
        placeholderTopViewHelper = HomePageTopViewHelper(mTopViewHolder!!, CommonUtil.getColor(R.color.color_222222), messageIconRes, scanIconRes)
        placeholderTopViewHelper!!.setHomePageAction(pageAction)
        // The bar over the banner starts visible and the sticky bar starts invisible. The
        // placeholder's starting visibility is left as the helper sets it.
        topViewHelper = HomePageTopViewHelper(mTopView!!, Color.WHITE, messageIconRes, scanIconRes).also {
            it.setHomePageAction(pageAction)
            it.visibility = View.VISIBLE
        }
        stickTopViewHelper = HomePageTopViewHelper(mStickTopView!!, CommonUtil.getColor(R.color.color_222222), messageIconRes, scanIconRes)
            .also {
                it.setHomePageAction(pageAction)
                it.setBackgroundColor(Color.WHITE)
                it.visibility = View.INVISIBLE
            }
        mScrollView!!.setOnScrollChangeListener { _, _, scrollY, _, _ -> updateStickTopViewVisibility(scrollY) }
        // The sticky placeholder is made as tall as the status bar, for example 72 px on a screen
        // whose status bar is 72 px.
        val layoutParams = mVStickPlaceHolder!!.layoutParams
        layoutParams.height = DisplayUtils.getStatusBarHeight(context)
        mVStickPlaceHolder!!.layoutParams = layoutParams
        // These run last because initCommunityActivity calls bannerActivityHelper, which must
        // already be built above.
        initCommonServices()
        initCommunityActivity()
    }

    override fun initPageAction(action: IHomePageAction, bundle: Bundle?) {
        super.initPageAction(action, bundle)
        pageAction = action
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_home_page_new
    }

    override fun getBannerHelper(): IBannerOperation<*>? {
        return bannerHelper
    }

    /**
     * Throws NullPointerException if called before initView has created the helper.
     */
    override fun getRefreshHelper(): IRefreshOperation {
        return refreshHelper!!
    }

    /**
     * A non-null house refreshes the activity banner and reapplies the scroll rule. Either way all
     * three bars receive the house info, so they stay consistent whichever one is showing.
     */
    override fun setHouse(houseBean: HouseBean?) {
        LogUtil.e("housebean", "house=$houseBean")
        if (houseBean != null) {
            updateActivityBanner(houseBean.projectId)
            updateStickTopViewVisibility(mScrollView!!.scrollY)
        } else {
            // With no house and a visible banner, the white bar is shown whatever the scroll
            // position. Otherwise the placeholder is shown and the sticky bar keeps its current
            // state.
            if (bannerHelper != null && bannerHelper!!.visibility == View.VISIBLE) {
                stickTopViewHelper!!.visibility = View.INVISIBLE
                placeholderTopViewHelper!!.visibility = View.INVISIBLE
                topViewHelper!!.visibility = View.VISIBLE
            } else {
                placeholderTopViewHelper!!.visibility = View.VISIBLE
                topViewHelper!!.visibility = View.INVISIBLE
            }
            updateActivityBanner(null)
        }
        placeholderTopViewHelper!!.setHousePageInfo(houseBean)
        topViewHelper!!.setHousePageInfo(houseBean)
        stickTopViewHelper!!.setHousePageInfo(houseBean)
    }

    override fun setMessageReadState(allRead: Boolean) {
        topViewHelper!!.setMessageReadState(allRead)
        stickTopViewHelper!!.setMessageReadState(allRead)
    }

    override fun setCommonServices(parkServices: List<ParkService>) {
        // An empty list hides the grid. The adapter is null-safe because it only exists after
        // initCommonServices.
        mRvCommonServices!!.visibility = if (parkServices.size > 0) View.VISIBLE else View.GONE
        mCommonServiceAdapter?.setNewData(parkServices)
    }

    override fun setCommunityNotices(messages: List<ParkMessage>) {
        // The flipper is rebuilt from scratch on each call, so repeated calls do not stack up old
        // notices.
        mVfCommunityNotice!!.removeAllViews()
        mVfCommunityNotice!!.visibility = if (messages.size > 0) View.VISIBLE else View.GONE
        for (message in messages) {
            val itemView = View.inflate(context, R.layout.item_community_notice_new, null)
            val textView = itemView.findViewById<TextView>(R.id.tv_community_intro)
            val imageView = itemView.findViewById<ImageView>(R.id.iv_community_notice)
            // For example, title A and intro B show as 【A】B.
            textView!!.text = "【${message.messageTitle}】${message.messageIntro}"
            // A null or empty image address falls back to the local social message icon.
            if (TextUtils.isEmpty(message.messageImg)) {
                ImageLoaderUtil.loadCenterCropCornerImage(R.drawable.icon_social_message, null, imageView)
            } else {
                ImageLoaderUtil.loadCenterCropCornerImage(message.messageImg, null, imageView)
            }
            // Every notice opens the same article page; the clicked message is not passed along.
            itemView.setOnClickListener {
                pageAction?.actionOpenArticlePage()
            }
            mVfCommunityNotice!!.addView(itemView)
        }
        // Flipping starts only with at least two notices. One notice stays still, and none stops
        // any flipping that was running.
        if (mVfCommunityNotice!!.childCount > 1) {
            mVfCommunityNotice!!.startFlipping()
        } else {
            mVfCommunityNotice!!.stopFlipping()
        }
    }

    override fun setNetworkStateChanged(connected: Boolean) {
        // When disconnected, the error view and the sticky placeholder are shown and the top bars
        // get no status bar padding. When connected, both views are GONE and the padding equals
        // the status bar height.
        val visibility = if (connected) View.GONE else View.VISIBLE
        mTvNetworkError!!.visibility = visibility
        mVStickPlaceHolder!!.visibility = visibility
        val paddingTop = if (connected) DisplayUtils.getStatusBarHeight(context) else 0
        topViewHelper!!.setViewPaddingForStatusBar(paddingTop)
        stickTopViewHelper!!.setViewPaddingForStatusBar(paddingTop)
        if (placeholderTopViewHelper!!.visibility == View.VISIBLE) {
            // Posted so the padding is read after the error view has been laid out with its new
            // visibility. For example, when disconnected with an error view 120 px tall, the
            // placeholder gets 0 + 120 = 120 px of top padding.
            mTvNetworkError!!.post { placeholderTopViewHelper!!.setViewPaddingForStatusBar(paddingTop + mTvNetworkError!!.height) }
        }
    }

    // 只有展示幻灯片，并且滚动超过顶部栏高度的情况下才显示折叠后的顶部菜单
    private fun updateStickTopViewVisibility(scrollY: Int) {
        // Whenever the banner helper is missing or the banner is not VISIBLE, only the placeholder
        // bar is shown.
        if (bannerHelper == null || bannerHelper!!.visibility != View.VISIBLE) {
            placeholderTopViewHelper!!.visibility = View.VISIBLE
            stickTopViewHelper!!.visibility = View.INVISIBLE
            topViewHelper!!.visibility = View.INVISIBLE
        } else {
            // The threshold is the white bar's own height. With a 150 px bar, scrollY 151 shows
            // the sticky bar and scrollY 150 shows the white bar. In the scrolled branch the
            // placeholder's visibility is left as it was.
            if (scrollY > topViewHelper!!.rootView.height) {
                stickTopViewHelper!!.visibility = View.VISIBLE
                topViewHelper!!.visibility = View.INVISIBLE
            } else {
                placeholderTopViewHelper!!.visibility = View.INVISIBLE
                stickTopViewHelper!!.visibility = View.INVISIBLE
                topViewHelper!!.visibility = View.VISIBLE
            }
        }
    }

    private fun initCommonServices() {
        // Four columns, with a decoration built from 4dp and 1dp converted to pixels.
        mRvCommonServices!!.layoutManager = GridLayoutManager(context, 4)
        mRvCommonServices!!.addItemDecoration(SpaceItemDecoration(DisplayUtils.dip2px(4f), DisplayUtils.dip2px(1f)))
        mCommonServiceAdapter = RetailerServiceAdapter(ArrayList()).also {
            it.setOnItemClickListener { _, _, position ->
                val item = mCommonServiceAdapter!!.getItem(position)
                val service = if (item is ParkService) item else null
                        ?: return@setOnItemClickListener
                pageAction?.actionProcessService(service)
            }
        }
        mRvCommonServices!!.adapter = mCommonServiceAdapter
    }

    private val mProjectIds: MutableMap<String, String> = HashMap()

    /**
     * Seeds the activity banner with two items whose imgUrl values are copied from ParkMessage
     * objects. Their other fields keep the defaults set by CommunityActivity.
     */
    private fun initCommunityActivity() {
        mProjectIds["1dc26ed5a5cbc3f5d4a418da2b5778a4"] = "http://files.example/v2/xfile/download?id=5fc752632f08fc4c7c84bb94&sign=SIGN_PLACEHOLDER"
        mProjectIds["3d39f7990752c999fb8cb0900e167c3f"] = "http://files.example/v2/xfile/download?id=5fc7526e2f08fc4c7c84bbcf&sign=SIGN_PLACEHOLDER"
        mProjectIds["594d2c3c69504731761889709534a873"] = "http://files.example/v2/xfile/download?id=5fc752632f08fc4c7c84bb94&sign=SIGN_PLACEHOLDER"
        mProjectIds["2674b41704951fad579259fe5d473235"] = "http://files.example/v2/xfile/download?id=5fc7526e2f08fc4c7c84bbcf&sign=SIGN_PLACEHOLDER"


        // test data
        var message = ParkMessage(3)
        message.messageImg = "http://files.example/v2/xfile/download?id=5fc752632f08fc4c7c84bb94&sign=SIGN_PLACEHOLDER"

        var message2 = ParkMessage(3)
        message.messageImg = "http://files.example/v2/xfile/download?id=5fc7526e2f08fc4c7c84bbcf&sign=SIGN_PLACEHOLDER"

        val ad1 = CommunityActivity().also { it.imgUrl = message.messageImg }
        val ad2 = CommunityActivity().also { it.imgUrl = message2.messageImg }
        bannerActivityHelper!!.setBannerData(Arrays.asList<Any>(ad1, ad2))
    }

    /**
     * Makes the activity group visible and replaces the activity banner's data with the single
     * item built here. The click handler in initView then opens that item's url.
     */
    private fun updateActivityBanner(projectId: String?) {
        mGroupActivity!!.visibility = View.VISIBLE
        val datas1 = CommunityActivity()
        datas1.title = "亲子游戏"
        datas1.imgUrl = "http://files.example/v2/xfile/download?id=5fca0edc2f08fc4c7c85b2c3&sign=SIGN_PLACEHOLDER"
        datas1.url = "https://mp.weixin.qq.com/s/Y6z0_Iy8ZPmDP4kF0GnYTQ"
        datas1.date = "10-31(周日) 09:00-11:00"
        datas1.address = "示例社区中心广场"
        datas1.applicant = 56
        datas1.isFinished = true
        // Guarded because this can run before initView has built the helper.
        if (bannerActivityHelper != null) {
            bannerActivityHelper!!.setBannerData(Arrays.asList<Any>(datas1))
        }
    }

    override fun setLastSceneInfo(notHomeMember: Boolean, lastSceneName: String) {

    }

    /**
     * Styles the ad banner's indicator: a rectangle indicator with white normal dots and the
     * theme's primary color for the selected one, 4dp spacing, a 12 by 12 size and a 35dp bottom
     * margin.
     */
    private class Banner2NewHelper : Banner2Helper<Advertisement?>() {
        override fun setIndicatorVisible(visible: Boolean) {
            view.setIndicator(RectangleIndicator(view.context), true)
            view.setIndicatorNormalColor(CommonUtil.getColor(R.color.color_FFFFFF))
            view.setIndicatorSelectedColor(StyleHelper.getInstance().primaryColor)
            view.setIndicatorSpace(CommonUtil.getDimenAsDp(R.dimen.dp_4).toInt())
            view.setIndicatorWidth(CommonUtil.getDimenAsDp(R.dimen.dp_12).toInt(), CommonUtil.getDimenAsDp(R.dimen.dp_12).toInt())
            view.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, CommonUtil.getDimenAsDp(R.dimen.dp_35).toInt()))
        }
    }

    /**
     * After the base setup, the banner's adapter is replaced by SimpleBannerAdapter, so activity
     * items render as images only.
     */
    class ActivityBanner2Helper : Banner2Helper<CommunityActivity?>() {
        @Suppress("UNCHECKED_CAST")
        override fun initializeView(controlView: View) {
            super.initializeView(controlView)
            (view as Banner<CommunityActivity?, SimpleBannerAdapter>).setAdapter(SimpleBannerAdapter())
        }

        private class SimpleBannerAdapter : BannerImageAdapter<CommunityActivity?>(null) {
            /**
             * Loads imgUrl center-cropped with rounded corners. A null item or holder passes null
             * on to the loader.
             */
            override fun onBindView(holder: BannerImageHolder?, data: CommunityActivity?, position: Int, size: Int) {
                ImageLoaderUtil.loadCenterCropCornerImage(data?.imgUrl, null, holder?.imageView)
            }
        }

        /**
         * Renders an activity as an image plus time, place and sign-up lines from
         * item_community_activity. Items or holders that are null are skipped without binding.
         */
        private class ActivityBannerAdapter : BannerAdapter<CommunityActivity?, ActivityBannerAdapter.ActivityViewHolder?>(null) {
            override fun onCreateHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_community_activity, parent, false)
                return ActivityViewHolder(view)
            }

            override fun onBindView(holder: ActivityViewHolder?, data: CommunityActivity?, position: Int, size: Int) {
                if (holder != null && data != null) {
                    val imageView = holder.getView<ImageView>(R.id.iv_item_community_activity)
                    val title = holder.getView<TextView>(R.id.tv_item_community_activity_title)
                    val content = holder.getView<TextView>(R.id.tv_item_community_activity_content)
                    val applicant = holder.getView<TextView>(R.id.tv_item_community_activity_applicant)
                    ImageLoaderUtil.loadCenterCropCornerImage(data.imgUrl, null, imageView)
                    title.text = String.format("时间：%s", data.date)
                    content.text = String.format("地点：%s", data.address)
                    // A finished activity shows 活动已结束 (the activity has ended). Otherwise the
                    // count is shown, for example 56 gives 已有56人报名.
                    applicant.text = if (data.isFinished) "活动已结束" else String.format("已有%d人报名", data.applicant)
                }
            }

            /**
             * Caches child views by id in a SparseArray with an initial capacity of 6, so each
             * findViewById runs at most once per found id.
             */
            private class ActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                var views = SparseArray<View>(6)

                @Suppress("UNCHECKED_CAST")
                fun <T : View?> getView(@IdRes res: Int): T {
                    var t = views[res]
                    if (t == null) {
                        t = itemView.findViewById(res)
                        views.put(res, t)
                    }
                    return t as T
                }

            }
        }

    }

}
