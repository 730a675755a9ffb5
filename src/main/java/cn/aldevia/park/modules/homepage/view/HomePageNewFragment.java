/*
 * Home screen fragment that hands all drawing to a display object built in onCreate, and serves as
 * the view for a presenter that loads houses, banners, services, notices, messages and scene data.
 * Loading starts in refreshData, which is reached from the location callback, pull-to-refresh,
 * reconnection and house events. The presenter answers through setOwnerHouseList, which picks the
 * current house, and changeHouse then reloads that project's content and resets the intercom SIP
 * registration. EventBus subscriptions live from initView to onDestroyView and let other screens
 * trigger these reloads.
 */
package cn.aldevia.park.modules.homepage.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;

import cn.aldevia.api.model.userapi.message.UserMessage;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.bridge.refresh.IRefreshOperation;
import cn.aldevia.base.bridge.refresh.OnRefreshOperationListener;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.event.NetworkChangeEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.NetworkUtil;
import cn.aldevia.base.widgets.AlertDialog;
import cn.aldevia.component.ComponentModuleDelegate;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.ISceneLogActivityService;
import cn.aldevia.component.message.IDeviceAlarmActivityService;
import cn.aldevia.component.message.ISocialArticleActivityService;
import cn.aldevia.component.pjsip.IPjSipService;
import cn.aldevia.component.pjsip.OnPjSipInitCompleteListener;
import cn.aldevia.house.HouseBean;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.service.IMessageService;
import cn.aldevia.park.MyApp;
import cn.aldevia.park.R;
import cn.aldevia.park.common.eventbus.IdentifyNewHouseEvent;
import cn.aldevia.park.common.eventbus.PjSipInitCompleteEvent;
import cn.aldevia.park.common.eventbus.RefreshHouseEvent;
import cn.aldevia.park.common.eventbus.RefreshHouseListEvent;
import cn.aldevia.park.common.eventbus.RefreshMessageEvent;
import cn.aldevia.park.common.eventbus.UnregisterSipEvent;
import cn.aldevia.park.common.eventbus.UpdateUserInfoEvent;
import cn.aldevia.park.common.utils.HomePageCommonUtil;
import cn.aldevia.park.displayinterface.homepage.IHomePageAction;
import cn.aldevia.park.displayinterface.homepage.IHomePageDisplay;
import cn.aldevia.park.modules.homepage.banner.IBannerOperation;
import cn.aldevia.park.modules.homepage.contract.HomePageContract;
import cn.aldevia.park.modules.homepage.model.Advertisement;
import cn.aldevia.park.modules.homepage.presenter.HomePagePresenterImpl;
import cn.aldevia.park.modules.house.view.ChangeHouseActivity;
import cn.aldevia.park.modules.info.view.InfoActivity;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.bridge.IServiceProvider;
import cn.aldevia.service.event.ServiceChangeEvent;
import cn.aldevia.service.model.ParkService;
import cn.aldevia.tools.helper.location.LocationGeoCallback;
import cn.aldevia.tools.helper.location.LocationHelper;
import cn.aldevia.tools.helper.qrscan.ScanActivity;
import cn.aldevia.user.UserInfo;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ConstantConditions")
public class HomePageNewFragment extends BaseFragment<HomePagePresenterImpl> implements HomePageContract.HomePageView, IHomePageAction {

    //首页的展示界面
    private IHomePageDisplay pageDisplay;

    /**
     * Also read as "no house chosen": every project lookup below falls back to the configured ad
     * project id when this is null.
     */
    private HouseBean mCurrentHouse;             //最后选择的房屋
    /**
     * Set from RefreshHouseListEvent and sent with each house-list request and with
     * saveCurrentHouseInfo.
     */
    private String mNewHomeId;
    /**
     * Id of a house the user has just identified; setOwnerHouseList prefers it, and changeHouse
     * clears it once a different house becomes current.
     */
    private String mNewHouseId;
    private List<HouseBean> mOwnerHouseList;    //该项目里的房子列表

    /**
     * Maps category id to the flag given to setMessageReadState; the display is told the combined
     * state of all stored categories.
     */
    private SparseBooleanArray mMessageReadMap;
    /**
     * Transfer flag for the next house-list request; changeHouse sets it back to false, so it only
     * affects one load.
     */
    private boolean mTransfer;
    /**
     * Latitude and longitude stay 0 until the location callback fills them, and are sent with
     * every house-list request.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Set by the first setOwnerHouseList; until then onRefreshHouseList ignores its events.
     */
    private boolean isInitDataCompleted = false;

    private IPjSipService mPjSipService;
    /**
     * The number and password are filled by showTalkBackSipNumber and cleared by resetSip.
     * registerSip passes whatever values are held at that moment, including nulls.
     */
    private String mCurrentSipNumber;
    private String mCurrentSipPassword;
    /**
     * Only the first UpdateUserInfoEvent triggers registerSip.
     */
    private boolean isFirstTimeGetUserInfo = true;
    /**
     * Holds the device alarm dialog so that a newer alarm can dismiss the one still showing.
     */
    private AlertDialog mAlertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // pageDisplay is created here because getLayoutId and initView both read it.
        super.onCreate(savedInstanceState);
        //获取自定义view
        pageDisplay = ComponentModuleDelegate.getInstance().createPageDisplay(IHomePageDisplay.class);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registering also delivers any sticky PjSipInitCompleteEvent posted earlier, so SIP
        // registration is not missed if init finished first.
        EventBus.getDefault().register(this);
        pageDisplay.initPageAction(this, getArguments());
        pageDisplay.initView(getActivity(), this, view);
        mMessageReadMap = new SparseBooleanArray();
        initViewWithData();

        // Starts the first load only when online; offline, the display shows the disconnected
        // state and loading waits for a NetworkChangeEvent.
        initNetworkStateOrLocation();
        initPjsipService();
    }

    /**
     * visible:表示这个fragment是否被选中
     */
    @Override
    protected void onFragmentVisibleChanged(boolean visible) {
        super.onFragmentVisibleChanged(visible);
        // Only becoming visible is forwarded; hiding is not passed to the display.
        if (visible) {
            pageDisplay.onPageResume(visible);
        }

    }

    @Override
    protected Object getTargetBindViewHolder() {
        return pageDisplay;
    }

    @Override
    protected HomePagePresenterImpl createPresenter() {
        return new HomePagePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return pageDisplay.getLayoutId();
    }

    @Override
    public void showTipMsg(String msg) {
        // The tip only shows while the fragment is visible and resumed. The refresh indicator and
        // loading state are always cleared, because the tip ends a request.
        if (getUserVisibleHint() && isResumed()) super.showTipMsg(msg);
        Log.d("zbj", "showTipMsg: ");
        loadDataCompletely();
    }

    @Override
    public void setOwnerHouseList(List<HouseBean> houseList, HouseBean currentHouse) {
        Log.d("zbj", "setOwnerHouseList: ");

        // With a null current house, logged-in users get content for the configured ad project and
        // guests get empty lists. Otherwise a just-identified house wins if it is in the list. For
        // example, with mNewHouseId "h2" and a suggested "h1", "h2" is used. The chosen house then
        // goes to updateHouseInfo and changeHouse; changeHouse returns at once for null.
        loadDataCompletely();
        mOwnerHouseList = houseList;
        isInitDataCompleted = true;
        if (currentHouse == null) {
            mCurrentHouse = null;
            if (XLinkAgent.getInstance().getUserManager().hasLogin()) {
                getPresenter().getAdvertisements(MyApp.getHomePageConfig().getAdProjectId());
                getPresenter().getSocialServices(MyApp.getHomePageConfig().getAdProjectId());
                getPresenter().getCommonServices(MyApp.getHomePageConfig().getAdProjectId());
            } else {
                setBannerAdvertisement(Collections.<Advertisement>emptyList());
                setCommonServices(Collections.<ParkService>emptyList());
                setCommunityNotices(Collections.<ParkMessage>emptyList());
            }
        } else {
            // When a newly identified house id is set, that house is preferred if it is in the
            // list.
            if (!TextUtils.isEmpty(mNewHouseId) && mOwnerHouseList != null) {
                HouseBean houseBean = HouseBean.findHouseById(mOwnerHouseList, mNewHouseId);
                if (houseBean != null) {
                    currentHouse = houseBean;
                }
            }
        }

        updateHouseInfo(currentHouse);
        changeHouse(currentHouse);
    }

    /**
     * 更新为最新的城市或小区
     *
     * @param currentCityHouse 新的房屋信息
     */
    @Override
    public void setCurrentCityHouse(final HouseBean currentCityHouse) {
        // Confirming posts RefreshHouseEvent, which onRefreshHouse passes to changeHouse;
        // cancelling leaves the house unchanged.
        DialogUtil.alert(getActivity(), R.string.alert, R.string.change_house_tips, R.string.cancel, R.string.change_house,
                null, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        EventBus.getDefault().post(new RefreshHouseEvent(currentCityHouse));
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void setMessageReadState(int categoryId, boolean isRead) {
        loadDataCompletely();
        mMessageReadMap.put(categoryId, isRead);
        // The display receives true only if no stored value is true. For example, {3:false,
        // 5:true} gives false, and {3:false} gives true.
        boolean isAllRead = true;
        for (int i = 0; i < mMessageReadMap.size(); i++) {
            if (mMessageReadMap.valueAt(i)) {
                isAllRead = false;
                break;
            }
        }
        pageDisplay.setMessageReadState(isAllRead);
    }

    /**
     * 设置轮播广告
     *
     * @param advertisements 广告
     */
    @Override
    public void setBannerAdvertisement(List<Advertisement> advertisements) {
        loadDataCompletely();
        setNewBanner(advertisements);
    }

    /**
     * 设置常用服务
     *
     * @param commonServices 常用服务集合
     */
    @Override
    public void setCommonServices(List<ParkService> commonServices) {
        // Unlike the other setters, this leaves the refresh indicator and loading state as they
        // are.
        pageDisplay.setCommonServices(commonServices);
    }

    /**
     * 设置社区公告
     *
     * @param communityNotices 社区公告
     */
    @Override
    public void setCommunityNotices(List<ParkMessage> communityNotices) {
        loadDataCompletely();
        pageDisplay.setCommunityNotices(communityNotices);
    }

    /**
     * 显示设备告警弹窗
     *
     * @param bean 告警消息
     */
    @Override
    public void showDeviceAlarmDialog(UserMessage bean) {
        hideLoading();
        if (getActivity() != null) {
            // Only one alarm dialog is shown at a time; the previous one is closed before a new
            // one is built.
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            String messageContent = bean.alertName + "\n" + bean.content;
            mAlertDialog = new AlertDialog.Builder()
                    .setContext(getActivity())                                                                //上下文
                    .setAlertTypeName(getString(R.string.title_device_alarm))                                         //标题
                    .setAlertContent(messageContent)                                                      //告警内容
                    .setIconRes(R.drawable.icon_warning_n)                                                            //弹窗上面的图片
                    .setBackgroundRes(R.drawable.img_popup_warn)                                                      //弹窗背景
                    .setButtonContent(getString(R.string.common_view))                                                   //按钮内容
                    .setOnButtonClickListener(new AlertDialog.OnClickListener() {                             //按钮点击监听
                        @Override
                        public void onClick(AlertDialog alertDialog) {
                            // The button opens the device alarm page only if that component is
                            // registered; the dialog closes either way.
                            IDeviceAlarmActivityService service = ComponentServiceFactory.getInstance().getComponentService(IDeviceAlarmActivityService.class);
                            if (service != null) {
                                startActivity(service.createTargetIntent());
                            }
                            alertDialog.dismiss();
                        }
                    }).build();
            mAlertDialog.show();
        }
    }

    /**
     * 显示生日提醒弹窗
     */
    @Override
    public void showBirthdayDialog() {
        hideLoading();
        if (getActivity() != null) {
            HomePageCommonUtil.getBirthDayAlertDialog(getActivity()).show();
        }
    }

    @Override
    public void showTalkBackSipNumber(String sipNumber, String sipPassword) {
        // The credentials are stored and registration is attempted at once; registerSip does
        // nothing unless cloud intercom is on.
        mCurrentSipNumber = sipNumber;
        mCurrentSipPassword = sipPassword;
        Log.d("zbj", "showTalkBackSipNumber: sipNumber:" + sipNumber);
        registerSip();
    }

    @Override
    public void setLastScene(boolean isDefaultEmpty, String jsonModel) {
        pageDisplay.setLastSceneInfo(isDefaultEmpty, jsonModel);
    }

    /**
     * No thread mode is given, so this runs on the posting thread, EventBus's default.
     */
    @Subscribe
    public void onSceneLogChanged(CommonEvent event) {
        if (TextUtils.equals(event.getEvent(), "REFRESH_SCENE_LOG")) {
            refreshLastScene();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdateEvent(UpdateUserInfoEvent event) {
        //用户信息更新后更新房屋信息
        Log.d("zbj", "onUserInfoUpdateEvent: " + Looper.getMainLooper());
        // Only when no house is chosen, the house area is re-rendered with null.
        if (mCurrentHouse == null) {
            updateHouseInfo(null);
        }

        getPresenter().getBirthdayAlert();

        // SIP registration is attempted on the first user-info update only.
        if (isFirstTimeGetUserInfo) {
            registerSip();
            isFirstTimeGetUserInfo = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHouse(RefreshHouseEvent event) {
        Log.d("zbj", "onRefreshHouse: ");
        changeHouse(event.currentHouseBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHouseList(RefreshHouseListEvent event) {
        // Reloads only after the first list has arrived and when the house count differs. For
        // example, with 2 houses held, an event count of 3 reloads using the event's homeId and
        // transfer flag, while a count of 2 is ignored.
        if (isInitDataCompleted && (mOwnerHouseList == null || event.houseCount != mOwnerHouseList.size())) {
            mNewHomeId = event.homeId;
            mTransfer = event.transferHouse;
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifyNewHouseEvent(IdentifyNewHouseEvent event) {
        //用户刚认证的房屋设置为当前房屋
        mNewHouseId = event.newHouseId;
        // The reload leads to setOwnerHouseList, which then prefers this house.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5ServicesChangeEvent(ServiceChangeEvent event) {
        // Events with an empty project id are ignored.
        if (!TextUtils.isEmpty(event.getProjectId())) {
            getPresenter().getCommonServices(event.getProjectId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageEvent(RefreshMessageEvent event) {
        Log.d("zbj", "home onRefreshMessageEvent: " + event.from);
        String currentProjectId;
        if (mCurrentHouse == null) {
            currentProjectId = MyApp.getHomePageConfig().getAdProjectId();
        } else {
            currentProjectId = mCurrentHouse.getProjectId();
        }

        // Type 0 reloads social services, 1 device alarms and 2 message notices; any other type
        // does nothing.
        if (event.type == 0) {
            getPresenter().getSocialServices(currentProjectId);
        } else if (event.type == 1) {
            getPresenter().getDeviceAlarms();
        } else if (event.type == 2) {
            getPresenter().getMessageNotices();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // A reconnect triggers a full reload; a disconnect only updates the display.
        if (event.isNetworkConnected) {
            refreshData();
            pageDisplay.setNetworkStateChanged(true);
        } else {
            pageDisplay.setNetworkStateChanged(false);
        }

    }

    /**
     * Being sticky, this runs even if init completed before registration. Removing the event
     * afterwards stops it being delivered again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnPjSipInitCompleteEvent(PjSipInitCompleteEvent event) {
        registerSip();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnregisterSipEvent(UnregisterSipEvent event) {
        unregisterSip();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // This clears every sticky event on the default bus, not only this fragment's.
        EventBus.getDefault().removeAllStickyEvents();
        IServiceProvider serviceProvider = ServicePageDelegate.getServicePageConfig().getServiceProvider();
        if (serviceProvider != null) {
            serviceProvider.release();
        }
    }

    @Override
    public BaseContract.BaseView getViewDelegate() {
        return this;
    }

    @Override
    public void actionOpenScanPage() {
        ScanActivity.open(getActivity());
    }

    @Override
    public void actionOpenMessagePage() {
        Intent intent = InfoActivity.buildIntent(getActivity(), 6);
        startActivity(intent);

    }

    @Override
    public void actionOpenChangedHousePage() {
        // Does nothing until a house is current; the held house list is passed as an ArrayList.
        if (mCurrentHouse != null) {
            startActivity(ChangeHouseActivity.buildIntent(getActivity(), mCurrentHouse.getId(), (ArrayList) mOwnerHouseList));

        }
    }

    @Override
    public void actionOpenSceneLogPage() {
        // An empty home id is sent when no house is chosen.
        String homeId = "";
        if (mCurrentHouse != null) {
            homeId = mCurrentHouse.getHomeId();
        }
        // sceneLogService is resolved when the fragment is constructed (see its field).
        startActivity(sceneLogService.createTargetIntent(homeId));
    }

    @Override
    public void actionOpenArticlePage() {
        // Does nothing if the article component is not registered; the project falls back to the
        // configured ad project.
        ISocialArticleActivityService service = ComponentServiceFactory.getInstance().getComponentService(ISocialArticleActivityService.class);
        if (service != null) {
            String projectId;
            if (mCurrentHouse != null) {
                projectId = mCurrentHouse.getProjectId();
            } else {
                projectId = MyApp.getHomePageConfig().getAdProjectId();
            }
            startActivity(service.createTargetIntent(projectId));
        }
    }

    @Override
    public void actionProcessService(ParkService parkService) {
        IServiceProvider serviceProvider = ServicePageDelegate.getServicePageConfig().getServiceProvider();
        if (serviceProvider != null) {
            // Handling is delegated to the application's config handler; without a service
            // provider the tap is ignored.
            BaseApplication.getInstance().interruptConfigHandlerIfNeed(serviceProvider, getActivity(), this, parkService, null);
        }
    }


    private void refreshData() {
        // Guests get an empty list directly, with no request. Others request their houses with the
        // pending home id, transfer flag and last known coordinates.
        if (UserInfo.isGuestVisitor()) {
            setOwnerHouseList(Collections.<HouseBean>emptyList(), null);
        } else {
            getPresenter().getOwnerHouseList(mNewHomeId, mTransfer, mLatitude, mLongitude);
        }
    }

    private void initNetworkStateOrLocation() {
        if (NetworkUtil.isNetworkConnected(MyApp.getInstance().getApplicationContext())) {
            locate();
        } else {
            pageDisplay.setNetworkStateChanged(false);
        }
    }

    private void initPjsipService() {
        mPjSipService = ComponentServiceFactory.getInstance().getComponentService(IPjSipService.class);
        if (mPjSipService != null) {
            // The SIP service's own completion callback also registers SIP, alongside the
            // sticky-event path.
            mPjSipService.setOnPjSipInitCompleteListener(new OnPjSipInitCompleteListener() {
                @Override
                public void onComplete() {
                    registerSip();
                }
            });
        }
    }

    private void initViewWithData() {
        updateHouseInfo(mCurrentHouse);
        // Pull-to-refresh reuses the same full reload.
        pageDisplay.getRefreshHelper().setOnRefreshListener(new OnRefreshOperationListener() {
            @Override
            public void onRefresh(IRefreshOperation operation) {
                refreshData();
            }
        });

    }

    private void setNewBanner(final List<Advertisement> advertisements) {
        IBannerOperation bannerUtil = pageDisplay.getBannerHelper();
        // Non-empty lists show the banner. The click handler captures this list and indexes it by
        // the clicked position.
        if (advertisements.size() > 0) {
            bannerUtil.setVisibility(View.VISIBLE);
            bannerUtil.setBannerData(advertisements);
            bannerUtil.setCurrentItem(1, false);
            bannerUtil.setOnBannerClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Advertisement advertisement = advertisements.get(position);
                    IMessageService messageService = ComponentServiceFactory.getInstance().getComponentService(IMessageService.class);
                    if (messageService != null) {
                        String projectId;
                        if (mCurrentHouse != null) {
                            projectId = mCurrentHouse.getProjectId();
                        } else {
                            projectId = MyApp.getHomePageConfig().getAdProjectId();
                        }
                        messageService.navigate2ArticleDetail(getActivity(), projectId, 3, advertisement.getMessage());
                    }
                }
            });

            // With more than one ad, the banner loops, auto-turns and shows the indicator; a
            // single ad is static without an indicator. An empty list hides the banner and stops
            // turning.
            if (advertisements.size() > 1) {
                bannerUtil.setCanLoop(true);
                bannerUtil.startTurning();
                bannerUtil.setIndicatorVisible(true);
            } else {
                bannerUtil.setCanLoop(false);
                bannerUtil.stopTurning();
                bannerUtil.setIndicatorVisible(false);
            }
        } else {
            bannerUtil.setVisibility(View.GONE);
            bannerUtil.stopTurning();
        }
    }

    private void updateHouseInfo(HouseBean bean) {
        // Scene info is fetched only for a house with a home; the display is updated for any
        // house, null included.
        if (bean != null && bean.hasHome()) {
            refreshLastScene();
        }
        pageDisplay.setHouse(bean);
    }

    private void locate() {
        //定位以便获取本地的地理位置
        LocationHelper.getInstance().requestLocationGeoOnce(getActivity(), this, new LocationGeoCallback() {
            @Override
            public void onLocationCallback(boolean geoSuc, double lat, double lng) {
                // Coordinates are stored and the load starts whether or not geolocation succeeded,
                // using whatever values the callback supplies.
                mLatitude = lat;
                mLongitude = lng;
                showLoading();
                refreshData();
            }
        });
    }

    /**
     * 获取上一次场景信息
     */
    private void refreshLastScene() {
        // The last scene is only requested outside business mode.
        if (!HomePageCommonUtil.isBusiness()) {
            getPresenter().getLastScene();
        }
    }

    private void changeHouse(HouseBean currentHouse) {
        // Reset before the null check, so even a null house ends the one-shot transfer flag.
        mTransfer = false;
        if (currentHouse == null) return;

        // The read indicator is reset before this project's messages are requested.
        pageDisplay.setMessageReadState(true);
        getPresenter().getMessages(currentHouse.getProjectId());
        //根据project来获取广告图片
        getPresenter().getAdvertisements(currentHouse.getProjectId());
        getPresenter().getCommonServices(currentHouse.getProjectId());
        // Per-project content reloads for every non-null house, but the switch only proceeds when
        // the id is non-null and differs. For example, with current "A", incoming "A" only reloads
        // content, while "B" saves it, clears mNewHouseId and resets SIP.
        if (currentHouse.getId() == null || (mCurrentHouse != null && currentHouse.getId().equals(mCurrentHouse.getId())))
            return;


        mCurrentHouse = currentHouse;
        //根据house数据刷新界面
        updateHouseInfo(mCurrentHouse);
        getPresenter().saveCurrentHouseInfo(mCurrentHouse, mNewHomeId);
        mNewHouseId = null;
        resetSip(currentHouse);
    }


    private void resetSip(HouseBean currentHouse) {
        if (mPjSipService != null) {
            // The old registration is dropped and the credentials cleared before the new house's
            // number is requested; for a house without a home they stay null.
            mPjSipService.unregisterSip();
        }
        mCurrentSipNumber = null;
        mCurrentSipPassword = null;
        if (currentHouse.hasHome()) {
            getPresenter().getTalkBackSipNumber(currentHouse.getTalkBackDeviceUc());
        }
    }

    private void registerSip() {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        // Registration needs current user info with cloud intercom switched on, plus an available
        // SIP service.
        if (userInfo != null && userInfo.isCloudIntercomOn()) {
            if (mPjSipService != null) {
                mPjSipService.registerSip(mCurrentSipNumber, mCurrentSipPassword);
            }
        }
    }

    private void unregisterSip() {
        if (mPjSipService != null) {
            mPjSipService.unregisterSip();
        }
    }

    /**
     * Called when a request finishes, to stop pull-to-refresh and hide loading.
     */
    private void loadDataCompletely() {
        pageDisplay.getRefreshHelper().setRefreshing(false);
        hideLoading();
    }

    /**
     * Resolved in the field initializer, so it is looked up once per fragment instance.
     */
    ISceneLogActivityService sceneLogService = ComponentServiceFactory.getInstance().getComponentService(ISceneLogActivityService.class);

}
