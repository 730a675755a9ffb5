/*
 * Runs one screen for adding or editing a room in the current home: the room name, its background
 * and which of the user's devices belong to it. A null room id means add mode and starts from an
 * empty SHRoom. Otherwise it is edit mode, and two clones of the cached room are loaded: mRoom is
 * changed as the user works, and mTempRoom stays as it was loaded. The device list comes from the
 * device cache observer and is shown through a multi-select adapter. The view is only built once a
 * room is available. Save, delete and background requests go through RoomPresenter, and its
 * results come back through RoomViewImpl, which closes the screen or runs the next request.
 */
package cn.aldevia.smarthome_v2_android.ui.room.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheHelper;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.entity.room.RoomBackground;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.room.RoomContract;
import cn.aldevia.smarthome_v2_android.ui.room.adapter.RoomAssignDevicesNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.room.presenter.RoomPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class RoomFragment extends BaseFragment<RoomPresenter> {
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.et_room_name)
    EditText mEtRoomName;
    @BindView(R.id.tv_room_name_error_tips)
    TextView mTvRoomNameErrorTips;
    @BindView(R.id.tv_room_bg_name)
    TextView mTvRoomBgName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.textView2)
    TextView mTvSelectedDeviceTip;
    @BindView(R.id.group_room_background)
    View groupBackground;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R.id.tv_delete_room)
    TextView mTvDeleteRoom;
    private RoomAssignDevicesNewAdapter mDevicesAdapter;
    /**
     * Created empty in initView() and given to the adapter as the same instance. The device
     * observer clears and refills it in place, so the adapter's checked indexes always refer to
     * positions in this list.
     */
    private List<SHBaseDevice> mAllDeviceList;
    /**
     * Set only by initView() when mRoom has no id. It decides whether saving rewrites the room's
     * device ids and moves unchecked devices to the default room.
     */
    private boolean isAddRoom = false;
    /**
     * Stays null in add mode, and initView(View, Bundle) uses that null to choose between add and
     * edit.
     */
    private String mRoomId;
    public static final String ROOM = "room";
    public static final String ROOM_ID = "room_id";
    /**
     * The working copy that is sent to the presenter. The background is written into it as soon as
     * one is picked, while the name and device ids are only written when saving.
     */
    private SHRoom mRoom;
    private SHHome mHome;
    private SHRoom mTempRoom;//临时变量，用于在退出编辑界面时检测内容是否有被更改
    private RoomCacheHelper mRoomCacheHelper;
    /**
     * Set only by the delete dialog when the room still holds devices. It tells the transfer
     * callback to go on and remove the room.
     */
    private boolean mIsDeletingRoom = false;
    /**
     * Passed to the background picker and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_CHANGE_BG = 0;

    /**
     * Pass null to open the screen in add mode, or an existing room id to edit that room.
     */
    public static RoomFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putSerializable(ROOM_ID, roomId);
        RoomFragment fragment = new RoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room;
    }

    @Override
    protected RoomPresenter createPresenter() {
        return new RoomPresenter(new RoomViewImpl());
    }

    /**
     * Stops early without a current home, because every request needs the home id. The view is
     * built at once in add mode. In edit mode it waits for the room observer.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mRoomId = getArguments().getString(ROOM_ID);
        }
        mRoomCacheHelper = RoomCacheManager.getInstance().getRoomCacheHelper();
        mHome = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome();
        if (mHome == null) {
            showTipMsg("当前没有家庭");
            finishFragment();
            return;
        }
        if (mRoomId == null) {
            mRoom = new SHRoom();
            mTempRoom = new SHRoom();
            initView();
        } else {
            // Two separate clones are taken so that edits to mRoom never touch the baseline that
            // the back button compares against.
            mRoom = RoomCacheManager.getInstance().getRoomCacheHelper().getCloneDataByKey(mRoomId);
            mTempRoom = RoomCacheManager.getInstance().getRoomCacheHelper().getCloneDataByKey(mRoomId);
            // In edit mode the view is built only when this observer delivers a non-null room. Once
            // the view is built, later changes are ignored so the input in progress is kept.
            RoomCacheManager.getInstance().getRoomCacheHelper().observeCloneValue(mRoomId, this, new Observer<SHRoom>() {
                @Override
                public void onChanged(SHRoom room) {
                    if (room == null || mDevicesAdapter != null) {
                        return;
                    }
                    mRoom = room;
                    initView();
                }
            });
        }
        // Keeps the user's checks when the device list changes, by matching device ids instead of
        // positions. Example: the old list is [A,B,C] with B checked at index 1, and the new list
        // is [C,B]. oldCheckedIds is {B}, B is found at new index 1, so update is {1}.
        DeviceCacheManager.getInstance().getDeviceCacheHelper().observeCloneUserDeviceList(this, new Observer<List<SHBaseDevice>>() {
            @Override
            public void onChanged(List<SHBaseDevice> userDeviceList) {
                Set<Integer> update = new ArraySet<>();
                boolean remapped = false;
                // mAllDeviceList is null until initView() runs, so a list that arrives before the
                // view is built changes nothing.
                if (mAllDeviceList != null) {
                    if (userDeviceList != null) {
                        // The first delivery after initView() finds the empty list created there,
                        // so remapped stays false and the room's own devices get checked.
                        remapped = !mAllDeviceList.isEmpty();
                        Set<String> oldCheckedIds = new ArraySet<>();
                        for (int index : mDevicesAdapter.getCheckedIndexs()) {
                            oldCheckedIds.add(mAllDeviceList.get(index).getDeviceId());
                        }
                        int index = 0;
                        for (SHBaseDevice device : userDeviceList) {
                            if (oldCheckedIds.contains(device.getDeviceId())) {
                                update.add(index);
                            }
                            ++index;
                        }
                        mAllDeviceList.clear();
                        mAllDeviceList.addAll(userDeviceList);
                    }
                }
                if (mDevicesAdapter != null) {
                    mDevicesAdapter.setNewData(mAllDeviceList);
                    // setNewData checks the devices of this room. They stay checked only when
                    // nothing was remapped (the first list); after that the user's choices count.
                    if (!remapped) {
                        update.addAll(mDevicesAdapter.getCheckedIndexs());
                    }
                    mDevicesAdapter.initCheckedIndex(update);
                }
            }
        });
    }

    /**
     * Clicks from the four views wired in RoomFragment_ViewBinding all land here and are told
     * apart by view id.
     */
    @OnClick({R.id.toolbar_left_item, R.id.tv_room_bg_name, R.id.toolbar_right_item, R.id.tv_delete_room})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Builds a snapshot of the trimmed name and the checked device ids. If the presenter finds
        // it differs from mTempRoom, the user is asked whether to save; otherwise the screen
        // closes.
        if (id == R.id.toolbar_left_item) {
            SHRoom room = new SHRoom();
            room.setName(mEtRoomName.getText().toString().trim());
            List<String> deviceList = new ArrayList<>();
            for (int index : mDevicesAdapter.getCheckedIndexs()) {
                deviceList.add(mAllDeviceList.get(index).getDeviceId());
            }
            room.getDeviceIds().addAll(deviceList);
            if (getPresenter().isRoomChanged(room, mTempRoom)) {
                showSaveDialog();
            } else {
                finishFragment();
            }
        } else if (id == R.id.tv_room_bg_name) {
            // The chosen background comes back through onActivityResult with
            // REQUEST_CODE_CHANGE_BG.
            getActivityAsFragmentActivity().showHideWithTarget(this, ChangeRoomBgFragment.getInstance(mRoom.getBackgroundUrl()), REQUEST_CODE_CHANGE_BG);
        } else if (id == R.id.toolbar_right_item) {
            addOrEditRoom();
        } else if (id == R.id.tv_delete_room) {
            showDeleteRoomDialog();
        }
    }

    /**
     * Checks the name, then copies the name and checked devices into mRoom and sends it. On each
     * check failure it shows the error text and returns without calling the presenter. Loading
     * stays visible until a RoomViewImpl callback hides it.
     */
    private void addOrEditRoom() {
        String roomName = mEtRoomName.getText().toString();
        mTvRoomNameErrorTips.setVisibility(View.GONE);
        if (TextUtils.isEmpty(roomName)) {//空值
            showRoomNameErrorTips(R.string.please_input_room_name);
            return;
        }

        if (InputVerifyUtil.matchesAllBlank(roomName)) {//纯空格
            showRoomNameErrorTips(R.string.room_name_pure_space);
            return;
        }

        //判断是否重名
        List<SHRoom> rooms = mRoomCacheHelper.getCloneListData();
        // In add mode any room with the same name is rejected. In edit mode only other rooms are
        // checked, so saving room "r1" still named "Kitchen" passes, while renaming it to another
        // room's name fails.
        if (rooms != null) {
            for (SHRoom r : rooms) {
                if (mRoom.getId() == null && roomName.equals(r.getName())) {//添加
                    showRoomNameErrorTips(R.string.room_name_cannot_repeat);
                    return;
                }
                if (mRoom.getId() != null && !mRoom.getId().equals(r.getId()) && roomName.equals(r.getName())) {//编辑
                    showRoomNameErrorTips(R.string.room_name_cannot_repeat);
                    return;
                }
            }
        }
        mRoom.setName(roomName);
        List<String> deviceList = new ArrayList<>();
        for (int index : mDevicesAdapter.getCheckedIndexs()) {
            deviceList.add(mAllDeviceList.get(index).getDeviceId());
        }
        showLoading();
        // Edit mode replaces the device ids with the checked set, even when that set is empty.
        // Devices that were unchecked in the adapter are then sent to the default room in a
        // separate request.
        if (!isAddRoom) {
            mRoom.getDeviceIds().clear();
            mRoom.getDeviceIds().addAll(deviceList);
            getPresenter().addEditRoom(mHome.getId(), mRoom);
            Set<String> removeFromCurrentRoomDeviceIds = mDevicesAdapter.getRemoveFromCurrentRoomDeviceIds();
            if (!removeFromCurrentRoomDeviceIds.isEmpty()) {
                getPresenter().transferDeviceToDefaultRoom(mHome.getId(), removeFromCurrentRoomDeviceIds);
            }
        } else {
            // In add mode the device ids are set only when at least one device is checked.
            if (!deviceList.isEmpty()) {
                mRoom.setDeviceIds(deviceList);
            }
            getPresenter().addEditRoom(mHome.getId(), mRoom);
        }
    }

    /**
     * Ignores a cancelled result or one with no data, so the current background stays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CHANGE_BG:
                RoomBackground roomBackground = data.getParcelableExtra("selectedImgUrl");
                if (roomBackground != null) {
                    setRoomBackgroundInfo(roomBackground.getName(), roomBackground.getUrl());
                } else {
                    // A result with no background clears it, and the label shows the placeholder.
                    setRoomBackgroundInfo(null, null);
                }
                break;
        }
    }

    /**
     * Sets up the empty state, the device adapter and the fields for add or edit mode. Callers in
     * edit mode only reach this once, because the room observer checks that mDevicesAdapter is
     * null.
     */
    private void initView() {
        mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.no_data, R.drawable.img_common_empty)).changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);
        mEmptyView.setVisibility(View.GONE);
        mAllDeviceList = new ArrayList<>();
        mDevicesAdapter = new RoomAssignDevicesNewAdapter(mAllDeviceList, mRoom != null ? mRoom.getId() : null);
        // Returning true stops the adapter's own toggle. Checking a device that belongs to another
        // room therefore waits for the user to confirm in showSwitchRoomDialog.
        mDevicesAdapter.setOnItemClickInterruptSelectedListener(new BaseMultiItemSelectQuickAdapter.OnItemClickInterruptSelectionListener() {
            @Override
            public boolean onItemClickInterruptSelection(BaseQuickAdapter adapter, View view, int position) {
                mEtRoomName.clearFocus();
                if (!mDevicesAdapter.isItemSelected(position) && mDevicesAdapter.isDeviceInOtherRoom(position)) {
                    showSwitchRoomDialog(position);
                    return true;
                }
                return false;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mDevicesAdapter);
        // The empty view replaces the list when the cached user device list has no entries.
        if ((DeviceCacheManager.getInstance().getDeviceCacheHelper().getUserDeviceList().size() <= 0)) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }

        if (mRoom.getId() == null) {//添加房间
            mToolbar.setCenterText(R.string.add_room);
            //获取房间背景，并设置默认
            List<RoomBackground> roomBackgroundList = mRoomCacheHelper.getRoomBackgroundList();
            if (roomBackgroundList == null || roomBackgroundList.isEmpty()) {
                showLoading();
                getPresenter().getRoomBg();
            } else {
                // The first cached background becomes the default for a new room; with no cached
                // list, one is fetched and getRoomBg picks it.
                RoomBackground roomBackground = roomBackgroundList.get(0);
                setRoomBackgroundInfo(roomBackground.getName(), roomBackground.getUrl());
            }
            isAddRoom = true;
        } else {//编辑房间
            mToolbar.setCenterText(R.string.edit_room);
            mEtRoomName.setText(mRoom.getName());
            // The default room keeps its name and cannot be deleted; the delete button is also
            // shown only to admins.
            mEtRoomName.setEnabled(!mRoom.isDefault());
            mTvDeleteRoom.setVisibility(UserInfoHelper.getInstance().isAdmin() && !mRoom.isDefault() ? View.VISIBLE : View.GONE);
            // A fetch is made if either the name or the URL is missing, and the first result then
            // replaces both.
            if (TextUtils.isEmpty(mRoom.getBackgroundName()) || TextUtils.isEmpty(mRoom.getBackgroundUrl())) {
                showLoading();
                getPresenter().getRoomBg();
            } else {
                setRoomBackgroundInfo(mRoom.getBackgroundName(), mRoom.getBackgroundUrl());
            }
            if (!mRoom.getDeviceIds().isEmpty()) {
                Collection<String> deviceIds = mRoom.getDeviceIds();
                for (int i = 0; i < mAllDeviceList.size(); i++) {
                    SHBaseDevice shBaseDevice = mAllDeviceList.get(i);
                    if (shBaseDevice != null && deviceIds.contains(shBaseDevice.getDeviceId())) {
                        mDevicesAdapter.notifyItemChanged(i, true);
                    }
                }
            }
        }

        // flag 1: room background is enabled
        if (CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getRoomFlag(), 1)) {
            groupBackground.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty URL shows a placeholder in the hint color. A URL with no name shows a fixed label
     * instead.
     */
    private void setRoomBackgroundInfo(String name, String url) {
        if (TextUtils.isEmpty(url)) {
            mTvRoomBgName.setText("暂无可用的背景图");
            mTvRoomBgName.setTextColor(CommonUtil.getColor(R.color.colorHint));
        } else {
            mTvRoomBgName.setText(TextUtils.isEmpty(name) ? "温馨" : name);
            mTvRoomBgName.setTextColor(CommonUtil.getColor(R.color.colorText));
        }
        // Both values are written even when they are null, so clearing the label also clears the
        // room's background.
        if (mRoom != null) {
            mRoom.setBackgroundName(name);
            mRoom.setBackgroundUrl(url);
        }
    }

    /**
     * Cancel passes a null listener and leaves the row unchecked. Confirm checks it and redraws
     * just that row.
     */
    private void showSwitchRoomDialog(int position) {
        DialogUtil.alert(getActivity(), R.string.tip, R.string.device_belong_to_other_room_tips, R.string.cancel, R.string.ensure, null, dialog -> {
            mDevicesAdapter.addCheckedIndex(position);
            mDevicesAdapter.notifyItemChanged(position);
        }).show();
    }

    /**
     * Receives the presenter's results for this screen and turns them into UI changes or the next
     * request.
     */
    private class RoomViewImpl extends RoomContract.ViewImpl {
        public RoomViewImpl() {
            super(RoomFragment.this);
        }

        @Override
        public void removeRoom(String roomId) {
            hideLoading();
            showTipMsg("删除成功");
            finishFragment();
        }

        /**
         * A transfer done while saving needs nothing more here, because addEditRoom closes the
         * screen. During a delete, the room is removed only after its devices have been moved.
         */
        @Override
        public void transferDeviceToDefaultRoom() {
            if (mIsDeletingRoom) {
                getPresenter().removeRoom(mHome.getId(), mRoom.getId());
            }
        }

        @Override
        public void addEditRoom(String roomId) {
            hideLoading();
            showTipMsg("保存成功");
            finishFragment();
        }

        /**
         * Marks the first background as selected and applies it. An empty list goes to the "no
         * background" placeholder.
         */
        @Override
        public void getRoomBg(List<RoomBackground> backgrounds) {
            super.getRoomBg(backgrounds);
            hideLoading();
            String name = null;
            String url = null;
            if (!backgrounds.isEmpty()) {
                RoomBackground roomBackground = backgrounds.get(0);
                roomBackground.setSelected(true);
                name = roomBackground.getName();
                url = roomBackground.getUrl();
            }
            setRoomBackgroundInfo(name, url);
        }

        @Override
        public void onFailed(int code, String msg) {
            hideLoading();
            showTipMsg("保存失败");
        }
    }

    /**
     * Cancel closes the screen without saving. Confirm runs the full validation, so the screen
     * stays open if the name is rejected.
     */
    private void showSaveDialog() {
        DialogUtil.alert(getActivity(), R.string.tip, R.string.ensure_to_save_the_edited_content, R.string.cancel, R.string.ensure, c -> finishFragment(), c -> addOrEditRoom()).show();
    }

    private void showRoomNameErrorTips(int resId) {
        mTvRoomNameErrorTips.setVisibility(View.VISIBLE);
        mTvRoomNameErrorTips.setText(resId);
    }

    /**
     * A room with no devices is removed directly. Otherwise its devices are moved to the default
     * room first, and removal continues in the transfer callback.
     */
    private void showDeleteRoomDialog() {
        DialogUtil.alert(getActivity(), R.string.tip, R.string.room_device_transfer_to_default, R.string.cancel, R.string.ensure, null, dialog -> {
            showLoading();
            if (mRoom.getDeviceIds().isEmpty()) {
                getPresenter().removeRoom(mHome.getId(), mRoom.getId());
            } else {
                mIsDeletingRoom = true;
                getPresenter().transferDeviceToDefaultRoom(mHome.getId(), mRoom.getDeviceIds());
            }
        }).show();
    }
}
