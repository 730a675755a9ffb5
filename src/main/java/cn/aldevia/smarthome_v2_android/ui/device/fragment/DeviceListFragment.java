/*
 * Shows the current home's devices as a two-column card grid that the user can narrow by device
 * group, with room filtering present but kept hidden. The presenter fetches the home's device
 * list, and cache observers feed device, room, property and home changes into updateDeviceList,
 * which keeps the full list in mOldDeviceList; siftDevice then derives mDeviceList, which the card
 * adapter displays. Changes that arrive while the fragment is hidden are saved as named events,
 * and loadData replays them one second after it becomes visible again. EventBus events trigger
 * refreshes, and sticky SendAirDataEvent posts carry temperature and humidity from the first air
 * sensor that has readings. Card taps open a detail screen or send switch commands through the
 * presenter.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomPopupWindow;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.cache.ICacheDataRecordHandler;
import cn.aldevia.cache.device.DeviceCacheHelper;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheHelper;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheHelper;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.SmartHomeConfig;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.CategoryConfig;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.devicetype.DeviceType;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.entity.room.RoomFilter;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.event.HomeDeviceChangeEvent;
import cn.aldevia.smarthome_v2_android.event.SendAirDataEvent;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.AddDeviceActivity;
import cn.aldevia.smarthome_v2_android.ui.device.DeviceDetailActivity;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.DeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.DeviceListNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.DeviceTypeNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.RoomSelAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.AliMobileConnectListener;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.AliMobileDownstreamListener;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.GridLayoutManagerWrapper;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备列表页面
 */
@Deprecated
public class DeviceListFragment extends BaseFragment<DeviceListPresenter>
        implements DeviceTypeNewAdapter.OnItemClickListener, DeviceListNewAdapter.OnItemClickListener, RoomSelAdapter.OnItemClickListener {

    private static final String TAG = DeviceListFragment.class.getSimpleName();
    /**
     * Delay in milliseconds between the fragment becoming visible and loadData running.
     */
    private static final int DELAY = 1000;

    /**
     * The "what" tag of the delayed refresh message, so that a pending refresh can be removed
     * before a newer one is scheduled.
     */
    private static final int MSG_DELAY_REFRESH = 2457;

    @BindView(R2.id.tv_device_type)
    TextView mTvDeviceType;
    @BindView(R2.id.iv_more)
    ImageView mIvMore;
    @BindView(R2.id.cl_filter)
    ConstraintLayout mClFilter;
    @BindView(R2.id.rv_device)
    RecyclerView mRvDevice;
    @BindView(R2.id.btn_add_device)
    Button mBtnAddDevice;
    @BindView(R2.id.empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R2.id.empty_view_container)
    View mEmptyViewContainer;
    @BindView(R2.id.tv_room_sel)
    TextView mTvRoomSel;

    private RoomCacheHelper mRoomCacheHelper;
    private DeviceCacheHelper mDeviceCacheHelper;
    private DeviceCardAdapter mDeviceAdapter;

    private DeviceTypeNewAdapter mTypeAdapter;
    private RoomSelAdapter mRoomSelAdapter;

    /**
     * Currently selected device-group filter. It starts at ALL and changes only through
     * onTypeClick or resetFilter.
     */
    private DeviceType mDeviceEnum;
    /**
     * Currently selected room filter. It stays at ALL unless onRoomClick sets it, because the room
     * selector is hidden.
     */
    private RoomFilter mRoomEnum;

    /**
     * Starts true so that the first onResume does a full fetch. devicePermissionChangeEvent sets
     * it again when a device is subscribed while this screen is not in front.
     */
    private boolean isNeedToRefresh = true;

    /**
     * Returns a new fragment on every call, with no arguments.
     */
    public static DeviceListFragment getInstance() {
        return new DeviceListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    protected DeviceListPresenter createPresenter() {
        // The presenter reports its results back through DeviceListViewImpl, which updates this
        // fragment's fields and views.
        return new DeviceListPresenter(new DeviceListViewImpl());
    }

    /**
     * Created on the first call to showFilterMenu and reused afterwards.
     */
    private CustomPopupWindow mFilterPopup;

    private View mFilterView;

    /**
     * setupRecyclerViewAdapter must run before initObserver, because the observer callbacks read
     * mDeviceAdapter and mDeviceList as soon as they fire.
     */
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        mDeviceEnum = DeviceType.ALL;
        mRoomEnum = RoomFilter.ALL;
        mTvDeviceType.setText(getString(R.string.all));
        // 隐藏房间筛选
        mTvRoomSel.setVisibility(View.GONE);
        setupRecyclerViewAdapter();

        mDeviceCacheHelper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
        mRoomCacheHelper = RoomCacheManager.getInstance().getRoomCacheHelper();
        // 设置空视图
        int res_loadfail = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_LOAD_FAILED");
        int res_noroom = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_ROOM_DEVICE");
        // Integer.MAX_VALUE is a custom state key for "no devices, add one". Its action opens
        // AddDeviceActivity, the reload state's action calls onRefresh, and the other states have
        // no click handling.
        mEmptyView.addState(Integer.MAX_VALUE,CommonEmptyView.State.createNormalActionState(getActivity(), R.string.did_not_add_device, R.string.home_no_device, R.string.add_device,res_noroom))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD, CommonEmptyView.State.createNoActionState(getActivity(), R.string.load_failed, R.string.error_network_error_tips,0))
                .addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.no_data, R.string.please_contact_administrator_to_add_scene,0))
                .addState(CommonEmptyView.STATE_DEFAULT_TIP, CommonEmptyView.State.createTipActionState(getActivity(), 0, R.string.common_loading, 0))
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View v, int action, int stateType) {
                        switch (stateType) {
                            case Integer.MAX_VALUE:
                                Intent intent = new Intent(getActivity(), AddDeviceActivity.class);
                                startActivity(intent);
                                break;
                            case CommonEmptyView.STATE_DEFAULT_RELOAD:
                                onRefresh();
                                break;
                        }
                    }
                });
        // The loading tip stays until the first device data or failure changes the state.
        mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_TIP);
        int aliChannelFlag = SmartHomeApplication.getSmartHomeConfig().getAliChannelFlag();
        // The Ali channel listeners are registered only when Ali home link is on and the flag
        // contains either bit. Otherwise both fields stay null, which onDestroyView checks before
        // unregistering.
        if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink() && (CommonUtil.containsFlag(aliChannelFlag, 8)
                || CommonUtil.containsFlag(aliChannelFlag, 4))) {
            mAliDownstreamListener = new AliMobileDownstreamListener();
            mAliConnectionListener = new AliMobileConnectListener();

            MobileChannel.getInstance().registerDownstreamListener(true, (IMobileDownstreamListener) mAliDownstreamListener);
            MobileChannel.getInstance().registerConnectListener(true, (IMobileConnectListener) mAliConnectionListener);
        }
        initObserver();

        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
    }


    /**
     * All four observers are bound to this fragment's lifecycle. Each one applies a change at once
     * when the fragment is visible and clears any saved event, or otherwise stores the change
     * under an event key for loadData to replay.
     */
    private void initObserver() {
        DeviceCacheManager.getInstance().getDeviceCacheHelper().observeSourceList(this, new Observer<List<SHBaseDevice>>() {
            @Override
            public void onChanged(List<SHBaseDevice> devices) {
                if (isFragmentVisible()) {
                    updateDeviceList(devices);
                    // Drops any list saved while hidden, so that loadData does not later replay an
                    // older list over this one.
                    getAndRemoveEventObject("changedDevice");
                } else {
                    saveEvent("changedDevice", devices);
                }
            }
        });
        RoomCacheManager.getInstance().getRoomCacheHelper().observeSourceMap(this, new Observer<Map<String, XLiveData<SHRoom>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHRoom>> rooms) {
                if (isFragmentVisible()) {
                    mDeviceAdapter.notifyDataSetChanged();
                    getAndRemoveEventObject("changedRoom");
                } else {
                    saveEvent("changedRoom", null);
                }
            }
        });
        // Rebinds only the cards whose device ids were recorded under the display-property tag.
        // The lookup uses mDeviceList, so devices hidden by the current filter are skipped.
        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().observeSourceMap(this, new Observer<Map<String, XLiveData<Map.Entry<String, Map<String, SHDeviceAttribute>>>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<Map.Entry<String, Map<String, SHDeviceAttribute>>>> deviceProperties) {
                DevicePropertiesCacheHelper devicePropertiesCacheHelper = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper();
                if (isFragmentVisible()) {
                    ICacheDataRecordHandler<String> dataRecordHandler = devicePropertiesCacheHelper.getRecordHandler(DeviceListFragment.this);
                    // With no record handler for this fragment, the id list is empty and nothing
                    // is rebound.
                    Collection<String> deviceIds = dataRecordHandler != null ? dataRecordHandler.getAllTagSourceChangedKeys("TAG_DEVICE_DISPLAY_PROPERTY") : Collections.emptyList();
                    for (String deviceId : deviceIds) {
                        int index = findTargetDeviceIndex(deviceId);
                        if (index != -1) {
                            SHBaseDevice device = mDeviceList.get(index);
                            // Re-derives the air data so that a changed temperature or humidity on
                            // an air sensor is posted again.
                            initialAirData(device);
                            mDeviceAdapter.notifyItemChanged(index);
                        }
                    }
                    getAndRemoveEventObject("changedRoom");
                } else {
                    // Saved under the room key, so the replay in loadData performs a full
                    // notifyDataSetChanged instead of per-item updates.
                    saveEvent("changedRoom", null);
                }
            }
        });
        HomeCacheManager.getInstance().getHomeCacheHelper().observeSourceMap(this, new Observer<Map<String, XLiveData<SHHome>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHHome>> stringXLiveDataMap) {
                String homeId = SmartHomeCommonUtil.getHomeId();
                ICacheDataRecordHandler<String> dataRecordHandler = HomeCacheManager.getInstance().getHomeCacheHelper().getRecordHandler(DeviceListFragment.this);
                // Reacts only when the current home's entry changed, and not when only its name
                // changed.
                if (dataRecordHandler != null && !dataRecordHandler.hasTagSource("TAG_HOME_NAME_CHANGED") && dataRecordHandler.hasValueChanged(homeId)) {
                    dismissFilterMenu();
                    if (dataRecordHandler.hasTagSource("TAG_HOME_CHANGED_NEW_HOME")) {
                        // When the user switched to a different home, the old filter no longer
                        // applies. The filter bar is hidden until displayEmptyView shows it again
                        // after the new list arrives.
                        resetFilter();
                        mClFilter.setVisibility(View.GONE);
                    }
                    onRefresh();
                }
            }
        });
    }

    /**
     * The arrow and the filter bar both toggle the popup. isFilterMenuShow is cleared by the
     * popup's dismiss listener, not here.
     */
    @OnClick({R2.id.iv_more, R2.id.cl_filter, R2.id.btn_add_device})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_more || id == R.id.cl_filter) {
            if (isFilterMenuShow) {
                dismissFilterMenu();
            } else {
                showFilterMenu();
                // Rebuilds the group chips from mOldDeviceList after the popup opens, with the
                // current selection marked.
                updateDeviceType();
            }
        } else if (id == R.id.btn_add_device) {
            // 只有管理员才能添加设备
            boolean canAdd = UserInfoHelper.getInstance().isAdmin() && DeviceUtil.isAllow2AddDevice();
            // A user who is not an admin, or is not allowed to add, gets no response to the tap.
            if (canAdd) {
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
            }
        }
    }

    @Override
    protected void onFragmentVisibleChanged(boolean visible) {
        super.onFragmentVisibleChanged(visible);
        if (visible) {
            // Waits DELAY ms before loading. Hiding the fragment first cancels the pending load,
            // so quick visibility toggles do not trigger it.
            mHandler.postDelayed(mLoadDataRunnable, DELAY);
        } else {
            mHandler.removeCallbacks(mLoadDataRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets isAbleReset so that the next notifyChanged prunes removed devices from the rooms
        // once.
        if (isNeedToRefresh) {
            isAbleReset = true;
            isNeedToRefresh = false;
            onRefresh();
        } else {
            // Without a forced refresh, an empty list is filled from the device cache without a
            // network call.
            if (mDeviceList == null || mDeviceList.isEmpty()) {
                List<SHBaseDevice> deviceList = mDeviceCacheHelper.getUserDeviceList();
                if (deviceList != null && !deviceList.isEmpty()) {
                    updateDeviceList(deviceList);
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment; it only runs mLoadDataRunnable.
     */
    private final Handler mHandler = new Handler();
    private Runnable mLoadDataRunnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    private void loadData() {
        // An empty displayed list means there is nothing to update in place, so the whole list is
        // fetched again.
        if (mDeviceList != null && mDeviceList.isEmpty()) {
            onRefresh();
        } else {
            handleEvent(new Runnable() {
                @Override
                public void run() {
                    if (hasEvent("changedDevice")) {
                        // A pending device-list event supersedes a pending room event, because
                        // updateDeviceList rebinds every card anyway.
                        getAndRemoveEventObject("changedRoom");
                        // Saved events are stored as Object, so the list saved by the device
                        // observer is cast back here.
                        List<SHBaseDevice> deviceList = (List<SHBaseDevice>) getAndRemoveEventObject("changedDevice");
                        updateDeviceList(deviceList);
                    } else if (hasEvent("changedRoom")) {
                        mDeviceAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Fetches the current home's devices through the presenter. With no current home, the grid is
     * simply hidden and the empty view is left as it is.
     */
    private void onRefresh() {
        if (HomeCacheManager.getInstance().getHomeCacheHelper().isCurrentHomeExist()) {
            String homeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
            getPresenter().getHomeDeviceList(homeId);
        } else {
            mRvDevice.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the filter bar, add button, grid and empty container. For example, an admin allowed
     * to add with an empty list and ALL filters gets the grid and filter bar hidden, the add
     * button visible and the container hidden; a non-admin gets the button hidden and the
     * container shown.
     */
    private void displayEmptyView(boolean isDisplay, boolean isFail) {
        boolean canAdd = UserInfoHelper.getInstance().isAdmin() && DeviceUtil.isAllow2AddDevice();
        // A failure-free empty result under an active filter keeps the filter bar visible, so the
        // user can clear the filter.
        if (!isFail && (!DeviceType.ALL.equals(mDeviceEnum) || !RoomFilter.ALL.equals(mRoomEnum))) {
            mClFilter.setVisibility(View.VISIBLE);
        } else {
            mClFilter.setVisibility(isDisplay ? View.GONE : View.VISIBLE);
        }
        // 只有管理员能够添加
        mBtnAddDevice.setVisibility(canAdd && isDisplay ? View.VISIBLE : View.GONE);
        mRvDevice.setVisibility(isDisplay ? View.GONE : View.VISIBLE);
        mEmptyViewContainer.setVisibility(canAdd || !isDisplay ? View.GONE : View.VISIBLE);
    }

    /**
     * Receives every CommonEvent, as delCommonEvent does, and acts only on a failure to load home
     * details by showing the reload state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceListWithStart(CommonEvent event) {
        switch (event.getEvent()) {
            case "getHomeDetailFailed":
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD);
                displayEmptyView(true, true);
                break;
        }
    }

    /**
     * One-shot flag set in onResume and consumed by notifyChanged.
     */
    private boolean isAbleReset;

    /**
     * The subscription is sticky, so the most recent HomeDeviceChangeEvent is delivered right
     * after registration in initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void devicePermissionChangeEvent(HomeDeviceChangeEvent event) {
        if (event.event == XDevice.Event.SUBSCRIBE) {
            // 如果当前页面是展示状态，则直接更新，否则data changed 置为true
            if (BaseApplication.getInstance().getCurrentActivity() == getActivity()) {
                // 多次添加设备时，刷新可能过于频繁。现在只执行最新那次刷新
                BaseApplication.getInstance().removeHandlerMsg(MSG_DELAY_REFRESH);
                // Each new subscription removes the pending message with the same "what" and
                // schedules a fresh one 1500 ms later. A burst of additions therefore ends in a
                // single refresh.
                Message message = Message.obtain(BaseApplication.getInstance().getUiHandler(), new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                });
                message.what = MSG_DELAY_REFRESH;
                BaseApplication.getInstance().runOnUiThread(1500, message);
            } else {
                // The screen is not in front, so the refresh is deferred to onResume.
                isNeedToRefresh = true;
            }
        }
    }

    /**
     * Linear search of the displayed list, returning the adapter position of the device or -1.
     * Positions match the adapter because the adapter is given mDeviceList.
     */
    private int findTargetDeviceIndex(String deviceId) {
        for (int index = 0; index < mDeviceList.size(); index++) {
            SHBaseDevice device = mDeviceList.get(index);
            if (device.getDeviceId().equals(deviceId)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Refetches the list when another screen asks for it; other CommonEvent names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delCommonEvent(CommonEvent commonEvent) {
        switch (commonEvent.getEvent()) {
            case "updateDeviceList":
                onRefresh();
                break;
        }
    }

    @Override
    public boolean onTypeClick(DeviceType deviceType) {
        if (mOldDeviceList == null || mOldDeviceList.isEmpty()) {
            return false;
        }
        mDeviceEnum = deviceType;
        siftDevice();
        dismissFilterMenu();
        return true;
    }

    @Override
    public boolean onRoomClick(RoomFilter room) {
        if (mOldDeviceList == null || mOldDeviceList.isEmpty()) {
            return false;
        }
        mRoomEnum = room;
        return true;
    }

    /**
     * 根据过滤条件查找设备
     */
    private void siftDevice() {
        if (DeviceType.ALL.equals(mDeviceEnum) && RoomFilter.ALL.equals(mRoomEnum)) {
            // The copy keeps mDeviceList a separate object from mOldDeviceList, so the clear()
            // calls in the other branches never empty the source list.
            mDeviceList = new ArrayList<>(mOldDeviceList);
        } else if (DeviceType.ALL.equals(mDeviceEnum) && !RoomFilter.ALL.equals(mRoomEnum)) {
            String roomId = mRoomEnum.getRoomId();
            mDeviceList.clear();
            for (SHBaseDevice device : mOldDeviceList) {
                if (roomId.equalsIgnoreCase(device.getRoomId())) {
                    mDeviceList.add(device);
                }
            }
        } else if (!DeviceType.ALL.equals(mDeviceEnum) && RoomFilter.ALL.equals(mRoomEnum)) {
            // The group filter keeps a device when any group id of its category equals the
            // selected id. Devices whose category has no config are dropped.
            String groupId = mDeviceEnum.getCategoryId();
            mDeviceList.clear();
            for (SHBaseDevice device : mOldDeviceList) {
                CategoryConfig.ProductCategories productCategories = ProductConfigHelper.getInstance().getCategoryConfigByCategoryId(device.getCategoryId());
                if (productCategories == null) {
                    continue;
                }
                String[] parentIds = productCategories.getGroupIds();
                for (String parentId : parentIds) {
                    if (groupId.equalsIgnoreCase(parentId)) {
                        mDeviceList.add(device);
                        break;
                    }
                }
            }
        } else if (!DeviceType.ALL.equals(mDeviceEnum) && !RoomFilter.ALL.equals(mRoomEnum)) {
            String categoryId = mDeviceEnum.getCategoryId();
            String roomId = mRoomEnum.getRoomId();
            mDeviceList.clear();
            for (SHBaseDevice device : mOldDeviceList) {
                if (categoryId.equalsIgnoreCase(device.getCategoryId()) && roomId.equalsIgnoreCase(device.getRoomId())) {
                    mDeviceList.add(device);
                }
            }
        }
        // The adapter is given the list again each time, because the ALL/ALL branch replaces
        // mDeviceList with a new object.
        mDeviceAdapter.setNewData(mDeviceList);
        if (!mDeviceList.isEmpty()) {
            displayEmptyView(false, false);
        } else {
            // Nothing matched, or there are no devices at all. showNoDevices shows the no-action
            // state, and displayEmptyView keeps the filter bar visible while a filter is active.
            showNoDevices(!DeviceType.ALL.equals(mDeviceEnum) || !RoomFilter.ALL.equals(mRoomEnum));
        }
    }

    @Override
    public void onDeviceClick(int position) {
        if (!mDeviceList.isEmpty() && position >= 0) {
            SHBaseDevice shDevice = mDeviceList.get(position);
            ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(shDevice.getProductId());
            if (productConfig == null || TextUtils.isEmpty(productConfig.getSource())) {
                return;
            }
            String platform = productConfig.getSource();
            switch (platform) {
                case "ALI":
                case "XLINK":
                case "TUYA":
                    startActivity(DeviceDetailActivity.buildIntent(getActivity(), shDevice.getDeviceId(), productConfig.getCategoryId(), productConfig.getId()));
                    break;
            }
        }
    }

    @Override
    public void onDeviceStatusChange(int position, boolean isChecked) {
        SHBaseDevice device = mDeviceList.get(position);
        String deviceId = device.getDeviceId();
        // 这里可能会是空值
        Map.Entry<String, Map<String, SHDeviceAttribute>> entry = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getCloneDataByKey(deviceId);
        // Without cached properties, no command can be built, so the toggle is dropped.
        if (entry == null) {
            return;
        }
        Map<String, SHDeviceAttribute> attrMap = entry.getValue();
        int count = attrMap.values().size();
        List<SHDeviceAttribute> deviceAttributeList = new ArrayList<>(count);
        boolean isAdjustResource = false;
        for (SHDeviceAttribute attr : attrMap.values()) {
            switch (attr.getType()) {
                case "TYPE_INT_32":
                    switch (attr.getName()) {
                        case "LockState":
                            attr.setValue(isChecked ? 1 : 0);
                            deviceAttributeList.add(attr);
                            break;
                        case "CurtainOperation":
                            attr.setValue(isChecked ? 1 : 0);
                            deviceAttributeList.add(attr);
                            // Curtain cards are rebound after the command so that their appearance
                            // follows the new state.
                            isAdjustResource = true;
                            break;
                    }
                    break;
                case "TYPE_BOOL":
                    switch (attr.getName()) {
                        case "LightSwitch":
                        case "power_switch":
                        case "PowerSwitch":
                        case "PowerSwitch_1":
                        case "PowerSwitch_2":
                        case "PowerSwitch_3":
                            attr.setValue(isChecked);
                            deviceAttributeList.add(attr);
                            break;
                    }
                    break;
            }
        }
        getPresenter().controlDevice(device.getDeviceId(), deviceAttributeList);

        if (isAdjustResource) {
            mDeviceAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Counts outstanding add-to-room results. Success and failure both decrement it, and reaching
     * zero or less sets the finished flag and refreshes once.
     */
    private int mAddCount;
    private boolean mAddToHomeFinished;

    /**
     * Receives the presenter's results and applies them to this fragment's views and lists.
     */
    private class DeviceListViewImpl extends DeviceListContract.ViewImpl {

        public DeviceListViewImpl() {
            super(DeviceListFragment.this);
        }

        @Override
        public void getDeviceList(List<SHBaseDevice> deviceList) {
            hideLoading();
        }

        @Override
        public void getDeviceProperty(String deviceId) {
            if (mNeedProperty != null) {
                int index = mNeedProperty.indexOfValue(deviceId);
                if (index == -1) {
                    return;
                }
                int position = mNeedProperty.keyAt(index);
                if (position == -1) {
                    return;
                }
                mDeviceAdapter.notifyItemChanged(position);
                mNeedProperty.removeAt(index);
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Code 0 clears the list and shows the no-action empty state without a tip. The two
            // listed codes also clear the list, so the reload state follows. Any other code shows
            // the reload state only if the list is already empty, keeping existing cards. Every
            // nonzero code ends by showing errorMsg.
            if (errorCode == 0) {
                mDeviceList.clear();
                mDeviceAdapter.notifyDataSetChanged();
                if (UserInfoHelper.getInstance().isAdmin()) {
                    boolean canAdd = DeviceUtil.isAllow2AddDevice();
                }
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);
                displayEmptyView(true, false);
                return;
            } else if (errorCode == 400208
                    || errorCode == 5021001) {
                mDeviceList.clear();
            }
            if (mDeviceList == null || mDeviceList.isEmpty()) {
                mDeviceAdapter.notifyDataSetChanged();
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD)
                        .setActionVisibility(View.GONE);
                displayEmptyView(true, true);
            }
            showTipMsg(errorMsg);
        }

        @Override
        public void addDeviceToRoom(String deviceId) {
            mAddCount--;
            if (mAddCount <= 0) {
                mAddToHomeFinished = true;
                onRefresh();
            }
        }

        @Override
        public void addDeviceToRoomFailed(int code, String msg) {
            mAddCount--;
            if (mAddCount <= 0) {
                mAddToHomeFinished = true;
                onRefresh();
            }
        }

        @Override
        public void resetIotDeviceSuccess() {
            showTipMsg("重置设备成功");
            onRefresh();
        }
    }

    /**
     * The filtered list that the card adapter displays; all positions in this class refer to it.
     */
    private List<SHBaseDevice> mDeviceList;
    /**
     * The full, unfiltered list from the last update. It is the source for siftDevice and for the
     * group chips.
     */
    private List<SHBaseDevice> mOldDeviceList;
    /**
     * Kept as Object and cast to the Ali channel listener interfaces when registering and
     * unregistering.
     */
    private Object mAliDownstreamListener;
    private Object mAliConnectionListener;

    private SparseArray<String> mNeedProperty;

    /**
     * Handles three cases. A null list or a failed cache refresh clears everything and shows the
     * loading tip for null or the reload state for a failure. A non-empty list is stored, filtered
     * and scanned for air data. An empty list clears everything and shows the no-devices state.
     */
    private void updateDeviceList(List<SHBaseDevice> deviceList) {
        if (deviceList == null || DeviceCacheManager.getInstance().getDeviceCacheHelper().isRefreshDataFailed()) {
            mDeviceList.clear();
            mOldDeviceList.clear();
            mDeviceAdapter.notifyDataSetChanged();
            mEmptyView.changedState(deviceList == null ? CommonEmptyView.STATE_DEFAULT_TIP : CommonEmptyView.STATE_DEFAULT_RELOAD);
            displayEmptyView(true, true);
        } else if (!deviceList.isEmpty()) {
            mOldDeviceList = new ArrayList<>(deviceList);
            displayEmptyView(false, false);
            // Starts each update with an empty position-to-id map sized to the device count.
            mNeedProperty = new SparseArray<>(deviceList.size());
            updateDeviceType();
            notifyChanged(deviceList);
            boolean isNoData = true;
            // Stops at the first device that posts air data, so at most one reading is posted from
            // this loop.
            for (SHBaseDevice device : deviceList) {
                if (initialAirData(device)) {
                    isNoData = false;
                    break;
                }
            }
            if (isNoData) {
                // No air sensor had readings, so an empty event is posted, letting sticky
                // subscribers drop the previous values.
                sendAirData(new SendAirDataEvent());
            }
        } else {
            mDeviceList.clear();
            mOldDeviceList.clear();
            mDeviceAdapter.notifyDataSetChanged();
            showNoDevices(false);
            sendAirData(new SendAirDataEvent());
        }
    }

    /**
     * Only air_detector and air_sensor devices are read. Returns true only after posting an event
     * that has a temperature or a humidity. For example, CurrentTemperature 23 with no humidity
     * posts temperature "23" and returns true.
     */
    private boolean initialAirData(SHBaseDevice device) {
        String categoryId = device.getCategoryId();
        if (categoryId == null) {
            return false;
        }
        SendAirDataEvent airDataEvent = new SendAirDataEvent();
        if ("air_detector".equals(categoryId) || "air_sensor".equals(categoryId)) {
            Map<String, SHDeviceAttribute> properties = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getSourcePropertiesMap(device.getDeviceId());
            if (properties == null || properties.size() <= 0) {
                return false;
            }
            SHDeviceAttribute temperatureAttr = properties.get("CurrentTemperature");
            SHDeviceAttribute humidityAttr = properties.get("CurrentHumidity");
            if (temperatureAttr != null && temperatureAttr.getValue() != null) {
                airDataEvent.temperature = temperatureAttr.getValue().toString();
            }
            if (humidityAttr != null && humidityAttr.getValue() != null) {
                airDataEvent.humidity = humidityAttr.getValue().toString();
            }
            if (!TextUtils.isEmpty(airDataEvent.temperature) || !TextUtils.isEmpty(airDataEvent.humidity)) {
                sendAirData(airDataEvent);
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    private void sendAirData(SendAirDataEvent airDataEvent) {
        // Posted as sticky, so a subscriber that registers later still receives the latest
        // reading.
        EventBus.getDefault().postSticky(airDataEvent);
    }

    /**
     * Set when the popup is shown and cleared by its dismiss listener; it decides whether a tap
     * opens or closes the popup.
     */
    private boolean isFilterMenuShow = false;

    /**
     * Always shows the no-action empty state and hides the grid; the flag argument is not read.
     */
    private void showNoDevices(boolean used) {
        mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);
        displayEmptyView(true,false);
    }

    /**
     * Fills the room chips from the room cache with ALL first. A room is marked selected when the
     * current room id ends with its id, and no chips are rebuilt when the cache returns null.
     */
    private void updateRoomFilterData() {
        List<SHRoom> roomList = mRoomCacheHelper.getCloneListData();
        List<RoomFilter> roomFilterList = new ArrayList<>();
        if (roomList == null) {
            return;
        }
        for (SHRoom room : roomList) {
            roomFilterList.add(new RoomFilter(mRoomEnum.getRoomId().endsWith(room.getId()), room.getName(), room.getId()));
        }
        roomFilterList.add(0, RoomFilter.ALL);
        mRoomSelAdapter.setNewData(roomFilterList);
    }

    /**
     * 判断是否需要重置
     */
    private void notifyChanged(List<SHBaseDevice> deviceList) {
        // Pruning runs at most once per onResume refresh, while filtering runs on every device
        // list update.
        if (isAbleReset) {
            isAbleReset = false;
            removeDeviceFromRoom(deviceList);
        }
        //设备列表有变化则重新筛选设备
        siftDevice();
    }

    /**
     * 把已不在设备列表中的设备从房间的设备列表数据中删除
     */
    private void removeDeviceFromRoom(List<SHBaseDevice> deviceList) {
        if (mOldDeviceList != null && mOldDeviceList.size() > deviceList.size()) {
            // 获取有变化的设备id
            Map<String, SHBaseDevice> map = new HashMap<>(deviceList.size());
            Map<String, String> invalidDeviceMap = new HashMap<>(mOldDeviceList.size());
            for (SHBaseDevice device : deviceList) {
                map.put(device.getDeviceId(), device);
            }
            for (SHBaseDevice device : mOldDeviceList) {
                String id = device.getDeviceId();
                if (!map.containsKey(id)) {
                    invalidDeviceMap.put(device.getRoomId(), id);
                }
            }
            if (invalidDeviceMap.isEmpty()) {
                return;
            }

            List<SHRoom> roomList = mRoomCacheHelper.getCloneListData();
            if (roomList == null) {
                return;
            }
            for (SHRoom room : roomList) {
                if (invalidDeviceMap.containsKey(room.getId())) {
                    String invalidDeviceId = invalidDeviceMap.get(room.getId());
                    room.getDeviceIds().remove(invalidDeviceId);
                    Iterator<String> iterator = room.getDeviceIds().iterator();
                    while (iterator.hasNext()) {
                        String id = iterator.next();
                        if (id.equals(invalidDeviceId)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置Recycler View的Adapter
     */
    private void setupRecyclerViewAdapter() {
        // Both lists are created here, before the adapter is built around mDeviceList; later code
        // relies on them being non-null.
        mDeviceList = new ArrayList<>();
        mOldDeviceList = new ArrayList<>();

        GridLayoutManagerWrapper gridLayoutManagerWrapper = new GridLayoutManagerWrapper(getActivity(), 2);
        mRvDevice.setLayoutManager(gridLayoutManagerWrapper);
        mRvDevice.addItemDecoration(new SpaceItemDecoration(CommonUtil.getDimenAsPx(getActivity(), R.dimen.dp_4), 0));
        mDeviceAdapter = new DeviceCardAdapter(getActivity(), mDeviceList);
        mDeviceAdapter.setOnItemCardClickListener(new AbsDeviceCardAdapter.OnItemCardClickListener() {
            @Override
            public void onDeviceClick(AbsDeviceCardAdapter adapter, View view, int position) {
                DeviceListFragment.this.onDeviceClick(position);
            }

            @Override
            public void setDeviceStatus(AbsDeviceCardAdapter adapter, int position, boolean isChecked) {
                DeviceListFragment.this.onDeviceStatusChange(position, isChecked);
            }
        });
        mDeviceAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The long-press reset is offered only in debug builds and only for products whose
                // source is ALI. It asks for confirmation, then resets the device by its MAC
                // through the presenter.
                SHBaseDevice device = (SHBaseDevice) adapter.getItem(position);
                if (device != null) {
                    // 这里只允许开发者调试使用
                    SmartHomeConfig config = SmartHomeApplication.getSmartHomeConfig();
                    ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(device.getProductId());
                    boolean visible = config.isDebug() && productConfig != null && "ALI".equals(productConfig.getSource());
                    if (visible) {
                        final String mac = device.getMac();
                        CocoaDialog dialog = DialogUtil.alert(getActivity(), "确定重置该设备?", "此功能仅为调试功能，发布版本将取消此功能", "确定", "取消", new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog cocoaDialog) {
                                getPresenter().resetIotDevice(mac);
                            }
                        }, null);

                        dialog.show();
                    }
                }
                // Returning false leaves the long press unconsumed, whether or not the dialog was
                // shown.
                return false;
            }
        });
        mRvDevice.setAdapter(mDeviceAdapter);
        // The group and room adapters start empty and are filled by updateDeviceType and
        // updateRoomFilterData.
        mTypeAdapter = new DeviceTypeNewAdapter(new ArrayList<DeviceType>());
        mRoomSelAdapter = new RoomSelAdapter(new ArrayList<RoomFilter>());
        mTypeAdapter.setOnItemClickListener(this);
        mRoomSelAdapter.setOnItemClickListener(this);
    }

    /**
     * Builds the full-width filter popup. Its dismiss listener restores the down arrow, shows the
     * selected group's text on the filter bar and clears isFilterMenuShow.
     */
    private void initPopupWindow(int widthPixels) {
        mFilterView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_device_filter, null);

        mFilterPopup = new CustomPopupWindow.PopupWindowBuilder(getActivity()).setView(mFilterView)
                .size(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mIvMore.setImageResource(R.drawable.icon_down_normal);
                        mTvDeviceType.setText(mDeviceEnum.getText());
                        isFilterMenuShow = false;
                    }
                }).create();

        RecyclerView recyclerViewType = mFilterView.findViewById(R.id.recycler_view_type);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        FlexboxLayoutManager roomSelFlexboxLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW);
        roomSelFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        roomSelFlexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        recyclerViewType.setLayoutManager(flexboxLayoutManager);
        recyclerViewType.setAdapter(mTypeAdapter);
        // 隐藏房间筛选
        RecyclerView recyclerViewRoom = mFilterView.findViewById(R.id.recycler_room);
        TextView tvRoomTitle = mFilterView.findViewById(R.id.tv_room_title);
        // The room list and its title are hidden, and no adapter is attached to the room list.
        recyclerViewRoom.setVisibility(View.GONE);
        tvRoomTitle.setVisibility(View.GONE);
        recyclerViewRoom.setLayoutManager(roomSelFlexboxLayoutManager);

        mFilterView.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores both filters to ALL and re-filters at once; confirm applies
                // whatever onTypeClick or onRoomClick recorded.
                resetFilter();
                siftDevice();
                dismissFilterMenu();
            }
        });

        mFilterView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siftDevice();
                dismissFilterMenu();
            }
        });
    }

    /**
     * Sets both filters back to ALL and updates the filter bar label. It does not re-filter;
     * callers run siftDevice or onRefresh afterwards.
     */
    private void resetFilter() {
        mDeviceEnum = DeviceType.ALL;
        mRoomEnum = RoomFilter.ALL;
        mTvDeviceType.setText(mDeviceEnum.getText());
        mTypeAdapter.format();
    }

    /**
     * 找到设备列表里的所有分类
     */
    private void updateDeviceType() {
        if (mOldDeviceList == null || mOldDeviceList.isEmpty()) {
            return;
        }
        Set<String> groupIdSet = new HashSet<>();
        for (SHBaseDevice device : mOldDeviceList) {
            // The category comes from the product config here, while siftDevice reads the device's
            // own category id.
            String flexibleModelId = ProductConfigHelper.getInstance().getCategoryIdByProductId(device.getProductId());
            CategoryConfig.ProductCategories productCategories = ProductConfigHelper.getInstance().getCategoryConfigByCategoryId(flexibleModelId);
            if (productCategories == null) {
                continue;
            }
            String[] parentIds = productCategories.getGroupIds();
            for (String parentId : parentIds) {
                if (groupIdSet.contains(parentId)) {
                    continue;
                }
                groupIdSet.add(parentId);
            }
        }
        List<DeviceType> deviceTypeList = new ArrayList<>();
        List<CategoryConfig.Group> groupList = ProductConfigHelper.getInstance().getCategoryConfigGroups();
        if (groupList != null) {
            for (CategoryConfig.Group group : groupList) {
                if (groupIdSet.contains(group.getId())) {
                    DeviceType type = new DeviceType(mDeviceEnum.getCategoryId().equals(group.getId()), group.getName(), group.getId());
                    deviceTypeList.add(type);
                }
            }
        }
        deviceTypeList.add(0, DeviceType.ALL);
        mTypeAdapter.setNewData(deviceTypeList);
    }

    private void showFilterMenu() {
        if (mFilterPopup == null) {
            int widthPixels = DisplayUtils.getScreenWidth(getActivity());
            initPopupWindow(widthPixels);
        }
        mTvRoomSel.setVisibility(View.GONE);
        mIvMore.setImageResource(R.drawable.icon_up_normal);
        // Drops the popup below the filter bar, shifted up by 20 pixels.
        mFilterPopup.showAsDropDown(mClFilter, 0, -20);
        isFilterMenuShow = true;
    }

    /**
     * Dismissing fires the popup's listener, which resets the arrow, the label and
     * isFilterMenuShow.
     */
    private void dismissFilterMenu() {
        if (mFilterPopup != null) {
            mFilterPopup.dismiss();
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering in onDestroyView matches the registration in initView. The Ali listeners
        // are removed only when they were created.
        EventBus.getDefault().unregister(this);
        if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink()) {
            if (mAliDownstreamListener != null) {
                MobileChannel.getInstance().unRegisterDownstreamListener((IMobileDownstreamListener) mAliDownstreamListener);
            }
            if (mAliConnectionListener != null) {
                MobileChannel.getInstance().unRegisterConnectListener((IMobileConnectListener) mAliConnectionListener);
            }
        }
    }

}
