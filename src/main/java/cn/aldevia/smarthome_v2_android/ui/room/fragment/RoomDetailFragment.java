/*
 * Shows one room's devices as a two-column card grid, with a menu to edit or delete the room.
 * initView reads the home and room ids from the arguments, loads the room from the room cache and
 * calls initRoom, which rebuilds the device list, the adapter, the toolbar colors and the empty
 * view. Cache observers re-run initRoom when rooms change and redraw single cards when a device or
 * its properties change. Card toggles become attribute writes sent through a DeviceListPresenter.
 * Room deletion goes through RoomPresenter: if the room has devices they are first moved to the
 * default room, and the room is removed when that transfer reports back.
 */
package cn.aldevia.smarthome_v2_android.ui.room.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.cache.device.DeviceCacheHelper;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.room.RoomCacheHelper;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.room.RoomBackground;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.DeviceDetailActivity;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.DeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.smarthome_v2_android.ui.room.RoomContract;
import cn.aldevia.smarthome_v2_android.ui.room.presenter.RoomPresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.BottomPopup;
import cn.aldevia.smarthome_v2_android.utils.widgets.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 废弃了
 */
@Deprecated
public class RoomDetailFragment extends BaseFragment<RoomPresenter> implements AbsDeviceCardAdapter.OnItemCardClickListener {
    public static final String ROOM = "room";
    /**
     * Argument keys: newInstance writes ROOM_ID and HOME_ID into the Bundle and initView reads
     * them back by the same constants.
     */
    public static final String ROOM_ID = "room_id";
    public static final String HOME_ID = "home_id";
    /**
     * Passed to showHideWithTarget whenever RoomFragment is opened for this room, both from the
     * empty view's action and from the popup's edit entry.
     */
    private static final int REQUEST_CODE_EDIT_ROOM = 0X01;

    @BindView(R2.id.cl_container)
    ConstraintLayout mClContainer;
    @BindView(R2.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R2.id.recycler_view_device)
    RecyclerView mRvDevice;
    @BindView(R2.id.iv_bg)
    ImageView mIvBg;
    @BindView(R2.id.layout_empty_view)
    CommonEmptyView mEmptyView;

    private SHRoom mRoom;
    private DeviceCardAdapter mDeviceAdapter;
    /**
     * A copy of the room's cached device list, handed to the adapter. Its positions are used as
     * adapter positions by onDeviceClick, setDeviceStatus and the observers, and it is replaced
     * whenever initRoomDevices runs or a watched device disappears.
     */
    private List<SHBaseDevice> mDeviceList;

    private BottomPopup mBottomPopup;
    private AlertDialog mAlertDialog;
    private SparseArray<String> mNeedProperty;

    private RoomCacheHelper mRoomCacheHelper;
    private DeviceCacheHelper mDeviceCacheHelper;
    private String mRoomId;
    private String mHomeId;

    private DeviceListPresenter mDevicePresenter;

    /**
     * Only the two ids are stored; the SHRoom itself is looked up from the room cache by id in
     * initView.
     */
    public static RoomDetailFragment newInstance(final String homeId, final String roomId) {
        final RoomDetailFragment fragment = new RoomDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(RoomDetailFragment.ROOM_ID, roomId);
        bundle.putString(RoomDetailFragment.HOME_ID, homeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_detail;
    }

    @Override
    protected RoomPresenter createPresenter() {
        return new RoomPresenter(new RoomViewImpl());
    }

    @Override
    protected void initView(final View rootView, final Bundle savedInstanceState) {
        // Without arguments, all setup is skipped, so the caches, observers and mDevicePresenter
        // stay null.
        if (getArguments() == null) {
            return;
        }

        mHomeId = getArguments().getString(HOME_ID);
        mRoomId = getArguments().getString(ROOM_ID);

        final boolean allowAddDevice = DeviceUtil.isAllow2AddDevice();
        // The empty-state image is resolved from a resource name at runtime rather than from a
        // compiled id.
        int emptyHouseDeviceResId = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_ROOM_DEVICE");
        // The same constant, STATE_DEFAULT_LARGE_ACTION, is the state key added here, the click
        // kind checked below and the state switched to; all three must stay equal. When adding
        // devices is not allowed, 0 is passed as the action text.
        mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_LARGE_ACTION, CommonEmptyView.State.createLargeActionState(getActivity(), R.string.room_no_device, R.string.room_no_device_to_manager, allowAddDevice ? R.string.add_device : 0, emptyHouseDeviceResId))
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int requestCode, int viewClickKind) {
                        // The large action opens RoomFragment for this room, just like the popup's
                        // edit entry.
                        if (viewClickKind == CommonEmptyView.STATE_DEFAULT_LARGE_ACTION) {
                            getActivityAsFragmentActivity().showHideWithTarget(
                                    RoomDetailFragment.this,
                                    RoomFragment.newInstance(mRoomId),
                                    REQUEST_CODE_EDIT_ROOM);
                        }
                    }
                }).changedState(CommonEmptyView.STATE_DEFAULT_LARGE_ACTION);

        mDeviceCacheHelper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
        mRoomCacheHelper = RoomCacheManager.getInstance().getRoomCacheHelper();
        // Reads the room from the cache before the observer is registered; if it is not there,
        // initRoom shows a tip and finishes the activity.
        mRoom = mRoomCacheHelper.getSourceDataByKey(mRoomId);
        initRoom(mRoom);
        // Fires on a change to any room in the map. It re-reads this room by id and re-runs
        // initRoom, which also rebuilds the adapter and registers device observers again for the
        // devices the room holds at that moment.
        mRoomCacheHelper.observeSourceMap(this, new Observer<Map<String, XLiveData<SHRoom>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHRoom>> map) {
                final SHRoom shRoom = mRoomCacheHelper.getSourceDataByKey(mRoomId);
                initRoom(shRoom);
            }
        });

        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper()
                .observeAllSourceValue(this, new Observer<Map.Entry<String, Map<String, SHDeviceAttribute>>>() {
            @Override
            public void onChanged(Map.Entry<String, Map<String, SHDeviceAttribute>> entry) {
                // A property change is matched to a card by device id. An index of -1 means the
                // device is not in this room, and an empty attribute map is ignored; otherwise
                // only that one card is redrawn.
                final int index = getIndexInList(entry.getKey(), mDeviceList);
                if (index == -1) {
                    return;
                }
                if (entry.getValue().isEmpty()) {
                    return;
                }
                mDeviceAdapter.notifyItemChanged(index);
            }
        });

        // Sends device control commands for setDeviceStatus; its failures are reported through
        // DeviceViewImpl.
        mDevicePresenter = new DeviceListPresenter(new DeviceViewImpl());
    }

    @Override
    public Boolean isFitsSystemWindowEnable() {
        return false;
    }

    /**
     * A null room means it is no longer in the cache, so the screen closes. Otherwise the devices
     * must be loaded before setupRecyclerViewAdapter, because the adapter, colors and empty view
     * all depend on mDeviceList.
     */
    private void initRoom(final SHRoom shRoom) {
        if (shRoom == null) {
            showTipMsg("房间已被移除");
            finishActivity();
            return;
        }
        mRoom = shRoom;
        mToolbar.setCenterText(mRoom.getName());

        initRoomDevices();

        setupRecyclerViewAdapter();

        final boolean isAdmin = UserInfoHelper.getInstance().isAdmin();
        // Hides the edit/delete menu for the default room or for non-admins. Nothing here makes it
        // visible again, so once hidden it stays hidden while this fragment lives.
        if (mRoom.isDefault() || !isAdmin) {
            mToolbar.setRightItemVisibility(false);
        }
        // A lookup result of 0 means no such resource, so white is used. An empty room always gets
        // white; for example, a room with one device and no named resource also ends up white,
        // while with the resource found it gets that resource.
        int defaultColor = SmartHomeApplication.getInstance().getResourceId("RES_IMG_ROOM_EMPTY_BACKGROUND");
        defaultColor = defaultColor == 0 ? R.color.colorWhite : defaultColor;
        mClContainer.setBackgroundResource(mDeviceList.isEmpty() ? R.color.colorWhite : defaultColor);
        // Icon tints are applied only on API 21 and up, but the title color is always set. An
        // empty room gets dark text on white; otherwise white text is shown over the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setLeftItemIconColorTint(CommonUtil.getColor(mDeviceList.isEmpty() ? R.color.default_text_color : R.color.colorWhite));
            mToolbar.setRightItemIconColorTint(CommonUtil.getColor(mDeviceList.isEmpty() ? R.color.default_text_color : R.color.colorWhite));
        }
        mToolbar.setCenterTextColor(CommonUtil.getColor(mDeviceList.isEmpty() ? R.color.default_text_color : R.color.colorWhite));
    }

    /**
     * The loading listener hides the spinner on any callback, whatever value isLoading has.
     */
    private void showRoomBg() {
        showLoading();
        ImageLoaderUtil.loadImage(mRoom.getBackgroundUrl(), mIvBg, new ImageLoaderUtil.LoadingListener() {
            @Override
            public void loading(boolean isLoading) {
                hideLoading();
            }
        });
    }

    /**
     * <p>
     * 获取房间全部设备
     */
    private void initRoomDevices() {
        // Copies the room's devices and subscribes to each device id. Every call adds one more
        // observer per device with this fragment as its lifecycle owner.
        mDeviceList = new ArrayList<>(mRoomCacheHelper.getRoomDevices(mRoomId));
        for (final SHBaseDevice e : mDeviceList) {
            mDeviceCacheHelper.observeCloneValue(e.getDeviceId(), this, new Observer<SHBaseDevice>() {
                @Override
                public void onChanged(SHBaseDevice device) {
                    // On the first initRoom these observers are registered before
                    // setupRecyclerViewAdapter creates the adapter, so a callback delivered that
                    // early is dropped here.
                    if (mDeviceAdapter == null) {
                        return;
                    }

                    // A null value means the device has gone, so the whole list is reloaded from
                    // the room cache and given to the adapter.
                    if (device == null) {
                        mDeviceList = new ArrayList<>(mRoomCacheHelper.getRoomDevices(mRoomId));
                        mDeviceAdapter.setNewData(mDeviceList);
                        return;
                    }

                    // Otherwise the fresh device replaces the old entry at its position, and only
                    // that card is redrawn.
                    final int indexInList = getIndexInList(device.getDeviceId(), mDeviceList);
                    if (indexInList == -1) {
                        return;
                    }

                    mDeviceList.set(indexInList, device);
                    mDeviceAdapter.notifyItemChanged(indexInList);
                }
            });
        }
    }

    /**
     * The annotation uses R2 ids as ButterKnife needs, while the runtime comparison below uses the
     * matching R ids.
     */
    @OnClick({R2.id.toolbar_left_item, R2.id.toolbar_right_item})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            finishActivity();
        } else if (id == R.id.toolbar_right_item) {
            showPopup();
        }
    }

    @Override
    public void onDeviceClick(AbsDeviceCardAdapter adapter, View view, int position) {
        final SHBaseDevice shBaseDevice = mDeviceList.get(position);
        ProductConfig pc = ProductConfigHelper.getInstance().getProductConfigByProductId(shBaseDevice.getProductId());
        if (pc == null || StringUtil.isEmpty(pc.getSource())) {
            showTipMsg("未匹配到产品信息，请检查产品配置信息是否正确");
            return;
        }
        startActivity(DeviceDetailActivity.buildIntent(getActivity(), shBaseDevice.getDeviceId(),pc.getCategoryId(), pc.getId()));
    }

    /**
     * Reads a clone of the device's cached properties and sets every known switch attribute to the
     * toggle state. For example, with power_switch (TYPE_BOOL) and CurtainOperation (TYPE_INT_32)
     * and control true, power_switch becomes true and CurtainOperation 1, both are sent, and the
     * card is redrawn at once. Attributes with other names or types are left out.
     */
    @Override
    public void setDeviceStatus(AbsDeviceCardAdapter adapter, int position, boolean control) {
        SHBaseDevice device = mDeviceList.get(position);
        String deviceId = device.getDeviceId();
        final Map.Entry<String, Map<String, SHDeviceAttribute>> entry = DevicePropertiesCacheManager.getInstance()
                .getDevicePropertiesCacheHelper().getCloneDataByKey(deviceId);
        // With no cached properties for the device, nothing is sent.
        if (entry == null) {
            return;
        }

        final Collection<SHDeviceAttribute> values = entry.getValue().values();
        final List<SHDeviceAttribute> needUpdate = new ArrayList<>(values.size());
        boolean checkNotify = false;
        for (final SHDeviceAttribute attr : values) {
            switch (attr.getType()) {
                case "TYPE_BOOL":
                    switch (attr.getName()) {
                        case "power_switch":
                        case "LightSwitch":
                        case "PowerSwitch_1":
                        case "PowerSwitch_2":
                        case "PowerSwitch_3":
                        case "PowerSwitch":
                            attr.setValue(control);
                            needUpdate.add(attr);
                            break;
                        default:
                            break;
                    }
                    break;
                case "TYPE_INT_32":
                    switch (attr.getName()) {
                        case "LockState":
                            attr.setValue(control ? 1 : 0);
                            needUpdate.add(attr);
                            break;
                        case "CurtainOperation":
                            attr.setValue(control ? 1 : 0);
                            needUpdate.add(attr);
                            checkNotify = true;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        // Called even when no attribute matched, with an empty list. Only a curtain change redraws
        // the card right away; other cards wait for the property observer.
        mDevicePresenter.controlDevice(device.getDeviceId(), needUpdate);
        if (checkNotify) {
            mDeviceAdapter.notifyItemChanged(position);
        }
    }

    private int findTargetDeviceIndex(String deviceId) {
        if (mDeviceList != null) {
            for (int i = 0; i < mDeviceList.size(); i++) {
                SHBaseDevice device = mDeviceList.get(i);
                if (device.getDeviceId().equals(deviceId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Intercepting back here lets onBackPressed close the popup first. The popup is built once and
     * reused, and its positions 0 and 1 follow the order of the two strings passed to its
     * constructor.
     */
    private void showPopup() {
        setInterceptBackPressed(true);
        if (mBottomPopup == null) {
            mBottomPopup = new BottomPopup(getActivity(), getString(R.string.edit_room), getString(R.string.delete_room));
            mBottomPopup.setOutsideTouchCancelable(true);
            mBottomPopup.setOnClickListener(new BottomPopup.OnClickListener() {
                @Override
                public void onClick(int position) {
                    if (position == 0) { //编辑房间
                        getActivityAsFragmentActivity().showHideWithTarget(
                                RoomDetailFragment.this,
                                RoomFragment.newInstance(mRoomId),
                                REQUEST_CODE_EDIT_ROOM);
                    } else if (1 == position) { //删除房间
                        showDialog();
                    }
                }
            });
        }

        mBottomPopup.show();
    }

    private void showDialog() {
        // Built once and reused. On confirm, loading is shown and deletion either removes the room
        // directly or starts the transfer, and RoomViewImpl then chains removeRoom after the
        // transfer.
        if (mAlertDialog == null) {
            View dialogView = getLayoutInflater().inflate(R.layout.item_translate_power_text, null);
            TextView text = dialogView.findViewById(R.id.text);
            text.setText(R.string.room_device_transfer_to_default);
            mAlertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.confirm_delete_room))
                    .setView(dialogView)
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoading();
                            //如果没有设备，不需要迁移设备
                            if (mRoom.getDeviceIds().isEmpty()) {
                                getPresenter().removeRoom(mHomeId, mRoom.getId());
                            } else {
                                //迁移设备到默认房间
                                getPresenter().transferDeviceToDefaultRoom(mHomeId, mRoom.getDeviceIds());
                            }
                        }
                    })
                    .create();
        }
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    /**
     * Runs on every initRoom and makes a new layout manager, decoration and adapter each time. A
     * null list is replaced by an empty one so the adapter and isEmpty checks have a list.
     */
    private void setupRecyclerViewAdapter() {
        if (mDeviceList == null) {
            mDeviceList = new ArrayList<>();
        }

        mNeedProperty = new SparseArray<>(mDeviceList.size());

        mRvDevice.setHasFixedSize(true);
        GridLayoutManagerWrapper manager = new GridLayoutManagerWrapper(getActivity(), 2);
        mRvDevice.setLayoutManager(manager);

        for (int i = 0; i < mRvDevice.getItemDecorationCount(); i++) {
            mRvDevice.removeItemDecorationAt(i);
        }

        int space = 10;
        mRvDevice.addItemDecoration(new SpaceItemDecoration(space, 0));

        final boolean isAdmin = UserInfoHelper.getInstance().isAdmin();

        mDeviceAdapter = new DeviceCardAdapter(getActivity(), mDeviceList, true);
        mRvDevice.setAdapter(mDeviceAdapter);
        mDeviceAdapter.setOnItemCardClickListener(this);
        // A transparent toolbar lets the room background show when there are devices.
        mToolbar.setBackgroundColor(getResources().getColor(mDeviceList.isEmpty() ? R.color.colorWhite : R.color.colorTransparent));
        // The add action is shown only to admins when adding devices is allowed, and the empty
        // view only when the room has no devices.
        mEmptyView.setLargetActionVisibility(isAdmin && DeviceUtil.isAllow2AddDevice() ? View.VISIBLE : View.GONE)
                .setVisibility(mDeviceList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear scan that returns the first position whose device id equals deviceId under
     * StringUtil.equals, or -1 for a null list or no match.
     */
    private int getIndexInList(final String deviceId, final List<SHBaseDevice> deviceList) {
        if (deviceList == null) {
            return -1;
        }
        for (int i = 0; i < deviceList.size(); i++) {
            final SHBaseDevice device = mDeviceList.get(i);
            if (StringUtil.equals(device.getDeviceId(), deviceId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onBackPressed() {
        if (mBottomPopup != null && mBottomPopup.isShowing()) {
            mBottomPopup.dismiss();
        } else {
            finishActivity();
        }

        return true;
    }

    /**
     * Receives RoomPresenter results and runs the deletion flow: transfer, then remove, then
     * close.
     */
    private class RoomViewImpl extends RoomContract.ViewImpl {

        public RoomViewImpl() {
            super(RoomDetailFragment.this);
        }

        @Override
        public void removeRoom(String result) {
            hideLoading();
            showTipMsg("删除成功");
            finishActivity();
        }

        @Override
        public void transferDeviceToDefaultRoom() {
            // Second step of deletion: runs after the devices have been moved out of the room.
            getPresenter().removeRoom(mHomeId, mRoom.getId());
        }

        /**
         * Uses only the first background. Its url is stored on the room and written back to the
         * room cache before it is displayed; an empty or null result just stops the spinner.
         */
        @Override
        public void getRoomBg(List<RoomBackground> result) {
            if (result == null || result.isEmpty() || result.get(0) == null) {
                hideLoading();
                return;
            }

            mRoom.setBackgroundUrl(result.get(0).getUrl());
            mRoomCacheHelper.update(mRoom);

            showRoomBg();
        }

        @Override
        public void onFailed(int errCode, String error) {
            // Ends a spinner started by the delete dialog or showRoomBg, whichever step failed.
            hideLoading();
            showTipMsg(error);
        }
    }

    /**
     * Handles only failures of device control, hiding the spinner and showing the error text.
     */
    private class DeviceViewImpl extends DeviceListContract.ViewImpl {
        public DeviceViewImpl() {
            super(RoomDetailFragment.this);
        }

        @Override
        public void onFailed(int errCode, String error) {
            hideLoading();
            showTipMsg(error);
        }
    }
}
