/*
 * Screen for creating or editing a room of a house and choosing which of the house's devices
 * belong to it. enter passes the house id and an optional room: a null room means create mode, and
 * a room with a null id is a default room whose name cannot be edited. Only a room that has an id
 * can be deleted. initView builds the views and loads all house devices, pre-checking those
 * already in the room. The toolbar action checks the name and calls createRoom or editRoom,
 * sometimes after a confirmation dialog, and deleteRoom runs after its own confirmation; each
 * request shows progress until it finishes and closes the screen on success.
 */
package com.aldevia.smartcloud.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.annimon.stream.Stream;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.AllDevicesByHouse;
import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.ui.adapter.SmartCloudEditRoomDeviceAdapter;
import com.aldevia.smartcloud.ui.adapter.bean.EditRoomDevice;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;
import com.aldevia.smartcloud.ui.widget.EmptyLoadMoreViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartCloudEditRoomActivity extends SmartCloudBaseActivity implements View.OnClickListener {

    /**
     * A null room opens create mode; a room without an id is treated as the default room by
     * initView.
     */
    public static void enter(BaseActivity mActivity, Long mHousesId, Room room) {
        Intent i = new Intent(mActivity, SmartCloudEditRoomActivity.class);
        i.putExtra(KEY_HOUSE_ID, mHousesId);
        i.putExtra(KEY_ROOM, room);
        mActivity.startActivityRILO(i);
    }

    private static final String KEY_ROOM = "room";
    private static final String KEY_HOUSE_ID = "houseId";

    EditText etRoomName;
    TextView tvErrorTips;
    RecyclerView rvDeviceList;
    CustomerToolBar mToolbar;
    TextView tvDeleteRoom;
    Long mHouseId;
    private Room mRoom;
    /**
     * Set only after a successful device load; until then the save action of an existing room
     * retries the load instead of saving.
     */
    private boolean mDevicesLoaded;
    private SmartCloudEditRoomDeviceAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_edit_room;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // A missing house id reads back as 0.
        mHouseId = bundle.getLong(KEY_HOUSE_ID);
        mRoom = bundle.getParcelable(KEY_ROOM);
        mToolbar = findViewById(R.id.toolbar_smart_home);
        mToolbar.setOnRightItemClick(this);
        mToolbar.setCenterText(mRoom == null ? R.string.smart_cloud_edit_room_add_room_title :
                R.string.smart_cloud_edit_room_save_room_title);
        tvDeleteRoom = findViewById(R.id.btn_smart_cloud_delete_room);
        // Delete is offered only for an existing room with an id, so it is hidden both in create
        // mode and for the default room.
        tvDeleteRoom.setVisibility(mRoom != null && mRoom.getRoomId() != null ? View.VISIBLE : View.GONE);
        tvDeleteRoom.setOnClickListener(this);
        etRoomName = findViewById(R.id.et_room_name);
        if (mRoom != null) {
            etRoomName.setText(mRoom.getRoomName());
        }
        // A default room keeps its name: the field is disabled and shows the name as its hint.
        if (isDefaultRoom()) {
            etRoomName.setEnabled(false);
            etRoomName.setHint(mRoom.getRoomName());
        }
        // The watcher is attached after the initial setText, so prefilling the name does not run
        // it; any later edit hides an earlier name error.
        etRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvErrorTips.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvErrorTips = findViewById(R.id.tv_room_name_error_tips);
        rvDeviceList = findViewById(R.id.rv_device_list);
        mAdapter = new SmartCloudEditRoomDeviceAdapter();
        rvDeviceList.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvDeviceList.addItemDecoration(new RecycleViewDivider.Builder(getApplicationContext())
                .setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_10))
                .setDividerColor(0)
                .build());
        rvDeviceList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvDeviceList.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new EmptyLoadMoreViewLayout());
        // With more than 5 items the footer goes to its end state; otherwise load-more is
        // disabled, so 3 devices, for example, just disable it.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.getData().size() > 5) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(false);
            }
        }, rvDeviceList);
        // Loading starts at once; the result fills the adapter and, when editing, pre-checks this
        // room's devices.
        requestHousesDevice();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_right_item) {
            // Saving an edited room relies on its devices being checked from a loaded list, so a
            // save before a successful load only retries the load.
            if (mRoom != null && !mDevicesLoaded) {
                requestHousesDevice();
                return;
            }
            boolean needWarnAddRoom = mRoom == null;
            // True in create mode, or when any checked device currently carries a different room
            // id; the short-circuit keeps mRoom.getRoomId() from running when mRoom is null. For
            // example, editing room 7 with checked devices from rooms 7 and 9 gives true.
            needWarnAddRoom = needWarnAddRoom || Stream.of(mAdapter.getCheckedItems()).anyMatch(item -> !XObjectUtils.equals(mRoom.getRoomId(), item.getRoomId()));
            // With nothing checked the room is saved with an empty device list; here
            // needWarnAddRoom is true only in create mode, because anyMatch on an empty list is
            // false.
            if (mAdapter.getCheckedItems().isEmpty()) {
                if (needWarnAddRoom) {
                    createRoom();
                } else {
                    editRoom();
                }
            } else {
                // Creating never asks for confirmation, even when checked devices come from other
                // rooms.
                if (mRoom == null) {
                    createRoom();
                } else if (needWarnAddRoom) {
                    // some checked devices currently belong to another room
                    showDialog(false);
                } else {
                    editRoom();
                }
            }
        } else if (id == R.id.btn_smart_cloud_delete_room) {
            // Deletion runs only after the user confirms.
            getDialogHelper().getDialogBuilder()
                    .title(R.string.tip)
                    .content(R.string.dialog_smart_cloud_edit_room_delete_room_tips)
                    .negativeText(R.string.cancel)
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .positiveText(R.string.confirm)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        deleteRoom();
                    })
                    .build()
                    .show();
        }
    }

    /**
     * A room object with no id marks the default room.
     */
    private boolean isDefaultRoom() {
        return mRoom != null && mRoom.getRoomId() == null;
    }

    /**
     * The confirm button routes to createRoom when isCreate is true and to editRoom otherwise;
     * cancel only closes the dialog.
     */
    private void showDialog(boolean isCreate) {
        getDialogHelper().getDialogBuilder()
                .title(R.string.tip)
                .content(R.string.dialog_smart_cloud_edit_room_add_room_device_tips)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    if (isCreate) {
                        createRoom();
                    } else {
                        editRoom();
                    }
                })
                .build()
                .show();
    }

    private void createRoom() {
        // A blank or whitespace-only name shows the error under the field and sends no request.
        if (TextUtils.isEmpty(etRoomName.getText().toString().trim())) {
            tvErrorTips.setText(R.string.text_smart_cloud_edit_room_room_name_is_null);
            tvErrorTips.setVisibility(View.VISIBLE);
        } else {
            // Sends the trimmed name and the devices of all checked rows; progress appears when
            // the request starts and is hidden in onFinal after either outcome.
            getSmartCloudContext().getHouseModule().createRoom(
                    mHouseId,
                    etRoomName.getText().toString().trim(),
                    Stream.of(mAdapter.getCheckedItems()).map(EditRoomDevice::getDevice).toList()
            )
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess(() -> getDialogHelper().showProgress())
                    .success(results -> {
                        XToast.toast(getApplicationContext(), R.string.dialog_smart_cloud_edit_room_add_room_success);
                        finishActivityLIRO();
                    })
                    .fail(this::toastError)
                    .onFinal(() -> getDialogHelper().hideProgress())
                    .subscribe();

        }
    }

    private void editRoom() {
        if (TextUtils.isEmpty(etRoomName.getText().toString().trim())) {
            tvErrorTips.setText(R.string.text_smart_cloud_edit_room_room_name_is_null);
            tvErrorTips.setVisibility(View.VISIBLE);
        } else {
            // Requires an existing room; the room id sent is null for the default room.
            if (mRoom != null) {
                getSmartCloudContext().getHouseModule().editRoom(
                        mHouseId,
                        mRoom.getRoomId(),
                        etRoomName.getText().toString().trim(),
                        Stream.of(mAdapter.getCheckedItems()).map(EditRoomDevice::getDevice).toList()
                )
                        .with(this)
                        .observeOn(XSchedulers.main())
                        .reqSuccess(() -> getDialogHelper().showProgress())
                        .success(results -> {
                            XToast.toast(getApplicationContext(), R.string.dialog_smart_cloud_edit_room_edit_room_success);
                            finishActivityLIRO();
                        })
                        .fail(this::toastError)
                        .onFinal(() -> getDialogHelper().hideProgress())
                        .subscribe();
            }

        }
    }

    /**
     * Loads every device in the house, grouped by room, so devices can be assigned to this room.
     * On failure an error is shown.
     */
    private void requestHousesDevice() {
        getDeviceContext().refreshAllDevicesAndReturnResult(mHouseId)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(rsp -> {
                    // Recorded before the list is built, so onClick stops retrying the load.
                    mDevicesLoaded = true;
                    AllDevicesByHouse allDevicesByHouse = rsp.getResult();
                    List<EditRoomDevice> editRoomDevices = new ArrayList<>();
                    Stream.of(allDevicesByHouse.getRooms())
                            .forEach(room -> {
                                // Flattens all rooms into one list, copying each device and
                                // dropping empty ones, and tags each device with its room's id and
                                // name so checked rows can later be compared with mRoom.
                                editRoomDevices.addAll(Stream.of(room.getDevices())
                                        .map(Device::copy)
                                        .filter(device -> !XObjectUtils.isEmpty(device))
                                        .map(device -> new EditRoomDevice(room.getRoomId(), room.getRoomName(), device))
                                        .toList());
                            });
                    mAdapter.setNewData(editRoomDevices);
                    // Pre-checks every row whose room id equals this room's id. For example, with
                    // room 1 holding two devices and room 2 one device, editing room 1 checks
                    // indices 0 and 1.
                    if (mRoom != null) {
                        Stream.of(mAdapter.getData())
                                .forEachIndexed((index, editRoomDevice) -> {
                                    if (XObjectUtils.equals(mRoom.getRoomId(), editRoomDevice.getRoomId())) {
                                        mAdapter.addCheckedIndex(index);
                                    }
                                });
                    }
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    /**
     * Does nothing in create mode; otherwise deletes by house and room id and closes the screen on
     * success.
     */
    private void deleteRoom() {
        if (mRoom != null) {
            getSmartCloudContext().getHouseModule().deleteRoom(
                    mHouseId,

                    mRoom.getRoomId()
            )
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess(() -> getDialogHelper().showProgress())
                    .success(results -> {
                        XToast.toast(getApplicationContext(), R.string.dialog_smart_cloud_edit_room_delete_room_success);
                        finishActivityLIRO();
                    })
                    .fail(this::toastError)
                    .onFinal(() -> getDialogHelper().hideProgress())
                    .subscribe();
        }
    }
}
