/*
 * Shows the current home's devices as swipeable room pages. A TabLayout mirrors a ViewPager2 whose
 * adapter holds one tab per cached room, behind a leading common-devices tab. refreshData asks the
 * device-list and room presenters to load the current home; visibility, resume, EventBus events
 * and home-id changes trigger it. Observers on the device, room and home caches then redraw the
 * pages and tabs. Card taps open a detail screen or write switch properties, and gestures on the
 * tabs and pager pause an enclosing pull-to-refresh. Listeners and helpers set up in initView are
 * released in onDestroyView.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.utils.ToastUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomPopupWindow;
import cn.aldevia.cache.ICacheDataRecordHandler;
import cn.aldevia.cache.device.DeviceCacheHelper;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheHelper;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.event.DevicePermissionChangeEvent;
import cn.aldevia.smarthome_v2_android.event.HomeDeviceChangeEvent;
import cn.aldevia.smarthome_v2_android.event.SendAirDataEvent;
import cn.aldevia.smarthome_v2_android.event.UpdateCommonUseDeviceEvent;
import cn.aldevia.smarthome_v2_android.helper.LazyNotifyDataSetChangeHelper;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.AddDeviceActivity;
import cn.aldevia.smarthome_v2_android.ui.device.DeviceDetailActivity;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.DeviceTabAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.DeviceTabMangerFuncAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.DeviceTabMangerRoomAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.helper.HomeTemperatureHumidityHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.DeviceTab;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.AliMobileConnectListener;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.AliMobileDownstreamListener;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.smarthome_v2_android.ui.home.IRefreshOwner;
import cn.aldevia.smarthome_v2_android.ui.room.RoomContract;
import cn.aldevia.smarthome_v2_android.ui.room.fragment.RoomManageFragment;
import cn.aldevia.smarthome_v2_android.ui.room.presenter.RoomPresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceTabFragment extends BaseFragment<DeviceListPresenter> {

    /**
     * Milliseconds between the fragment becoming visible and the deferred load; hiding the
     * fragment sooner cancels that load.
     */
    private static final int DELAY = 1000;

    /**
     * Posted to and removed from mHandler by onFragmentVisibleChanged; removeCallbacks only
     * matches because both calls use this same instance.
     */
    private Runnable mLoadDataRunnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };
    private SparseArray<String> mNeedProperty;
    /**
     * Carries only the delayed load runnable.
     */
    private final Handler mHandler = new Handler();
    @BindView(R2.id.empty_view_container)
    View mEmptyViewContainer;
    @BindView(R2.id.empty_view)
    CommonEmptyView mEmptyView;
    /**
     * Shown only when the user may add devices and the empty state is requested; see
     * displayEmptyView.
     */
    @BindView(R2.id.btn_add_device)
    Button mBtnAddDevice;

    /**
     * Count of pending add-to-room operations. Each success or failure callback in
     * DeviceListViewImpl decrements it, and the home is reloaded once it reaches zero or below.
     */
    private int mAddCount;
    private boolean mAddToHomeFinished;
    /**
     * Tab models in tab order, rebuilt by the room observer. Entry i belongs to page and tab i,
     * and both the tab labels and the popup's room lookup depend on that alignment. Null until the
     * first room change is observed.
     */
    private List<DeviceTab> deviceRooms;
    /**
     * The what-code of the delayed refresh message, used to cancel a queued refresh before queuing
     * another.
     */
    private static final int MSG_DELAY_REFRESH = 2457;
    /**
     * Built once, on first use, by showRoomManagerPopwindow together with mTabRoomAdapter;
     * isInitPopupWindow records that, and later openings reuse both.
     */
    private CustomPopupWindow mPopupWindow;
    private DeviceTabMangerRoomAdapter mTabRoomAdapter;
    private boolean isInitPopupWindow = false;
    /**
     * Starts true so the first onResume loads data. A device subscription event that arrives while
     * another activity is in front sets it again, so the next resume reloads.
     */
    private boolean isNeedToRefresh = true;
    /**
     * Held as Object and cast to the channel listener interfaces when registered and unregistered;
     * stays null unless initView registered it.
     */
    private Object mAliDownstreamListener;
    private Object mAliConnectionListener;
    @BindView(R2.id.iv_device_tab_more)
    View vTabMore;
    @BindView(R2.id.tl_device_room_list)
    TabLayout tlDeviceRoomList;
    @BindView(R2.id.vp2_device_room_list)
    ViewPager2 vp2DeviceRoomList;
    /**
     * Property ids of the two popup menu entries; the menu click handler switches on them to pick
     * which fragment to launch.
     */
    private static final String TAB_MANAGER_ROOM = "TAB_MANAGER_ROOM";
    private static final String TAB_MANAGER_COMMON_DEVICE = "TAB_MANAGER_COMMON_DEVICE";
    private boolean isAbleReset;


    /**
     * Pager adapter holding the DeviceTab list; created in setupRecyclerViewAdapter, and the
     * observers and event handlers return early while it is null.
     */
    private DeviceTabAdapter deviceRoomAdapter;

    private RoomCacheHelper mRoomCacheHelper;
    private DeviceCacheHelper mDeviceCacheHelper;

    /**
     * Both helpers are created during initView, driven by the device list observer, and destroyed
     * in onDestroyView.
     */
    private HomeTemperatureHumidityHelper temperatureHumidityHelper;
    private LazyNotifyDataSetChangeHelper notifyDataSetChangeHelper;
    /**
     * Created lazily by the first refreshData and reused for every later room load.
     */
    private RoomPresenter roomPresenter;

    public static DeviceTabFragment newInstance() {
        return new DeviceTabFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_tab_list;
    }

    @Override
    protected DeviceListPresenter createPresenter() {
        // The inner view implementation receives the presenter's callbacks, so load failures,
        // reset results and add-to-room outcomes land in DeviceListViewImpl.
        return new DeviceListPresenter(new DeviceListViewImpl());
    }

    @Override
    protected void initView(View rootView, Bundle argument) {
        // Runs first because the adapter it creates is what the observers registered below check
        // before doing any work.
        setupRecyclerViewAdapter();
        temperatureHumidityHelper = new HomeTemperatureHumidityHelper(this);
        mDeviceCacheHelper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
        mRoomCacheHelper = RoomCacheManager.getInstance().getRoomCacheHelper();
        SmartHomeUtil.getDrawableResId("RES_IMG_HOME_LOAD_FAILED");
        int tipsEmptyImageId = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_ROOM_DEVICE");
        // The empty view states are keyed by integer codes. Integer.MAX_VALUE is the "no device"
        // state. STATE_DEFAULT_RELOAD is the load-failed state, and it is the only code whose
        // click triggers a reload. STATE_DEFAULT_TIP is the loading state, and it is the one shown
        // first.
        mEmptyView.addState(Integer.MAX_VALUE, CommonEmptyView.State.createNormalActionState(getActivity(), R.string.did_not_add_device, R.string.home_no_device, 0, tipsEmptyImageId))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD, CommonEmptyView.State.createNoActionState(getActivity(), R.string.load_failed, R.string.error_network_error_tips, 0))
                .addState(CommonEmptyView.STATE_DEFAULT_TIP, CommonEmptyView.State.createTipActionState(getActivity(), 0, R.string.common_loading, 0))
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int position, int code) {
                        if (code == CommonEmptyView.STATE_DEFAULT_RELOAD) {
                            refreshData();
                        }
                    }
                });
        mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_TIP);
        int channelFlag = SmartHomeApplication.getSmartHomeConfig().getAliChannelFlag();
        // Ali mobile channel listeners are registered only when the Ali home link is enabled and
        // the channel flag contains either of the two checked bits. Otherwise both listener fields
        // stay null and onDestroyView has nothing to unregister.
        if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink() && (CommonUtil.containsFlag(channelFlag, 8) || CommonUtil.containsFlag(channelFlag, 4))) {
            mAliDownstreamListener = new AliMobileDownstreamListener();
            mAliConnectionListener = new AliMobileConnectListener();
            MobileChannel.getInstance().registerDownstreamListener(true, (IMobileDownstreamListener) mAliDownstreamListener);
            MobileChannel.getInstance().registerConnectListener(true, (IMobileConnectListener) mAliConnectionListener);
        }
        // Observers are bound to this fragment as lifecycle owner, and this EventBus registration
        // is paired with the unregistration in onDestroyView.
        initObserver();
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the page models from the cached rooms and always adds one extra leading tab whose
     * room id is empty. For cached rooms A and B the result is ["", A, B]; with no room list it is
     * just [""]. The capacity of size plus one leaves space for that leading tab.
     */
    private List<DeviceTab> getDeviceTabs() {
        List<SHRoom> shRooms = RoomCacheManager.getInstance().getRoomCacheHelper().getSourceListData();
        List<DeviceTab> tabs;
        if (shRooms != null) {
            tabs = new ArrayList<>(shRooms.size() + 1);
            for (int i = 0; i < shRooms.size(); i++) {
                tabs.add(i, new DeviceTab(shRooms.get(i).getId()));
            }
        } else {
            tabs = new ArrayList<>(1);
        }
        // Inserted at index zero after the loop, shifting every room tab one place right, so
        // cached room i ends up on page i+1.
        tabs.add(0, new DeviceTab(""));
        return tabs;

    }

    private void initObserver() {
        // On any device list change, pages redraw through the lazy notify helper rather than an
        // immediate notifyDataSetChanged, and the temperature and humidity helper reprocesses the
        // data.
        DeviceCacheManager.getInstance().getDeviceCacheHelper().observeSourceList(this, new Observer<List<SHBaseDevice>>() {
            @Override
            public void onChanged(List<SHBaseDevice> devices) {
                if (deviceRoomAdapter == null) {
                    return;
                }
                LogUtil.d("DeviceTabFragment", "on deviceList change adapterCount : " + deviceRoomAdapter.getData().size());
                if (notifyDataSetChangeHelper != null) {
                    notifyDataSetChangeHelper.notifyDateSetChange();
                }
                if (temperatureHumidityHelper != null) {
                    temperatureHumidityHelper.process();
                }
            }
        });

        // A room change rebuilds the whole tab list, replaces the adapter data, and hides both the
        // add button and the empty view container.
        RoomCacheManager.getInstance().getRoomCacheHelper().observeSourceList(this, new Observer<List<SHRoom>>() {
            @Override
            public void onChanged(List<SHRoom> shRooms) {
                LogUtil.d("DeviceTabFragment", "on Room change");
                if (deviceRoomAdapter == null) {
                    return;
                }
                deviceRooms = getDeviceTabs();
                deviceRoomAdapter.replaceData(deviceRooms);
                displayEmptyView(false, false);
            }
        });

        // Fires on any change in the home map, renames included. The record handler for this
        // fragment decides whether the current home id differs from what it last recorded; without
        // a handler nothing happens.
        HomeCacheManager.getInstance().getHomeCacheHelper().observeSourceMap(this, new Observer<Map<String, XLiveData<SHHome>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHHome>> stringXLiveDataMap) {
                String currentHomeId = SmartHomeCommonUtil.getHomeId();
                ICacheDataRecordHandler<String> recordHandler = HomeCacheManager.getInstance().getHomeCacheHelper().getRecordHandler(DeviceTabFragment.this);
                if (recordHandler == null) {
                    return;
                }
                // 仅家庭名称变化时不刷新，家庭id变化时才刷新
                if (!recordHandler.hasTagSource("TAG_HOME_NAME_CHANGED") && recordHandler.hasValueChanged(currentHomeId)) {
                    refreshData();
                }
            }
        });
    }

    /**
     * The add button opens the add-device screen only for an admin when adding is allowed;
     * otherwise the click is ignored. The more icon opens the room and management popup.
     */
    @OnClick({R2.id.btn_add_device, R2.id.iv_device_tab_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_add_device) {
            boolean isAdmin = UserInfoHelper.getInstance().isAdmin();
            boolean canAdd = isAdmin && DeviceUtil.isAllow2AddDevice();
            if (!canAdd) {
                return;
            }
            startActivity(new Intent(getActivity(), AddDeviceActivity.class));
        } else if (id == R.id.iv_device_tab_more) {
            showRoomManagerPopwindow();
        }
    }

    /**
     * Each time the fragment becomes visible, a load is scheduled one DELAY later; becoming hidden
     * removes it. Shown and then hidden after 600 ms loads nothing, while staying visible for over
     * a second calls refreshData.
     */
    @Override
    protected void onFragmentVisibleChanged(boolean isVisible) {
        super.onFragmentVisibleChanged(isVisible);
        if (isVisible) {
            mHandler.postDelayed(mLoadDataRunnable, DELAY);
        } else {
            mHandler.removeCallbacks(mLoadDataRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so a later resume without a new event does not
        // reload again.
        if (isNeedToRefresh) {
            isAbleReset = true;
            isNeedToRefresh = false;
            refreshData();
        }
    }

    private void loadData() {
        refreshData();
    }

    /**
     * Does nothing when the home cache reports no current home. Otherwise it starts two loads for
     * the same home id: devices through the device-list presenter and rooms through the room
     * presenter. The pages change later through the cache observers and presenter callbacks, not
     * through a return value.
     */
    private void refreshData() {
        boolean currentHomeExist = HomeCacheManager.getInstance().getHomeCacheHelper().isCurrentHomeExist();
        LogUtil.d("refreshData currentHomeExist : " + currentHomeExist);
        if (!currentHomeExist) {
            return;
        }
        String currentHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        getPresenter().getHomeDeviceList(currentHomeId);
        if (roomPresenter == null) {
            roomPresenter = new RoomPresenter(new RoomContract.ViewImpl(this));
        }
        roomPresenter.getRooms(currentHomeId);
    }

    /**
     * Chooses between the add button and the empty view container by permission. With isShow false
     * both are hidden. With isShow true, an admin allowed to add sees only the button, and anyone
     * else sees only the container. For example, a non-admin with isShow true gets the button GONE
     * and the container VISIBLE.
     */
    private void displayEmptyView(boolean isShow, boolean bEmtpy) {
        boolean isAdmin = UserInfoHelper.getInstance().isAdmin();
        boolean canAdd = isAdmin && DeviceUtil.isAllow2AddDevice();
        mBtnAddDevice.setVisibility((canAdd && isShow) ? View.VISIBLE : View.GONE);
        mEmptyViewContainer.setVisibility(canAdd || !isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * This method and delCommonEvent both subscribe to CommonEvent, so each receives every such
     * event and acts only on its own event name. A failed home-detail request switches the empty
     * view to its reload state and shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceListWithStart(CommonEvent event) {
        switch (event.getEvent()) {
            case "getHomeDetailFailed": // 设备列表 请求失败
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD);
                displayEmptyView(true, true);
                break;
            default:
                break;
        }
    }

    /**
     * An unsubscribed device is dropped from the room cache's device ids; other permission events
     * are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePermissionChangeEvent(DevicePermissionChangeEvent event) {
        if (event == null) {
            return;
        }
        if (event.event == XDevice.Event.UNSUBSCRIBE) {
            String deviceId = event.deviceId;
            RoomCacheManager.getInstance().getRoomCacheHelper().removeRoomDeviceId(deviceId);
        }
    }


    /**
     * Sticky, so a change event posted before this fragment registered is still delivered on
     * registration. Only SUBSCRIBE events lead to any action.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void devicePermissionChangeEvent(HomeDeviceChangeEvent event) {
        if (event.event == XDevice.Event.SUBSCRIBE) {
            // When the application's current activity is this fragment's activity, refreshes are
            // debounced. Any queued message with the same code is removed and a new one is queued
            // with 1500 as its delay argument, so several subscriptions in quick succession end in
            // one refresh. Otherwise the refresh waits for the next onResume.
            if (BaseApplication.getInstance().getCurrentActivity() == getActivity()) {
                BaseApplication.getInstance().removeHandlerMsg(MSG_DELAY_REFRESH);
                Message message = Message.obtain(BaseApplication.getInstance().getUiHandler(), new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                });
                // Setting this code ties the message to the removeHandlerMsg call above, which
                // runs when the next event arrives.
                message.what = MSG_DELAY_REFRESH;
                BaseApplication.getInstance().runOnUiThread(1500, message);
            } else {
                isNeedToRefresh = true;
            }
        }
    }

    /**
     * 更新类事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delCommonEvent(CommonEvent event) {
        // Reloads the home whenever an "updateDeviceList" event arrives; every other name falls
        // through here, and the failure name is handled by updateDeviceListWithStart.
        switch (event.getEvent()) {
            case "updateDeviceList":
                refreshData();
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommonUseDeviceEvent(UpdateCommonUseDeviceEvent event) {
        LogUtil.d("onUpdateCommonUseDeviceEvent");
        if (deviceRoomAdapter == null) {
            return;
        }
        deviceRoomAdapter.notifyDataSetChanged();
    }

    /**
     * Presenter callbacks for the device list; each one acts on the enclosing fragment's views and
     * counters.
     */
    private class DeviceListViewImpl extends DeviceListContract.ViewImpl {
        public DeviceListViewImpl() {
            super(DeviceTabFragment.this);
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            // A non-zero error code is shown as a tip message and leaves the current views as they
            // are. Only error code zero switches the empty view to its no-action state and asks
            // for it to be shown.
            if (errorCode != 0) {
                showTipMsg(msg);
                return;
            }
            boolean isAdmin = UserInfoHelper.getInstance().isAdmin();
            boolean canAdd = isAdmin && DeviceUtil.isAllow2AddDevice();
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);
            displayEmptyView(true, false);
        }

        @Override
        public void addDeviceToRoom(String deviceId) {
            // Success and failure share the same countdown, so the reload happens once after the
            // last pending add, however each one ended.
            mAddCount--;
            if (mAddCount <= 0) {
                mAddToHomeFinished = true;
                refreshData();
            }
        }

        @Override
        public void addDeviceToRoomFailed(int errCode, String msg) {
            mAddCount--;
            if (mAddCount <= 0) {
                mAddToHomeFinished = true;
                refreshData();
            }
        }

        @Override
        public void getDeviceProperty(String deviceId) {
            if (mNeedProperty != null) {
                int index = mNeedProperty.indexOfValue(deviceId);
                if (index == -1) {
                    return;
                }
                int key = mNeedProperty.keyAt(index);
                if (key == -1) {
                    return;
                }
                mNeedProperty.removeAt(index);
            }
        }

        @Override
        public void resetIotDeviceSuccess() {
            // A successful reset is announced and followed by a full reload of the current home.
            showTipMsg("重置设备成功");
            refreshData();
        }

        @Override
        public void getDeviceList(List<SHBaseDevice> deviceList) {
            // Only the loading indicator is handled here.
            hideLoading();
        }
    }


    /**
     * A null device shows a retry toast. A device whose product config is missing or has an empty
     * source is ignored silently, as is any source other than ALI, TUYA or XLINK. Those three open
     * the detail screen with the device id, category id and config id.
     */
    private void processDeviceItemClick(SHBaseDevice deviceInfo) {
        LogUtil.d("processDeviceItemClick -> device : " + deviceInfo);
        if (deviceInfo == null) {
            ToastUtil.getInstance().shortToast(R.string.data_error_plz_retry);
            return;
        }
        ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(deviceInfo.getProductId());
        if (productConfig == null || TextUtils.isEmpty(productConfig.getSource())) {
            return;
        }
        String source = productConfig.getSource();
        switch (source) {
            case "ALI":
            case "TUYA":
            case "XLINK":
                Intent intent = DeviceDetailActivity.buildIntent(getActivity(), deviceInfo.getDeviceId(), productConfig.getCategoryId(), productConfig.getId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a card's on/off toggle into property writes. It reads the device's cached attribute
     * entry, returns without sending when there is none, and collects only the known switch
     * attributes with the new value set.
     */
    private void processSetDeviceStatus(SHBaseDevice device, boolean isSwitch) {
        String deviceId = device.getDeviceId();
        Map.Entry<String, Map<String, SHDeviceAttribute>> entry = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getCloneDataByKey(deviceId);
        if (entry == null) {
            return;
        }
        Collection<SHDeviceAttribute> attributeCollection = entry.getValue().values();
        List<SHDeviceAttribute> sendProperties = new ArrayList<>(attributeCollection.size());
        // Integer attributes get 1 or 0 and boolean ones get true or false; every other name or
        // type is skipped. For example, attributes PowerSwitch_1 (bool) and CurrentTemperature
        // with isSwitch true produce one write, PowerSwitch_1 = true.
        for (SHDeviceAttribute attribute : attributeCollection) {
            String type = attribute.getType();
            switch (type) {
                case "TYPE_INT_32":
                    switch (attribute.getName()) {
                        case "CurtainOperation":
                            attribute.setValue(isSwitch ? 1 : 0);
                            sendProperties.add(attribute);
                            break;
                        case "LockState":
                            attribute.setValue(isSwitch ? 1 : 0);
                            sendProperties.add(attribute);
                            break;
                    }
                    break;
                case "TYPE_BOOL":
                    switch (attribute.getName()) {
                        case "LightSwitch":
                        case "PowerSwitch":
                        case "PowerSwitch_1":
                        case "PowerSwitch_2":
                        case "PowerSwitch_3":
                        case "power_switch":
                            attribute.setValue(isSwitch);
                            sendProperties.add(attribute);
                            break;
                    }
                    break;
            }
        }
        // Sent even when no attribute matched, in which case the list is empty.
        getPresenter().controlDevice(device.getDeviceId(), sendProperties);
    }


    /**
     * Builds the popup, its room list adapter and its two-entry management menu only on the first
     * call. Every call then reloads the room list and shows the popup below the more icon.
     */
    private void showRoomManagerPopwindow() {
        if (!isInitPopupWindow) {
            int screenWidth = DisplayUtils.getScreenWidth(getActivity());
            mTabRoomAdapter = new DeviceTabMangerRoomAdapter();
            mTabRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Finds the tab whose room id equals the clicked room's id and selects it. The
                    // common-devices entry added below has id "", the same id getDeviceTabs gives
                    // the leading tab, so it selects page zero. The popup is dismissed whether or
                    // not a tab matched.
                    SHRoom room = (SHRoom) adapter.getItem(position);
                    if (room != null && deviceRooms != null) {
                        for (int i = 0; i < deviceRooms.size(); i++) {
                            if (TextUtils.equals(room.getId(), deviceRooms.get(i).getRoomId())) {
                                tlDeviceRoomList.getTabAt(i).select();
                                break;
                            }
                        }
                    }
                    dismissPop();
                }
            });
            View roomManagerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_menu_home_room_manager, null);
            // Width is two thirds of the screen, with the integer division done first: a 1080 px
            // screen gives 360*2 = 720 and a 1000 px screen gives 333*2 = 666. The builder's own
            // dimming is off because backgroundDark and backgroundNormal change the window alpha
            // instead.
            mPopupWindow = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                    .setView(roomManagerView)
                    .size(screenWidth / 3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(false)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            backgroundNormal();
                        }
                    })
                    .create();
            RecyclerView rvRooms = roomManagerView.findViewById(R.id.rv_rooms);
            rvRooms.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvRooms.setAdapter(mTabRoomAdapter);

            List<ControlItem> managerTabs = new ArrayList<>();
            managerTabs.add(new ControlItem(TAB_MANAGER_ROOM, 0, R.drawable.icon_menu_manager_room, "房间管理"));
            managerTabs.add(new ControlItem(TAB_MANAGER_COMMON_DEVICE, 0, R.drawable.icon_menu_manager_common_device, "常用设备管理"));

            DeviceTabMangerFuncAdapter tabManagerAdapter = new DeviceTabMangerFuncAdapter();
            tabManagerAdapter.setNewData(managerTabs);
            // Each menu entry opens its management fragment inside FragmentLauncherActivity and
            // then closes the popup; an unknown id only closes it.
            tabManagerAdapter.setOnItemClickListener((adapter1, view, position) -> {
                ControlItem controlItem = (ControlItem) adapter1.getItem(position);
                String propertyId = controlItem.getPropertyId();
                switch (propertyId) {
                    case TAB_MANAGER_COMMON_DEVICE:
                        startActivity(FragmentLauncherActivity.buildIntent(getActivity(), CommonUseDeviceManageFragment.newInstance()));
                        break;
                    case TAB_MANAGER_ROOM:
                        startActivity(FragmentLauncherActivity.buildIntent(getActivity(), RoomManageFragment.newInstance()));
                        break;
                }
                dismissPop();
            });

            RecyclerView rvManager = roomManagerView.findViewById(R.id.rv_manager);
            rvManager.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvManager.setAdapter(tabManagerAdapter);

            isInitPopupWindow = true;
        }
        List<SHRoom> rooms = RoomCacheManager.getInstance().getRoomCacheHelper().getSourceListData();
        // The cached rooms go through a JSON round trip, and the common-devices entry is inserted
        // into the rebuilt list rather than into the list read from the cache.
        List<SHRoom> shRooms = JSONHelper.fromJson(JSONHelper.toJson(rooms), new TypeToken<List<SHRoom>>() {
        }.getType());
        SHRoom room = new SHRoom();
        room.setName("常用设备");
        room.setId("");
        shRooms.add(0, room);
        mTabRoomAdapter.setNewData(shRooms);
        int marginTopValue = getResources().getDimensionPixelSize(R.dimen.dp_12);
        // The dark background is applied after showing, and the dismiss listener set above
        // restores full alpha.
        mPopupWindow.showAsDropDown(vTabMore, 0, marginTopValue, Gravity.RIGHT);
        backgroundDark();

    }

    /**
     * Both alpha helpers skip the change when the fragment has no activity, for example after it
     * is detached.
     */
    private void backgroundDark() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DisplayUtils.setBackgroundAlpha(activity, 0.5f);
        }
    }

    private void backgroundNormal() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DisplayUtils.setBackgroundAlpha(activity, 1f);
        }
    }

    /**
     * Does nothing before the popup has been built.
     */
    private void dismissPop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }


    private boolean initialAirData(SHBaseDevice shDevice) {
        String categoryId = shDevice.getCategoryId();
        if (categoryId == null) {
            return false;
        }
        SendAirDataEvent airDataEvent = new SendAirDataEvent();
        if ("air_detector".equals(categoryId)
                || "air_sensor".equals(categoryId)) {
            Map<String, SHDeviceAttribute> attributeMap = DevicePropertiesCacheManager
                    .getInstance().getDevicePropertiesCacheHelper().getSourcePropertiesMap(shDevice.getDeviceId());
            if (attributeMap == null || attributeMap.size() <= 0) {
                return false;
            }
            SHDeviceAttribute temperature = attributeMap.get("CurrentTemperature");
            SHDeviceAttribute humidity = attributeMap.get("CurrentHumidity");
            if (temperature != null && temperature.getValue() != null) {
                airDataEvent.temperature = temperature.getValue().toString();
            }
            if (humidity != null && humidity.getValue() != null) {
                airDataEvent.humidity = humidity.getValue().toString();
            }
            if (TextUtils.isEmpty(airDataEvent.temperature)
                    && TextUtils.isEmpty(airDataEvent.humidity)) {
                return false;
            }
            sendAirData(airDataEvent);
            return true;
        }
        return false;
    }


    private void sendAirData(SendAirDataEvent airDataEvent) {
        EventBus.getDefault().postSticky(airDataEvent);
    }


    /**
     * Card clicks are routed to processDeviceItemClick and toggles to processSetDeviceStatus. The
     * lazy notify helper wraps the same adapter the pager displays, so its notifications reach
     * these pages.
     */
    private void setupRecyclerViewAdapter() {
        deviceRoomAdapter = new DeviceTabAdapter(this);
        notifyDataSetChangeHelper = new LazyNotifyDataSetChangeHelper(deviceRoomAdapter);
        deviceRoomAdapter.setOnDeviceClickListener(new DeviceTabAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(AbsDeviceCardAdapter tabCardAdapter, SHBaseDevice shBaseDevice, int position) {
                processDeviceItemClick(shBaseDevice);
            }

            @Override
            public void onSetDeviceStatus(AbsDeviceCardAdapter tabCardAdapter, SHBaseDevice shBaseDevice, int position, boolean isOpen) {
                processSetDeviceStatus(shBaseDevice, isOpen);
            }
        });
        // Keeps up to three pages attached on each side of the current one, so nearby rooms are
        // not rebuilt while swiping.
        vp2DeviceRoomList.setOffscreenPageLimit(3);
        vp2DeviceRoomList.setAdapter(deviceRoomAdapter);
        // Labels are resolved by position from deviceRooms. A room id found in the room cache
        // shows that room's name, and anything else shows the common-devices label. While
        // deviceRooms is null, tabs get no text.
        new TabLayoutMediator(tlDeviceRoomList, vp2DeviceRoomList, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (deviceRooms != null) {
                    DeviceTab deviceTab = deviceRooms.get(position);
                    SHRoom shRoom = RoomCacheManager.getInstance().getRoomCacheHelper().getSourceDataByKey(deviceTab.getRoomId());
                    tab.setText(shRoom != null ? shRoom.getName() : "常用设备");
                }
            }
        }).attach();
        // Colors and the indicator are looked up by resource name; the indicator drawable is
        // applied only when that lookup returns a non-zero id.
        int color = CommonUtil.getColor(SmartHomeUtil.getDrawableResId("RES_COLOR_TAB_TEXT_HOME_MAIN"));
        int color1 = CommonUtil.getColor(SmartHomeUtil.getDrawableResId("RES_COLOR_TAB_SELECTED_TEXT_HOME_MAIN"));
        int tabIndicator = SmartHomeUtil.getDrawableResId("RES_ICON_TAB_INDICATOR_HOME_MAIN");
        int tabColor = CommonUtil.getColor(SmartHomeUtil.getDrawableResId("RES_COLOR_TAB_TINT_ICON_HOME_MAIN"));
        tlDeviceRoomList.setTabTextColors(color, color1);
        if (tabIndicator != 0) {
            tlDeviceRoomList.setSelectedTabIndicator(tabIndicator);
        }
        tlDeviceRoomList.setSelectedTabIndicatorColor(tabColor);
        // Keeps a horizontal drag on the tab strip from starting a pull-to-refresh, and does
        // nothing while a refresh runs. It always returns false, so the TabLayout still receives
        // every event and scrolls normally.
        tlDeviceRoomList.setOnTouchListener(new View.OnTouchListener() {
            private float downX = 0.0f, downY = 0.0f;
            private boolean eventHandled = false;
            private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                SwipeRefreshLayout refresh = getRefresh();
                if (refresh != null && refresh.isRefreshing()) {
                    return false;
                }
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (eventHandled) {
                            eventHandled = false;
                            if (refresh != null) {
                                refresh.setEnabled(true);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Once a gesture is classified as horizontal it is not checked again; UP
                        // or CANCEL clears the mark and re-enables refresh.
                        if (eventHandled) {
                            return false;
                        }
                        float currentY = event.getY();
                        float currentX = event.getX();
                        float x = downX - currentX;
                        float y = downY - currentY;
                        // A move counts as horizontal only when its horizontal distance from the
                        // down point exceeds both the touch slop and the vertical distance. With a
                        // slop of 24 px, dx 30 and dy 10 disables refresh. With dx 30 and dy 40 it
                        // does not, and later moves in the same gesture are still checked.
                        if (Math.abs(x) > touchSlop) {
                            if (Math.abs(x) > Math.abs(y)) {
                                eventHandled = true;
                                if (refresh != null) {
                                    refresh.setEnabled(false);
                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });
        // Refresh is disabled while the pager is dragging or settling and re-enabled when it goes
        // idle. Nothing changes during an ongoing refresh or when no refresh layout is found.
        vp2DeviceRoomList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                SwipeRefreshLayout refresh = getRefresh();
                if (refresh == null) {
                    return;
                }
                if (refresh.isRefreshing())
                    return;

                LogUtil.d(getClass().getSimpleName() + " -> onPageScrollStateChange -> state : " + state);
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    refresh.setEnabled(true);
                } else {
                    refresh.setEnabled(false);
                }
            }
        });
    }

    /**
     * Searches outward through the parent fragments for the first IRefreshOwner that returns a
     * non-null layout, then falls back to the activity. An owner returning null does not stop the
     * search, and the result is null when no owner provides a layout.
     */
    private SwipeRefreshLayout getRefresh() {
        Fragment fragment = getParentFragment();
        while (fragment != null) {
            if (fragment instanceof IRefreshOwner) {
                SwipeRefreshLayout refresh = ((IRefreshOwner) fragment).getRefresh();
                if (refresh != null) {
                    return refresh;
                }
            }
            fragment = fragment.getParentFragment();
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof IRefreshOwner) {
            return ((IRefreshOwner) activity).getRefresh();
        }
        return null;
    }

    private void showNoDevices() {
        mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);
        displayEmptyView(true, false);
    }

    @Override
    public void onDestroyView() {
        // EventBus is unregistered here because initView registered it; a recreated view registers
        // again there.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The Ali listeners are removed only if they were created, matching the conditional
        // registration in initView.
        if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink()) {
            if (mAliDownstreamListener != null) {
                MobileChannel.getInstance().unRegisterDownstreamListener((IMobileDownstreamListener) mAliDownstreamListener);
            }
            if (mAliConnectionListener != null) {
                MobileChannel.getInstance().unRegisterConnectListener((IMobileConnectListener) mAliConnectionListener);
            }
        }
        // Both helpers are destroyed together with the view they serve.
        if (notifyDataSetChangeHelper != null) {
            notifyDataSetChangeHelper.destroy();
        }
        if (temperatureHumidityHelper != null) {
            temperatureHumidityHelper.destroy();
        }
    }
}
