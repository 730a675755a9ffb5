package com.aldevia.smartcloud.ui.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CustomPopupWindow;
import cn.aldevia.base.widgets.VerticalDividerItemDecoration;
import cn.aldevia.lib.android.component.widget.EmptyRecyclerView;
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog;
import cn.aldevia.lib.android.component.widget.dialog.XMaterialDialog;
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.core.XRouter;
import cn.aldevia.lib.android.core.common.events.PushMessageEvent;
import cn.aldevia.lib.android.foundation.XIDGenerator;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.foundation.utils.XScreenUtils;
import cn.aldevia.lib.android.rx.XSchedulers;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jd.smartcloudmobilesdk.business.BusinessManager;
import com.jd.smartcloudmobilesdk.flutter.FlutterSceneActivity;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.SmartCloudConstants;
import com.aldevia.smartcloud.cloud.response.SceneModelType;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.common.bean.HouseLabel;
import com.aldevia.smartcloud.core.common.bean.HouseShare;
import com.aldevia.smartcloud.core.common.bean.Houses;
import com.aldevia.smartcloud.core.common.bean.HousesManagerTransfer;
import com.aldevia.smartcloud.core.common.bean.MessageCenterInfo;
import com.aldevia.smartcloud.core.common.bean.MessageCenterInfoType;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.bean.Scene;
import com.aldevia.smartcloud.core.common.bean.WeatherInfo;
import com.aldevia.smartcloud.core.common.event.authorize.AuthorizeSuccessEvent;
import com.aldevia.smartcloud.core.common.event.authorize.ClearAuthorizeEvent;
import com.aldevia.smartcloud.core.common.event.device.ActivateBindDeviceEvent;
import com.aldevia.smartcloud.core.common.event.device.DeviceRenameEvent;
import com.aldevia.smartcloud.core.common.event.device.SubDeviceBindSuccessEvent;
import com.aldevia.smartcloud.core.common.event.device.UnbindDeviceSuccessEvent;
import com.aldevia.smartcloud.core.common.event.house.AbortHouseEvent;
import com.aldevia.smartcloud.core.common.event.house.CreateHouseSuccessEvent;
import com.aldevia.smartcloud.core.common.event.house.CreateRoomEvent;
import com.aldevia.smartcloud.core.common.event.house.CurrentSelectHouseChangedEvent;
import com.aldevia.smartcloud.core.common.event.house.DelUserHousesEvent;
import com.aldevia.smartcloud.core.common.event.house.DeleteRoomEvent;
import com.aldevia.smartcloud.core.common.event.house.DeviceShareQrCodeEvent;
import com.aldevia.smartcloud.core.common.event.house.HouseAddressAndWeatherConfigEvent;
import com.aldevia.smartcloud.core.common.event.house.HousesShareQrCodeEvent;
import com.aldevia.smartcloud.core.common.event.house.HousesTransferQrCodeEvent;
import com.aldevia.smartcloud.core.common.event.house.HousesTransferSuccessEvent;
import com.aldevia.smartcloud.core.common.event.house.ModifyHouseNameEvent;
import com.aldevia.smartcloud.core.common.event.house.RoomListSeqEvent;
import com.aldevia.smartcloud.core.common.event.scene.SceneListRefreshEvent;
import com.aldevia.smartcloud.router.service.ISmartCloudMessageCenterService;
import com.aldevia.smartcloud.ui.adapter.SmartCloudHomeDeviceFragmentAdapter;
import com.aldevia.smartcloud.ui.adapter.SmartCloudHomeHousePopupAdapter;
import com.aldevia.smartcloud.ui.adapter.SmartCloudHomeRoomPopupAdapter;
import com.aldevia.smartcloud.ui.adapter.SmartCloudHomeSceneAdapter;
import com.aldevia.smartcloud.ui.base.IPageRefreshableFragment;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseFragment;
import com.aldevia.smartcloud.ui.device.ScanDeviceQrCodeActivity;
import com.aldevia.smartcloud.ui.view.SmartCloudAuthorizeActivity;
import com.aldevia.smartcloud.ui.widget.CustomizeRedBadgeLayout;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartCloudHomeFragment extends SmartCloudBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    SwipeRefreshLayout srlHome;
    EmptyRecyclerView rvScene;

    View viewSceneFooterLayout;
    TabLayout tlDeviceRoomList;
    ViewPager2 vp2DeviceRoomList;
    TextView tvLabelTemperature;
    TextView tvLabelHumidity;
    TextView tvLabelPM2_5;
    TextView mTvHomeNameMultiStyle;
    ImageView mIvMessage;
    ImageView ivAddDevice;
    View vTabMore;
    Space spaceAdd;
    CustomizeRedBadgeLayout crbRedBadgeLayout;

    View viewWeatherNoSetting;
    View viewWeatherLayout;
    View viewTemperatureLayout;
    View viewHumidityLayout;
    View viewPM2_5Layout;

    private List<HouseInfo> mHouseInfoList;
    private SmartCloudHomeRoomPopupAdapter mRoomPopupAdapter;
    private SmartCloudHomeHousePopupAdapter mHousePopupAdapter;
    private SmartCloudHomeSceneAdapter mSceneAdapter;
    private CustomPopupWindow mRoomPopupWindow;
    private CustomPopupWindow mHousePopupWindow;
    private Drawable[] msgDrawables;
    private String mAllDeviceText;

    private int mPageSize = SmartCloudConstants.DEFAULT_PAGE_SIZE;
    private int mCurrentHousesInfoPage = 1;

    private SmartCloudHomeDeviceFragmentAdapter mAdapter;
    private AtomicBoolean isHomePageInit = new AtomicBoolean(false);
    private AtomicBoolean isSceneInit = new AtomicBoolean(false);
    private AtomicBoolean isRoomInit = new AtomicBoolean(false);
    private Long mCurrentSelectHouseID;
    private List<Room> mRoomList = new ArrayList<>();
    private int mCurrentScenePage = 1;
    private final Lock mSceneLook = new ReentrantLock();
    private XIDGenerator mIdGenerator = new XIDGenerator(1);
    private LinkedList<Integer> showDialogQueue = new LinkedList<>();
    private MaterialDialog mProgressDialog;

    private ISmartCloudMessageCenterService mMessageCenterService;

    public static SmartCloudHomeFragment getInstance() {
        return new SmartCloudHomeFragment();
    }

    private void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new XMaterialDialog.Builder(getBaseActivity())
                    .with(this)
                    .theme(R.style.Dialog_Progress)
                    .setMaterialDesign(false)
                    .autoDismiss(false)//点击按钮后不自动关闭
                    .canceledOnTouchOutside(false)//不支持点击背景消失Dialog
                    .cancelable(false)//不支持按下Back键消失Dialog
                    .backgroundColor(Color.TRANSPARENT)
                    .customView(R.layout.dialog_progress, false)
                    .customContentId(R.id.tv_progress_dialog_content)
                    .contentColorRes(R.color.default_text_color)
                    .build();
        }
        // Each call queues one token and each hideProgress removes one, so overlapping requests
        // share a single dialog. It is dismissed only when the last of them finishes: two calls
        // followed by one hide leave it showing.
        showDialogQueue.add(mIdGenerator.next());
        // 在手动刷新时也显示着滚动条，这样就不能显示进度了
        if (!srlHome.isRefreshing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void hideProgress() {
        // poll() returns null on an empty queue, so an extra hide is harmless.
        showDialogQueue.poll();
        if (showDialogQueue.isEmpty()) {
            // This also stops the pull-to-refresh spinner, because requests started from onRefresh
            // go through showProgress and hideProgress.
            srlHome.setRefreshing(false);
            MaterialDialog progressDialog = mProgressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessageCenterService = XRouter.getServiceByPath(ISmartCloudMessageCenterService.class, "/SmartCloudService/MessageCenterService");
    }

    @Override
    protected void initView() {
        super.initView();
        getEventBusService().register(this);

        mAllDeviceText = getString(R.string.label_smart_cloud_home_all_device_page_name);

        findViewById(R.id.iv_home_add).setOnClickListener(this);

        vTabMore = findViewById(R.id.iv_device_tab_more);
        vTabMore.setOnClickListener(this);

        View viewSceneHeader = findViewById(R.id.cl_scene_manage);
        viewSceneHeader.setOnClickListener(this);
        viewSceneFooterLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_scene_footer, null);
        viewSceneFooterLayout.setOnClickListener(v -> gotoFlutterSceneActivity());

        mSceneAdapter = new SmartCloudHomeSceneAdapter();
        mSceneAdapter.setOnItemClickListener((adapter, view, position) -> {
            Scene scene = mSceneAdapter.getItem(position);
            if (scene != null) {
                if (scene.getType() != SceneModelType.MANUAL) {
                    gotoFlutterSceneActivity();
                } else {
                    executeManualScene(scene);
                }
            }
        });

        rvScene = (EmptyRecyclerView) findViewById(R.id.rv_scene);
        rvScene.setEmptyView(viewSceneHeader);
        rvScene.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.colorTransparent)
                .sizeResId(R.dimen.dp_10)
                .build());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvScene.setLayoutManager(layoutManager);
        rvScene.setAdapter(mSceneAdapter);
        rvScene.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Same rule for the horizontal scene list: refresh is enabled only while the list
                // is idle.
                srlHome.setEnabled(newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });

        viewWeatherNoSetting = findViewById(R.id.tv_weather_no_setting);
        viewWeatherLayout = findViewById(R.id.ll_weather_layout);
        viewTemperatureLayout = findViewById(R.id.ll_temperature_layout);
        viewHumidityLayout = findViewById(R.id.ll_humidity_layout);
        tvLabelTemperature = (TextView) findViewById(R.id.tv_smart_cloud_home_label_temperature);
        tvLabelHumidity = (TextView) findViewById(R.id.tv_smart_cloud_home_label_humidity);
        viewPM2_5Layout = findViewById(R.id.ll_pm_2_5_layout);
        tvLabelPM2_5 = (TextView) findViewById(R.id.tv_smart_cloud_home_label_pm_2_5);

        int homeNameReddColor = CommonUtil.getColor(R.color.color_main_home_name_address);
        msgDrawables = ViewUtil.createIconDotMaskDrawables(
                CommonUtil.getDimenAsDp(R.dimen.dp_20),
                CommonUtil.getDimenAsDp(R.dimen.dp_20),
                getResources().getColor(R.color.colorPrimary),
                R.drawable.icon_smart_cloud_notification);

        mTvHomeNameMultiStyle = (TextView) findViewById(R.id.tv_home_name_multi_style);
        mTvHomeNameMultiStyle.setOnClickListener(this);

        Drawable tvHomeNameRightDrawable = ContextCompat.getDrawable(getActivity(), cn.aldevia.smarthome_v2_android.R.drawable.icon_down_normal).mutate();
        StyleHelper.getInstance().setSingleDrawableTintColor(homeNameReddColor, tvHomeNameRightDrawable);
        mTvHomeNameMultiStyle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, tvHomeNameRightDrawable, null);

        mIvMessage = (ImageView) findViewById(R.id.iv_home_message);
        mIvMessage.setImageDrawable(msgDrawables[0]);
        mIvMessage.setOnClickListener(this);

        tlDeviceRoomList = (TabLayout) findViewById(R.id.tl_device_room_tabs);
        vp2DeviceRoomList = (ViewPager2) findViewById(R.id.vp2_device_room_list);
        srlHome = (SwipeRefreshLayout) findViewById(R.id.srl_home);
        srlHome.setOnRefreshListener(this);

        ivAddDevice = (ImageView) findViewById(R.id.iv_home_add);
        spaceAdd = (Space) findViewById(R.id.space_add);
        crbRedBadgeLayout = (CustomizeRedBadgeLayout) findViewById(R.id.crb_badge_layout);
        ViewUtil.setViewStatusBarHeightPadding(srlHome);
        initTabLayout();
    }

    private void initTabLayout() {
        // 首页标题颜色
        int tvHomeNameColor = CommonUtil.getColor(R.color.color_main_home_name_address);
        mTvHomeNameMultiStyle.setTextColor(tvHomeNameColor);

        mAdapter = new SmartCloudHomeDeviceFragmentAdapter(getChildFragmentManager(),
                getLifecycle(), new ArrayList<>());

        vp2DeviceRoomList.setOffscreenPageLimit(3);
        vp2DeviceRoomList.setAdapter(mAdapter);

        // The tab title is read by position from mRoomList, so mRoomList must have one entry per
        // adapter page, in the same order.
        new TabLayoutMediator(tlDeviceRoomList, vp2DeviceRoomList,
                (tab, position) -> tab.setText(mRoomList.get(position).getRoomName())
        ).attach();


        int tabTextColor = CommonUtil.getColor(SmartHomeUtil.getDrawableResId(
                "RES_COLOR_TAB_TEXT_HOME_MAIN"));
        int tabSelectedTextColor = CommonUtil.getColor(SmartHomeUtil.getDrawableResId(
                "RES_COLOR_TAB_SELECTED_TEXT_HOME_MAIN"));

        int tabIndicator = SmartHomeUtil.getDrawableResId("RES_ICON_TAB_INDICATOR_HOME_MAIN");

        int tabTintColor = CommonUtil.getColor(SmartHomeUtil.getDrawableResId(
                "RES_COLOR_TAB_TINT_ICON_HOME_MAIN"));

        tlDeviceRoomList.setTabTextColors(tabTextColor, tabSelectedTextColor);
        if (tabIndicator != 0) {
            tlDeviceRoomList.setSelectedTabIndicator(tabIndicator);
        }
        tlDeviceRoomList.setSelectedTabIndicatorColor(tabTintColor);

        // A horizontal drag on the tab strip turns off pull-to-refresh until the finger lifts or
        // the gesture is cancelled. Example: with a touch slop of 16px, a move of dx=20, dy=5
        // disables refresh, while dx=10 does not. The listener always returns false, so the tabs
        // still receive the touch.
        tlDeviceRoomList.setOnTouchListener(new View.OnTouchListener() {
            private float m_fDownY = 0;
            private float m_fDownX = 0;
            private boolean eventHandled = false;
            private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a refresh is running, the refresh state is left alone.
                if (srlHome.isRefreshing()) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        m_fDownY = event.getY();
                        m_fDownX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (eventHandled) {
                            eventHandled = false;
                            srlHome.setEnabled(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (eventHandled) {
                            return false;
                        }
                        final float currentY = event.getY();
                        final float currentX = event.getX();
                        final float distanceX = m_fDownX - currentX;
                        final float distanceY = m_fDownY - currentY;
                        if (Math.abs(distanceX) > touchSlop && Math.abs(distanceX) > Math.abs(distanceY)) {
                            eventHandled = true;
                            srlHome.setEnabled(false);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Pull-to-refresh is disabled for as long as the pager is not idle, so a sideways page
        // swipe cannot start a refresh.
        vp2DeviceRoomList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (srlHome.isRefreshing()) {
                    return;
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    srlHome.setEnabled(true);
                } else {
                    srlHome.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_cloud_home;
    }


    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            autoRefreshPage();
            processMessageCenterInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getEventBusService().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Each room page refreshes its own content before the home-level data and the scene list
        // are fetched again.
        Stream.of(mAdapter.getAllPages()).forEach(IPageRefreshableFragment::onRefresh);
        refreshData();
        getScene();
    }

    /**
     * 初始化该页面状态，部分状态需要设为未成功，以便获取该页面信息时不做拦截操作
     */
    private void onInitAuthor() {
        isHomePageInit.set(false);
        isSceneInit.set(false);
        isRoomInit.set(false);

        mCurrentSelectHouseID = null;
    }

    /**
     * Keeps the selected house and only marks every section for a refetch the next time
     * autoRefreshPage runs.
     */
    private void needPageAllRefresh() {
        isHomePageInit.set(false);
        isSceneInit.set(false);
        isRoomInit.set(false);
    }


    private void autoRefreshPage() {
        // compareAndSet sets each flag before its request starts, so repeated visibility changes
        // do not refetch. The flag stays set even if the request fails, until an event clears it.
        if (isRoomInit.compareAndSet(false, true)) {
            getHousesAndRooms();
        }

        if (isHomePageInit.compareAndSet(false, true)) {
            refreshData();
        }

        if (isSceneInit.compareAndSet(false, true)) {
            getScene();
        }

        // 每次页面可见时都重新获取天气
        getWeather();
    }

    private void refreshData() {
        getHousesInfoList();
        refreshAllDevices();
        getUnreadSystemMsg();
    }

    /**
     * mRoomList and the adapter pages must stay index-aligned: the tab mediator and the room popup
     * both map a position i to mRoomList.get(i).
     */
    private void refreshRoom(Long houseId, List<Room> roomList) {
        mRoomList = Stream.of(roomList)
                .sorted((o1, o2) -> o1.getRoomId() != null && o2.getRoomId() != null ? 0 : -1)
                .toList();
        vp2DeviceRoomList.setCurrentItem(0, true);
        // Pages are emptied before the new list is set, so fragments from the previous house are
        // dropped first.
        mAdapter.setPages(new ArrayList<>());

        List envelopeList = Stream.of(mRoomList)
                .map(room -> SmartCloudHomeDeviceFragment.getInstance(houseId, room.getRoomId()))
                .toList();

        // 全部设备
        mRoomList.add(0, new Room(Room.ALL_ROOM_ID, mAllDeviceText));
        envelopeList.add(0, SmartCloudHomeAllDeviceFragment.getInstance(houseId));
        mAdapter.setPages(envelopeList);
    }

    /**
     * Returns whether the user is logged in and opens the authorize screen when not. Callers
     * proceed only on true.
     */
    private boolean AssertionNoLoginAndJumpAuthorizeActivity() {
        boolean isLoggedIn = getSmartCloudContext().isLoggedIn();
        if (!isLoggedIn) {
            SmartCloudAuthorizeActivity.enter(getBaseActivity());
        }
        return isLoggedIn;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cl_scene_manage) {
            gotoFlutterSceneActivity();
        } else if (viewId == R.id.iv_device_tab_more) {
            if (AssertionNoLoginAndJumpAuthorizeActivity()) {
                showRoomPopupWindow();
            }
        } else if (viewId == R.id.ll_room_manager) {
            hideRoomPopupWindow();
            if (AssertionNoLoginAndJumpAuthorizeActivity()) {
                SmartCloudRoomManagerActivity.enter(getBaseActivity(), mCurrentSelectHouseID);
            }
        } else if (viewId == R.id.ll_house_manager) {
            hideHousePopupWindow();
            if (AssertionNoLoginAndJumpAuthorizeActivity()) {
                SmartCloudHousesManagerActivity.enter(getBaseActivity());
            }
        } else if (viewId == R.id.tv_home_name_multi_style) {
            if (AssertionNoLoginAndJumpAuthorizeActivity()) {
                showHousePopupWindow();
            }
        } else if (viewId == R.id.iv_home_message) {
            XRouter.build("/ActivityMessageCentre/ActivityMessageCentre").withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO).navigation(getBaseActivity());
        } else if (viewId == R.id.iv_home_add) {
            if (AssertionNoLoginAndJumpAuthorizeActivity()) {
                ScanDeviceQrCodeActivity.enter(getBaseActivity());
            }
        }
    }

    /**
     * Footer changes are guarded by the lock, and the count check makes removal a no-op when no
     * footer is present.
     */
    private void removeSceneFooterView() {
        try {
            mSceneLook.lock();
            if (mSceneAdapter.getFooterLayoutCount() > 0) {
                mSceneAdapter.removeFooterView(viewSceneFooterLayout);
            }
        } finally {
            mSceneLook.unlock();
        }
    }

    /**
     * The count check ensures the footer is never added twice.
     */
    private void addSceneFooterView() {
        try {
            mSceneLook.lock();
            if (mSceneAdapter.getFooterLayoutCount() <= 0) {
                mSceneAdapter.addFooterView(viewSceneFooterLayout, -1, LinearLayout.HORIZONTAL);
            }
        } finally {
            mSceneLook.unlock();
        }
    }

    /**
     * Clearing isSceneInit makes the scene list refetch when this page becomes visible again after
     * the scene screen.
     */
    private void gotoFlutterSceneActivity() {
        if (AssertionNoLoginAndJumpAuthorizeActivity()) {
            FlutterSceneActivity.enter(getBaseActivity());
            // 端上重新拉取首页场景列表的数据
            isSceneInit.set(false);
        }
    }

    private void executeManualScene(Scene s) {
        getSmartCloudContext().getSceneModule().executeScene(mCurrentSelectHouseID, s.getId())
                .with(this).observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result ->
                        XToast.toast(getBaseActivity().getApplicationContext(),
                                R.string.dialog_smart_cloud_home_scene_execute_success))
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    /**
     * 判断当前状态是否是管理员
     */
    public boolean getAdmin() {
        return isAdmin;
    }

    private boolean isAdmin = false;

    private void updateAdminStatus(boolean admin) {
        isAdmin = admin;
        BusinessManager.setIsAdmin(requireContext(), admin);
        if (admin) {
            ivAddDevice.setVisibility(View.VISIBLE);
            spaceAdd.setVisibility(View.VISIBLE);
            vTabMore.setVisibility(View.VISIBLE);
        } else {
            ivAddDevice.setVisibility(View.GONE);
            spaceAdd.setVisibility(View.GONE);
            vTabMore.setVisibility(View.GONE);

            removeSceneFooterView();
        }

        // Whatever the admin state, the footer is present afterwards whenever the scene list has
        // data.
        if (mSceneAdapter.getFooterLayoutCount() <= 0 && !XObjectUtils.isEmpty(mSceneAdapter.getData())) {
            addSceneFooterView();
        }

        // Logged-out users always see the add button; tapping it leads to the authorize screen.
        if (!getSmartCloudContext().isLoggedIn()) {
            ivAddDevice.setVisibility(View.VISIBLE);
            spaceAdd.setVisibility(View.VISIBLE);
        }
    }

    private void getHousesAndRooms() {
        getSmartCloudContext().getHouseModule().getHousesAndRooms(mCurrentSelectHouseID)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(this::showProgress)
                .success(result -> {
                    List<Houses> housesList = result.getResult();
                    if (!housesList.isEmpty()) {
                        Houses houses = housesList.get(0);
                        updateAdminStatus(houses.isAdmin());
                        refreshRoom(houses.getHouseId(), houses.getRoomList());
                    }
                })
                .fail(this::toastError)
                .onFinal(this::hideProgress)
                .subscribe();
    }

    /**
     * Only success is handled: on failure the badge keeps its current state.
     */
    private void getUnreadSystemMsg() {
        getSmartCloudContext().getXLinkUserModule().getMessageCenterInfo()
                .with(this)
                .observeOn(XSchedulers.main())
                .success(result -> {
                    processMessageCenterInfo();
                })
                .subscribe();
    }

    /**
     * An empty or missing list clears the badge. When logged in, the badge counts unread items
     * across all types; when logged out, only the system type counts.
     */
    private void processMessageCenterInfo() {
        List<MessageCenterInfo> messageCenterInfoList = mMessageCenterService.getMessageInfoList();
        if (XObjectUtils.isEmpty(messageCenterInfoList)) {
            crbRedBadgeLayout.clearAndHideBadge();
        } else {
            // 登陆了展示所有消息数量。未登陆展示系统消息数量
            int unReadCount = 0;
            for (MessageCenterInfo messageCenterInfo : messageCenterInfoList) {
                if (getSmartCloudContext().isLoggedIn()) {
                    unReadCount += messageCenterInfo.getUnReadCount();
                } else if (messageCenterInfo.getType() == MessageCenterInfoType.system) {
                    unReadCount = messageCenterInfo.getUnReadCount();
                }
            }
            crbRedBadgeLayout.setBadgeAndShow(unReadCount);
        }
    }

    private void getHousesInfoList() {
        getSmartCloudContext().getHouseModule().getHousesInfoList(mCurrentHousesInfoPage, mPageSize)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(this::showProgress)
                .success(result -> {
                    mHouseInfoList = Stream.of(result.getResult()).toList();

                    String houseName = getString(R.string.label_smart_cloud_home_default_house_name);
                    for (HouseInfo houseInfo : mHouseInfoList) {
                        // With no house selected, the first house labelled DEFAULT becomes the
                        // selection. Otherwise the name is taken from the house matching the
                        // current id. If nothing matches, the default name string is shown.
                        if (mCurrentSelectHouseID == null) {
                            if (houseInfo.getHouseLabel() == HouseLabel.DEFAULT) {
                                this.mCurrentSelectHouseID = houseInfo.getHouseId();
                                houseName = houseInfo.getHouseName();
                                // The context is written only when its value differs from the new
                                // selection.
                                if (!XObjectUtils.equals(mCurrentSelectHouseID, getSmartCloudContext().getCurrentSelectHouseID())) {
                                    getSmartCloudContext().setCurrentSelectHouseID(mCurrentSelectHouseID);
                                }
                                break;
                            }
                        } else if (mCurrentSelectHouseID == houseInfo.getHouseId()) {
                            houseName = houseInfo.getHouseName();
                            break;
                        }
                    }

                    mTvHomeNameMultiStyle.setVisibility(View.VISIBLE);
                    mTvHomeNameMultiStyle.setText(houseName);
                })
                .fail(this::toastError)
                .onFinal(this::hideProgress)
                .subscribe();
    }

    private void setWeatherNoSettingLayout(boolean isWeatherNoSetting) {
        viewWeatherNoSetting.setVisibility(isWeatherNoSetting ? View.VISIBLE : View.GONE);
        viewWeatherLayout.setVisibility(isWeatherNoSetting ? View.GONE : View.VISIBLE);
    }

    private void getWeather() {
        getSmartCloudContext().getHouseModule().getHouseAddressAndWeatherInfo(mCurrentSelectHouseID)
                .with(this)
                .observeOn(XSchedulers.main())
                .success(result -> {
                    WeatherInfo weatherInfo = result.getResult().getWeatherInfo();

                    tvLabelTemperature.setText(getString(R.string.text_smart_cloud_home_temperature,
                            weatherInfo.getTemperatureValue()));
                    viewTemperatureLayout.setVisibility(weatherInfo.isTemperatureShow() ? View.VISIBLE : View.GONE);

                    tvLabelHumidity.setText(getString(R.string.text_smart_cloud_home_humidity,
                            weatherInfo.getHumidityValue()));
                    viewHumidityLayout.setVisibility(weatherInfo.isHumidityShow() ? View.VISIBLE : View.GONE);

                    tvLabelPM2_5.setText(getString(R.string.text_smart_cloud_home_pm_2_5,
                            weatherInfo.getPm_2_5Value()));
                    viewPM2_5Layout.setVisibility(weatherInfo.isPM_2_5Show() ? View.VISIBLE : View.GONE);

                    // 有天气状态则显示天气参数
                    setWeatherNoSettingLayout(!weatherInfo.isWeatherSetting());
                })
                // 天气未配置（您还未配置天气信息）
                .fail(result -> setWeatherNoSettingLayout(result.getError() == CloudErrorCode.EC_SMART_CLOUD_WEATHER_NO_SETTING))
                .subscribe();
    }

    /**
     * On failure the list is set to empty, so scenes from a previous house are not left on screen.
     */
    private void getScene() {
        getSmartCloudContext().getSceneModule()
                .getTop5ManualEffectiveScene(mCurrentScenePage, mPageSize)
                .with(this)
                .observeOn(XSchedulers.main())
                .success(result -> mSceneAdapter.setNewData(result.getResult()))
                .fail(result -> mSceneAdapter.setNewData(new ArrayList<>()))
                .onFinal(() -> {
                    // The footer is removed first and re-added only when the new data is not
                    // empty.
                    removeSceneFooterView();
                    if (!XObjectUtils.isEmpty(mSceneAdapter.getData())) {
                        addSceneFooterView();
                    }
                })
                .subscribe();
    }

    private void refreshAllDevices() {
        getDeviceContext().refreshAllDevices().subscribe();
    }

    /**
     * 背景变暗
     */
    private void backgroundDark() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DisplayUtils.setBackgroundAlpha(activity, 0.5f);
        }
    }

    /**
     * 背景变亮
     */
    private void backgroundNormal() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DisplayUtils.setBackgroundAlpha(activity, 1f);
        }
    }

    private void hideRoomPopupWindow() {
        if (mRoomPopupWindow != null) {
            mRoomPopupWindow.dismiss();
        }
    }

    private void showRoomPopupWindow() {
        if (mRoomPopupWindow == null) {
            mRoomPopupAdapter = new SmartCloudHomeRoomPopupAdapter();
            mRoomPopupAdapter.setOnItemClickListener((adapter, view, position) -> {
                Room item = (Room) adapter.getItem(position);
                // The tab at the same index is selected because mRoomList and the tabs are
                // aligned. If no room id matches, the current tab is kept.
                if (item != null && mRoomList != null) {
                    for (int i = 0; i < mRoomList.size(); i++) {
                        if (XObjectUtils.equals(item.getRoomId(), mRoomList.get(i).getRoomId())) {
                            TabLayout.Tab tab = tlDeviceRoomList.getTabAt(i);
                            tab.select();
                            break;
                        }
                    }
                }

                hideRoomPopupWindow();
            });
            View rootView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_menu_house_room_manager, null);
            View vRoomManager = rootView.findViewById(R.id.ll_room_manager);
            vRoomManager.setVisibility(View.VISIBLE);
            vRoomManager.setOnClickListener(this);
            RecyclerView rvRoomList = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            rvRoomList.setItemAnimator(new NoAlphaDefaultItemAnimator());
            rvRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvRoomList.setAdapter(mRoomPopupAdapter);
            mRoomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                    .setView(rootView)
                    .size(XScreenUtils.getScreenWidth() / 3 * 2,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(false)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setOnDismissListener(this::backgroundNormal)
                    .create();
        }
        // Rebinds on every show so the popup reflects the latest room list.
        mRoomPopupAdapter.setNewData(mRoomList);
        float verticalOffset = getResources().getDimensionPixelSize(R.dimen.dp_12);
        mRoomPopupWindow.showAsDropDown(vTabMore, 0, (int) verticalOffset, Gravity.RIGHT);
        backgroundDark();
    }

    private void hideHousePopupWindow() {
        if (mHousePopupWindow != null) {
            mHousePopupWindow.dismiss();
        }
    }

    private void showHousePopupWindow() {
        if (mHousePopupWindow == null) {
            mHousePopupAdapter = new SmartCloudHomeHousePopupAdapter();
            mHousePopupAdapter.setOnItemClickListener((adapter, view, position) -> {
                HouseInfo item = (HouseInfo) adapter.getItem(position);
                if (item != null) {
                    getSmartCloudContext().setCurrentSelectHouseID(item.getHouseId());
                }

                hideHousePopupWindow();
            });
            View rootView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_menu_house_room_manager, null);
            View vHouseManager = rootView.findViewById(R.id.ll_house_manager);
            vHouseManager.setVisibility(View.VISIBLE);
            vHouseManager.setOnClickListener(this);
            RecyclerView rvHouseList = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            rvHouseList.setItemAnimator(new NoAlphaDefaultItemAnimator());
            rvHouseList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvHouseList.setAdapter(mHousePopupAdapter);
            mHousePopupWindow = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                    .setView(rootView)
                    .size(XScreenUtils.getScreenWidth() / 3 * 2,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(false)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setOnDismissListener(this::backgroundNormal)
                    .create();
        }
        // Rebinds on every show so names changed by onModifyHouseName appear.
        mHousePopupAdapter.setNewData(mHouseInfoList);
        mHousePopupWindow.showAsDropDown(mTvHomeNameMultiStyle);
        backgroundDark();
    }

    private void housesTransfer(HousesManagerTransfer housesManagerTransfer) {
        getSmartCloudContext().getHouseModule().housesManagerTransferCommon(
                housesManagerTransfer.getHouseId(),
                housesManagerTransfer.getSourcePin(),
                housesManagerTransfer.getSourceUid())
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    XToast.toast(getBaseActivity().getApplicationContext(),
                            R.string.dialog_smart_cloud_houses_manager_transfer_success);
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    private void joinHouse(String joinToken) {
        getSmartCloudContext().getHouseModule().joinHouse(joinToken)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(this::showProgress)
                .success(result -> {
                    XToast.toast(getBaseActivity().getApplicationContext(),
                            R.string.toast_smart_cloud_join_house_success);
                    // When hidden, the house list is only marked stale and is fetched on the next
                    // visibility.
                    if (isFragmentHidden()) {
                        isHomePageInit.set(false);
                    } else {
                        getHousesInfoList();
                    }
                })
                .fail(this::toastError)
                .onFinal(this::hideProgress)
                .subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMessageEvent(PushMessageEvent event) {
        getUnreadSystemMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthorizeSuccess(AuthorizeSuccessEvent event) {
        onInitAuthor();
        if (!isFragmentHidden()) {
            autoRefreshPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSceneListRefresh(SceneListRefreshEvent event) {
        isSceneInit.set(false);
        if (!isFragmentHidden()) {
            getScene();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearAuthorize(ClearAuthorizeEvent event) {
        onInitAuthor();
        if (!isFragmentHidden()) {
            autoRefreshPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentSelectHouseChanged(CurrentSelectHouseChangedEvent event) {
        // Reselecting the same house does nothing.
        if (XObjectUtils.equals(mCurrentSelectHouseID, event.getHouseId())) {
            return;
        }
        // Old scenes and the footer are cleared before the id changes, so the previous house's
        // scenes are never shown under the new one.
        removeSceneFooterView();
        mSceneAdapter.setNewData(new ArrayList<>());
        mCurrentSelectHouseID = event.getHouseId();
        // When hidden, all sections are marked for refetch instead of being loaded now.
        if (isFragmentHidden()) {
            needPageAllRefresh();
        } else {
            for (HouseInfo houseInfo : mHouseInfoList) {
                if (houseInfo.getHouseId() == mCurrentSelectHouseID) {
                    mTvHomeNameMultiStyle.setText(houseInfo.getHouseName());
                }
            }

            getHousesAndRooms();
            getWeather();
            getScene();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateHouseSuccess(CreateHouseSuccessEvent event) {
        isHomePageInit.set(false);
        if (!isFragmentHidden()) {
            autoRefreshPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHousesTransferQrCode(HousesTransferQrCodeEvent event) {
        HousesManagerTransfer transfer = event.getTransfer();
        // getExpired() is compared against epoch milliseconds; once that time has passed, no
        // dialog is shown.
        if (System.currentTimeMillis() > transfer.getExpired()) {
            XToast.toast(getBaseActivity().getApplicationContext(),
                    R.string.dialog_smart_cloud_houses_manager_transfer_qr_code_expired);
            return;
        }

        getDialogHelper().getDialogBuilder().autoDismiss(true)
                .title(R.string.tip)
                .content(getString(R.string.dialog_smart_cloud_houses_manager_transfer_add_houses,
                        transfer.getHouseName()))
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    housesTransfer(transfer);
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHousesTransferSuccess(HousesTransferSuccessEvent event) {
        // If the current house was transferred, the first other house in mHouseInfoList becomes
        // the selection. If there is no other house, the selection is left as is.
        if (XObjectUtils.equals(event.getHousesId(), mCurrentSelectHouseID)) {
            needPageAllRefresh();
            // 转让当前选中家庭给别人，需要选择一个家庭，进行网络获取数据
            Optional<HouseInfo> houseInfo =
                    Stream.of(mHouseInfoList)
                            .filter(iHouseInfo -> !XObjectUtils.equals(iHouseInfo.getHouseId(), event.getHousesId()))
                            .findFirst();
            if (houseInfo.isPresent()) {
                getSmartCloudContext().setCurrentSelectHouseID(houseInfo.get().getHouseId());
            }
        } else {
            // Any other house only needs the house list refreshed.
            isHomePageInit.set(false);
        }

        if (!isFragmentHidden()) {
            autoRefreshPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHousesShareQrCode(HousesShareQrCodeEvent event) {
        HouseShare houseShare = event.getHouseShare();
        getDialogHelper().getDialogBuilder()
                .autoDismiss(true)
                .title(R.string.tip)
                .content(getString(R.string.dialog_smart_cloud_join_house_tips, houseShare.getHouseName()))
                .onPositive((dialog, which) -> joinHouse(houseShare.getToken()))
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .build()
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceShareQrCode(DeviceShareQrCodeEvent event) {
        getDeviceContext().bindShareDevice(event.getDeviceShare().getToken())
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(this::showProgress)
                .success(result -> {
                    XToast.toast(getBaseActivity().getApplicationContext(),
                            R.string.toast_smart_cloud_join_share_device_success);
                    // When hidden, both the house data and the rooms are marked stale, to be
                    // refetched on the next visibility.
                    if (isFragmentHidden()) {
                        isHomePageInit.set(false);
                        isRoomInit.set(false);
                    } else {
                        refreshAllDevices();
                    }
                })
                .fail(this::toastError)
                .onFinal(this::hideProgress)
                .subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyHouseName(ModifyHouseNameEvent event) {
        // The title changes only for the current house, while the cached list is updated for any
        // house so the popup shows the new name.
        if (XObjectUtils.equals(event.getHouseId(), mCurrentSelectHouseID)) {
            mTvHomeNameMultiStyle.setText(event.getHouseName());
        }
        if (!XObjectUtils.isEmpty(mHouseInfoList)) {
            for (HouseInfo houseInfo : mHouseInfoList) {
                if (XObjectUtils.equals(event.getHouseId(), houseInfo.getHouseId())) {
                    houseInfo.setHouseName(event.getHouseName());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAbortHouse(AbortHouseEvent event) {
        // Losing the current house refreshes every section; losing any other house refreshes only
        // the house list.
        if (XObjectUtils.equals(event.getHouseId(), mCurrentSelectHouseID)) {
            needPageAllRefresh();
        } else {
            isHomePageInit.set(false);
        }
        if (!isFragmentHidden()) {
            autoRefreshPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelUserHouses(DelUserHousesEvent event) {
        if (XObjectUtils.equals(event.getHouseId(), mCurrentSelectHouseID)) {
            needPageAllRefresh();
        } else {
            isHomePageInit.set(false);
        }
        if (!isFragmentHidden()) {
            autoRefreshPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateRoom(CreateRoomEvent event) {
        // Room changes in other houses are ignored. For the current house the refetch is deferred
        // to the next autoRefreshPage.
        if (XObjectUtils.equals(event.getHouseId(), mCurrentSelectHouseID)) {
            needPageAllRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteRoom(DeleteRoomEvent event) {
        if (XObjectUtils.equals(event.getHouseId(), mCurrentSelectHouseID)) {
            needPageAllRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomListSeq(RoomListSeqEvent event) {
        if (XObjectUtils.equals(event.getHouseId(), mCurrentSelectHouseID)) {
            needPageAllRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivateBindDevice(ActivateBindDeviceEvent event) {
        refreshAllDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubDeviceBindSuccess(SubDeviceBindSuccessEvent event) {
        refreshAllDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnbindDeviceSuccess(UnbindDeviceSuccessEvent event) {
        // Scenes are refetched only when the device belonged to the current house.
        if (XObjectUtils.equals(event.getHouseId(), mCurrentSelectHouseID)) {
            isSceneInit.set(false);
            if (!isFragmentHidden()) {
                getScene();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRename(DeviceRenameEvent event) {
        refreshAllDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseAddressAndWeatherConfig(HouseAddressAndWeatherConfigEvent event) {
        getWeather();
    }
}
