/*
 * Shows the installer device points of one house as a two-column grid, filtered by a horizontal
 * row of room tabs. initView builds both lists and attaches cache observers. It registers mobile
 * channel listeners when the app config asks for them, then requests the device points for the
 * house and the current home. The grid is not filled from that request's result. Instead, the room
 * and device-point cache observers call updateInstallRooms and updateDevicePoints, which share the
 * selected room through currentRoomId. The EventBus and channel registrations made in initView are
 * undone in onDestroyView.
 */
package cn.aldevia.smarthome_v2_android.ui.assistant.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.event.HomeDeviceChangeEvent;
import cn.aldevia.smarthome_v2_android.ui.assistant.adapter.AssistantDevicePointAdapter;
import cn.aldevia.smarthome_v2_android.ui.assistant.adapter.AssistantInstallRoomAdapter;
import cn.aldevia.smarthome_v2_android.ui.assistant.contact.AssistantDevicePointInstallContact;
import cn.aldevia.smarthome_v2_android.ui.assistant.presenter.AssistantDevicePointInstallPresenterImpl;
import cn.aldevia.smarthome_v2_android.ui.device.AddDeviceActivity;
import cn.aldevia.smarthome_v2_android.ui.device.DeviceDetailActivity;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.AliMobileConnectListener;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.AliMobileDownstreamListener;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.GridLayoutManagerWrapper;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistantDevicePointInstallFragment extends BaseFragment<AssistantDevicePointInstallPresenterImpl> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Tags the delayed home-device-list request so that a pending one can be removed before a
     * newer one is posted.
     */
    private static final int MSG_DELAY_REFRESH = 0x999;
    @BindView(R.id.rv_assistant_device_point)
    RecyclerView rvDevices;

    @BindView(R.id.rv_assistant_room)
    RecyclerView rVTabRoom;

    @BindView(R.id.nsv_device_empty_container)
    View emptyViewContainer;

    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;

    private AssistantInstallRoomAdapter roomAdapter;

    private AssistantDevicePointAdapter devicePointAdapter;

    /**
     * Read from the arguments in initData; refresh does nothing while it is empty.
     */
    private String houseId;

    /**
     * Id of the selected room tab. An empty or null value means no room filter, so every cached
     * device point is shown.
     */
    private String currentRoomId;
    /**
     * Created lazily by the first SUBSCRIBE device event.
     */
    private DeviceListPresenter deviceListPresenter;
    private IMobileConnectListener mAliConnectionListener;
    private IMobileDownstreamListener mAliDownstreamListener;

    /**
     * Stores houseId under "KEY_HOUSE_ID", which initData reads back, so the fragment must be
     * built here for getArguments() to hold the id.
     */
    public static AssistantDevicePointInstallFragment newInstance(String houseId) {
        Bundle args = new Bundle();
        args.putString("KEY_HOUSE_ID", houseId);
        AssistantDevicePointInstallFragment fragment = new AssistantDevicePointInstallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapters are created before the observers are attached, since the observer callbacks
     * write into them. The data request comes last, after everything that displays its effects is
     * in place.
     */
    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initRecycleView();
        initObservers();
        initAliChannel();
        initData();
    }

    @Override
    protected AssistantDevicePointInstallPresenterImpl createPresenter() {
        return new AssistantDevicePointInstallPresenterImpl(new AssistantDevicePointViewImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assistant_device_point;
    }

    /**
     * Both adapters share this listener. A room tab click changes the filter. A device-point click
     * opens the detail screen of the device installed on that point, using the config of the
     * point's product id. When no device is installed, it opens the add-device screen for the
     * point and its install room.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof AssistantInstallRoomAdapter) {
            SHRoom room = ((SHRoom) adapter.getItem(position));
            currentRoomId = room.getId();
            updateDevicePoints(currentRoomId);
        } else if (adapter instanceof AssistantDevicePointAdapter) {
            SHBaseDevice device = ((SHBaseDevice) adapter.getItem(position));
            String productId = device.getProductId();
            String roomId = device.getInstallRoomId();
            SHBaseDevice installDevice = SmartHomeCommonUtil.getInstalledDeviceByDevicePoint(device);
            if (installDevice != null) {
                // The config is looked up by the point's product id, while the detail screen is
                // opened for the installed device's id.
                ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
                if (productConfig != null) {
                    getActivity().startActivity(DeviceDetailActivity.buildIntent(getActivity(), installDevice.getDeviceId(), productConfig.getCategoryId(), productConfig.getId()));
                } else {
                    showTipMsg(R.string.device_product_config_not_exist);
                }
            } else {
                getActivity().startActivity(AddDeviceActivity.buildIntent(getActivity(), device.getDeviceId(), roomId));
            }
        }
    }

    /**
     * Releases the channel listeners and the EventBus subscription registered in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseAliChannel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only "updateDeviceList" is handled; it re-reads the house id and requests the points again.
     * Any other event name is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delCommonEvent(CommonEvent event) {
        switch (event.getEvent()) {
            case "updateDeviceList":
                initData();
                break;
        }
    }

    /**
     * As a sticky subscriber, this also receives the last posted HomeDeviceChangeEvent when it
     * registers. For SUBSCRIBE events, any queued refresh is removed before a new one is posted,
     * so a burst of events leaves only the last request queued. Any other event only redraws the
     * grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void homeDeviceChangedEvent(HomeDeviceChangeEvent event) {
        //防止更新设备状态时，频繁请求接口影响性能
        if (event.event == XDevice.Event.SUBSCRIBE) {
            if (deviceListPresenter == null)
                deviceListPresenter = new DeviceListPresenter(new DeviceListContract.ViewImpl(AssistantDevicePointInstallFragment.this));
            // The home id is captured when the event arrives, not when the delayed message runs.
            String currentHomeId = SmartHomeCommonUtil.getHomeId();
            BaseApplication.getInstance().removeHandlerMsg(MSG_DELAY_REFRESH);
            Message message = Message.obtain(BaseApplication.getInstance().getUiHandler(), new Runnable() {
                @Override
                public void run() {
                    deviceListPresenter.getHomeDeviceList(currentHomeId);
                }
            });
            message.what = MSG_DELAY_REFRESH;
            BaseApplication.getInstance().runOnUiThread(800, message);
        } else if (devicePointAdapter != null) {
            devicePointAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns without a request when the house id or current home id is empty, or when the
     * fragment is detached. Otherwise the loading indicator shown here is hidden in
     * getDevicePointsResult.
     */
    private void refresh() {
        String homeId = SmartHomeCommonUtil.getHomeId();
        if (TextUtils.isEmpty(houseId) || TextUtils.isEmpty(homeId) || isDetached())
            return;
        showLoading();
        getPresenter().getDevicePoints(houseId, homeId);
    }


    private void initData() {
        houseId = getArguments().getString("KEY_HOUSE_ID");
        refresh();
    }

    /**
     * Listeners are created only when the Ali home link is enabled and the channel flag contains 8
     * or 4. Otherwise both fields stay null, which releaseAliChannel checks before unregistering.
     */
    private void initAliChannel() {
        int channelCategory = SmartHomeApplication.getSmartHomeConfig().getAliChannelFlag();
        if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink() && (CommonUtil.containsFlag(channelCategory, 8) || CommonUtil.containsFlag(channelCategory, 4))) {
            mAliDownstreamListener = new AliMobileDownstreamListener();
            mAliConnectionListener = new AliMobileConnectListener();
            MobileChannel.getInstance().registerDownstreamListener(true, mAliDownstreamListener);
            MobileChannel.getInstance().registerConnectListener(true, mAliConnectionListener);
        }
    }


    /**
     * All three observers are bound to this fragment's lifecycle. A change in the home map reloads
     * the data only when a current home exists.
     */
    private void initObservers() {
        HomeCacheManager.getInstance().getHomeCacheHelper().observeSourceMap(AssistantDevicePointInstallFragment.this, new Observer<Map<String, XLiveData<SHHome>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHHome>> shHomeMap) {
                //home变更在展示之后，需要重新拉一次列表
                if (HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome() != null) {
                    initData();
                }
            }
        });
        // Any change to the cached device points redraws the grid for the selected room.
        DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().observeSourceList(AssistantDevicePointInstallFragment.this, new Observer<List<SHBaseDevice>>() {
            @Override
            public void onChanged(List<SHBaseDevice> source) {
                updateDevicePoints(currentRoomId);
            }
        });
        RoomCacheManager.getInstance().getInstallerRoomCacheHelper().observeSourceList(AssistantDevicePointInstallFragment.this, new Observer<List<SHRoom>>() {
            @Override
            public void onChanged(List<SHRoom> shRoomList) {
                updateInstallRooms(shRoomList);
            }
        });
    }

    /**
     * Room tabs scroll horizontally; device points use a two-column grid with dp_4 spacing.
     */
    private void initRecycleView() {
        //初始化tab
        roomAdapter = new AssistantInstallRoomAdapter();
        roomAdapter.setOnItemClickListener(this);
        rVTabRoom.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rVTabRoom.setAdapter(roomAdapter);
        //初始化设备
        devicePointAdapter = new AssistantDevicePointAdapter();
        devicePointAdapter.setOnItemClickListener(this);
        GridLayoutManagerWrapper verticalLayoutManager = new GridLayoutManagerWrapper(getActivity(), 2);
        rvDevices.setLayoutManager(verticalLayoutManager);
        rvDevices.setAdapter(devicePointAdapter);
        rvDevices.addItemDecoration(new SpaceItemDecoration(CommonUtil.getDimenAsPx(getActivity(), R.dimen.dp_4), 0));
        // When assistant flag bit 1 is set, deletion is turned off. Otherwise a touch listener
        // hides the delete item on touch-down, and child clicks open the delete confirmation.
        if (CommonUtil.containsAnyFlag(SmartHomeApplication.getSmartHomeConfig().getAssistantFlag(), 1)) {
            devicePointAdapter.setDeleteEnable(false);
        } else {
            setOnTouchListener(new HideDeleteIconTouchListener());
            devicePointAdapter.setOnItemChildClickListener(new DevicePointDeleteClickListener());
        }
    }

    private void releaseAliChannel() {
        if (mAliDownstreamListener != null) {
            MobileChannel.getInstance().unRegisterDownstreamListener(mAliDownstreamListener);
        }
        if (mAliConnectionListener != null) {
            MobileChannel.getInstance().unRegisterConnectListener(mAliConnectionListener);
        }
    }

    /**
     * Copies the cached list so that the removal below leaves the cache untouched. Only the first
     * room with an empty id and no device ids is dropped, because the loop breaks after one
     * removal. The current tab is kept if its id is still present, else index 0 is used. For
     * example, rooms [A, B, C] with B selected give index 1, while a missing id falls back to
     * index 0 and selects A. With no rooms, currentRoomId keeps its value and the grid is still
     * refreshed.
     */
    private void updateInstallRooms(List<SHRoom> shRoomList) {
        if (roomAdapter == null) return;
        List<SHRoom> rooms = CommonUtil.isCollectionEmpty(shRoomList) ? Collections.emptyList() : new ArrayList<>(shRoomList);
        //下发之后会有一个未分配的房间，需要过滤掉
        for (Iterator<SHRoom> iterator = rooms.iterator(); iterator.hasNext(); ) {
            SHRoom room = iterator.next();
            if (TextUtils.isEmpty(room.getId()) && room.getDeviceIds().isEmpty()) {
                iterator.remove();
                break;
            }
        }
        roomAdapter.setNewData(rooms);
        int currentIndex = 0;
        boolean containRoom = false;
        for (SHRoom room : rooms) {
            if (TextUtils.equals(room.getId(), currentRoomId)) {
                containRoom = true;
                break;
            }
            currentIndex++;
        }
        if (!containRoom) {
            currentIndex = 0;
        }
        if (!rooms.isEmpty()) {
            currentRoomId = rooms.get(currentIndex).getId();
            // Passes the chosen index to addCheckedIndex and redraws only that tab.
            roomAdapter.addCheckedIndex(currentIndex);
            roomAdapter.notifyItemChanged(currentIndex);
        }
        updateDevicePoints(currentRoomId);
    }

    /**
     * The local currentRoomId shadows the field; an empty id becomes null before the room cache
     * lookup. When the room is found, its device ids are resolved through the device-point cache,
     * and ids missing from the cache are skipped. When it is not found, the whole cached
     * device-point list is shown.
     */
    private void updateDevicePoints(String roomId) {
        String currentRoomId = TextUtils.isEmpty(roomId) ? null : roomId;
        SHRoom currentRoom = RoomCacheManager.getInstance().getInstallerRoomCacheHelper().getSourceDataByKey(currentRoomId);
        List<SHBaseDevice> devicePoints = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceListData();
        if (currentRoom != null) {
            devicePoints = new ArrayList<>(currentRoom.getDeviceIds().size());
            for (String deviceId : currentRoom.getDeviceIds()) {
                SHBaseDevice shBaseDevice = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceDataByKey(deviceId);
                if (shBaseDevice != null) {
                    devicePoints.add(shBaseDevice);
                }
            }
        }
        // The grid is shown only for a non-empty list. In the empty case the adapter keeps its old
        // data and is just hidden behind the empty view.
        if (devicePointAdapter != null && !CommonUtil.isCollectionEmpty(devicePoints)) {
            rvDevices.setVisibility(View.VISIBLE);
            emptyViewContainer.setVisibility(View.GONE);
            devicePointAdapter.setNewData(devicePoints);
        } else {
            // The room-specific empty text is used only for a found room with a non-empty id.
            if (currentRoom != null && !TextUtils.isEmpty(currentRoom.getId())) {
                emptyView.setEmptyText(R.string.assistant_device_points_empty_content_in_room);
            } else {
                emptyView.setEmptyText(R.string.assistant_device_points_empty_content);
            }
            rvDevices.setVisibility(View.GONE);
            emptyViewContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the two presenter results this screen uses. The points request only hides the
     * loading indicator, since the cache observers redraw the lists.
     */
    private class AssistantDevicePointViewImpl extends AssistantDevicePointInstallContact.ViewImpl {

        public AssistantDevicePointViewImpl() {
            super(AssistantDevicePointInstallFragment.this);
        }

        @Override
        public void getDevicePointsResult(Result<List<SHBaseDevice>> result) {
            hideLoading();
        }

        /**
         * A success shows a short tip, while a failure shows an alert carrying result.msg.
         */
        @Override
        public void deleteDevicePointResult(Result<String> result) {
            if (result.isSuccess()) {
                showTipMsg(CommonUtil.getString(R.string.assistant_device_points_delete_success));
            } else {
                DialogUtil.alert(AssistantDevicePointInstallFragment.this.getActivity(), CommonUtil.getString(R.string.assistant_device_points_delete_fail), result.msg, CommonUtil.getString(R.string.common_confirm)).show();
            }
        }
    }

    /**
     * Returning false lets the touch continue to the views underneath, so touch-down only hides
     * the delete item and does not consume the event.
     */
    private class HideDeleteIconTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (devicePointAdapter != null) {
                    devicePointAdapter.hideDeleteItem();
                }
            }
            return false;
        }
    }

    /**
     * Opens a confirmation dialog that deletes the point from houseId on confirm. The cancel
     * button has no listener.
     */
    private class DevicePointDeleteClickListener implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            SHBaseDevice devicePoint = ((SHBaseDevice) adapter.getItem(position));
            // The id is read before the dialog opens, so the confirm action does not depend on the
            // adapter position later.
            String deviceId = devicePoint.getDeviceId();
            CocoaDialog action = DialogUtil.alert(getActivity(), R.string.tip, R.string.assistant_device_points_delete_confirm_tip,
                    R.string.common_confirm, R.string.common_cancel, new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            getPresenter().deleteDevicePoint(houseId, deviceId);
                        }
                    }, null);
            action.show();
        }
    }
}
