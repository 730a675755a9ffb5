/*
 * Final screen of the configuration flow, shown after a device is added. It loads the rooms of the
 * current house and lets the user file the new device into one of them. On start it fetches all
 * devices for the selected house, builds one radio button per room, and finds the activated device
 * by its feed id. Picking a room saves the device there, while back or the skip link saves it into
 * the default room. Each save ends by finishing the activity with RESULT_OK.
 */
package com.aldevia.smartcloud.ui.device.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceConfigStateBaseFragment;
import com.aldevia.smartcloud.ui.widget.MultiRowsFlowRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class SmartCloudAddDeviceSuccessFragment extends SmartCloudDeviceConfigStateBaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    MultiRowsFlowRadioGroup mSelectRoomGroup;

    private ActivateBindDevice mActivateBindDevice;
    /**
     * The room whose id is empty; set during refreshRoomGroupUI and used when the user skips
     * choosing a room.
     */
    private Room mDefaultRoom;
    /**
     * Copy of the loaded device whose id matches the activated feed id, or null when the loaded
     * list holds no such device.
     */
    private Device mDevice;

    public static SmartCloudAddDeviceSuccessFragment getInstance() {
        Bundle args = new Bundle();
        SmartCloudAddDeviceSuccessFragment fragment = new SmartCloudAddDeviceSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_cloud_add_device_success;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_jump_completed).setOnClickListener(this);
        mSelectRoomGroup = findViewById(R.id.rg_select_room);
        mSelectRoomGroup.setOnCheckedChangeListener(this);
        mActivateBindDevice = getActivateBindDevice();
        requestHousesDevice();
    }

    @Override
    public boolean onBackPressed() {
        // Saves into the default room and consumes the back press; the activity finishes with
        // RESULT_OK once the save request ends.
        saveDeviceRoom(mDefaultRoom, mActivateBindDevice.getFeedId());
        return true;
    }

    @Override
    public Fragment previousState() {
        // Null previous and next states mark this as the last step of the flow.
        return null;
    }

    @Override
    public Fragment ownerSelf() {
        return this;
    }

    @Override
    public Fragment nextState() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_jump_completed) {
            saveDeviceRoom(mDefaultRoom, mActivateBindDevice.getFeedId());
        }
    }

    /**
     * 选择房间
     * @param group 房间选择组
     * @param checkedId 被选中的按钮id
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's tag holds the Room copy attached in refreshRoomGroupUI, found
        // through the id given to the button there.
        Room room = (Room) group.findViewById(checkedId).getTag();
        if (room != null) {
            // Saves the full device object when it was found in the loaded list; otherwise it
            // saves by feed id alone.
            if (mDevice != null) {
                saveDeviceRoom(room, mDevice);
            } else {
                saveDeviceRoom(room, mActivateBindDevice.getFeedId());
            }
        }
    }

    private void refreshRoomGroupUI(List<Room> rooms) {
        List<Device> devices = new ArrayList<>();
        // Gathers every room's devices into one list, so the activated device can be searched
        // across all rooms.
        for (Room room : rooms) {
            devices.addAll(room.getDevices());
            // 没有房间id的为默认房间
            if (XObjectUtils.isEmpty(room.getRoomId())) {
                mDefaultRoom = room;
            }
        }

        // Matches on device id equal to the activated feed id; TextUtils.equals also accepts null
        // ids, and only the first match is kept.
        Optional<Device> optional = Stream.of(devices).filter(device -> TextUtils.equals(device.getDeviceId(), mActivateBindDevice.getFeedId())).findFirst();
        if (optional.isPresent()) {
            mDevice = optional.get().copy();
        }

        // Clears old buttons so a repeated load does not add the same rooms twice.
        mSelectRoomGroup.removeAllViews();
        for (int i = 0; i < rooms.size(); i++) {
            Room room = rooms.get(i).copy();
            View item = LayoutInflater.from(getBaseActivity()).inflate(R.layout.layout_item_add_device_success_select_room, mSelectRoomGroup, false);
            RadioButton rb = item.findViewById(R.id.rv_park_square_create_topic_select_type);
            // Ids start at 0x1001 and follow list order, so the third room (i = 2) gets 0x1003 and
            // each button's id differs from the others.
            rb.setId(i + 0x1001);
            rb.setText(room.getRoomName());
            // The tag carries the room copy that onCheckedChanged reads back.
            rb.setTag(room);
            mSelectRoomGroup.addView(item);
        }
    }

    private void requestHousesDevice() {
        // Loads rooms for the house currently selected in the app context, showing progress while
        // the request runs.
        Long currentHouseId = getSmartCloudContext().getCurrentSelectHouseID();
        getDeviceContext().refreshAllDevicesAndReturnResult(currentHouseId)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> refreshRoomGroupUI(result.getResult().getRooms()))
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    /**
     * Saves with the full device object. The onFinal callback hides progress and then completes
     * the flow, so the activity finishes once the request ends.
     */
    private void saveDeviceRoom(Room room, Device device) {
        getDeviceContext().saveDeviceToRoom(room, device)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .onFinal(() -> {
                    getDialogHelper().hideProgress();
                    completedDeviceConfig();
                })
                .subscribe();
    }

    /**
     * Works like the overload above but identifies the device only by its feed id string, for when
     * the loaded list did not contain it.
     */
    private void saveDeviceRoom(Room room, String deviceID) {
        getDeviceContext().saveFeedIdDeviceToRoom(room, deviceID)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .onFinal(() -> {
                    getDialogHelper().hideProgress();
                    completedDeviceConfig();
                })
                .subscribe();
    }
}
