/*
 * Lists a home's devices with checkboxes so the user can assign devices to a room. When data
 * arrives, initData looks up each device's room in the room cache, records which positions are
 * already in the current room and which sit in another non-default room, and pre-checks the
 * current-room positions. Callers can then ask whether a position belongs to another room, and
 * after the user edits the selection they can collect the ids of devices to take out of the room.
 */
package cn.aldevia.smarthome_v2_android.ui.room.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 房间设备排列的adapter
 */

public class RoomAssignDevicesNewAdapter extends BaseMultiItemSelectQuickAdapter<SHBaseDevice, BaseViewHolder> {
    /**
     * The room being edited; devices are compared with it by id through inCurrentRoom.
     */
    private String mCurrentRoomId;
    //原先就在当前房间下的设备index
    private Set<Integer> mInCurrentRoomIndexSet = new HashSet<>();
    //在其他房间下的设备index
    private Set<Integer> mInOtherRoomIndexSet = new HashSet<>();

    /**
     * With null data no index sets are built, and every query then returns empty or false until
     * setNewData supplies a list.
     */
    public RoomAssignDevicesNewAdapter(List<SHBaseDevice> data, String roomId) {
        super(R.layout.item_room_device_list, data);
        mCurrentRoomId = roomId;
        if (data != null) {
            initData(data);
        }
    }

    /**
     * Keeps the row's checkbox in step with the selection state the base class tracks; holder is
     * null when the row is not on screen.
     */
    @Override
    protected void setItemSelectedState(BaseViewHolder holder, int position, boolean isSelected) {
        if (holder != null) {
            CheckBox checkBox = holder.getView(R.id.iv_pick);
            checkBox.setChecked(isSelected);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        SmartHomeUtil.checkDeviceSimulatedIconWithClearTint(holder.getView(R.id.iv_icon));
        CheckBox checkBox = holder.getView(R.id.iv_pick);
        checkBox.setButtonDrawable(StyleHelper.createFourStateRoundIconDrawable());
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHBaseDevice item) {
        String deviceId = item.getDeviceId();
        // The room name drawn on the row is looked up from the cache on every bind; a device with
        // no room shows no room label.
        SHRoom shRoom = RoomCacheManager.getInstance().getRoomCacheHelper().getRoomByDeviceId(deviceId, false);
        String roomName = "";
        if (shRoom != null) {
            roomName = shRoom.getName();
        }
        ImageView ivDevice = helper.getView(R.id.iv_icon);
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), ivDevice);
        // Offline devices have both their name and room text drawn in the faded color
        // R.color.color_4D3C3C43.
        boolean isOnline = DeviceUtil.isDeviceOnline(item);
        helper.setChecked(R.id.iv_pick, isItemSelected(helper))
                .setVisible(R.id.iv_pick, true)
                .setText(R.id.tv_name, SmartHomeCommonUtil.getDeviceName(item))
                .setTextColor(R.id.tv_name, CommonUtil.getColor(isOnline ? R.color.color_3C3C43 : R.color.color_4D3C3C43))
                .setText(R.id.tv_room_name, roomName)
                .setTextColor(R.id.tv_room_name, CommonUtil.getColor(isOnline ? R.color.color_3C3C43 : R.color.color_4D3C3C43))
                .setVisible(R.id.tv_room_name, !TextUtils.isEmpty(roomName));
    }

    @Override
    public void setNewData(List<SHBaseDevice> data) {
        // The index sets are rebuilt so they describe the new list rather than the old one.
        super.setNewData(data);
        if (data != null) {
            initData(data);
        }
    }

    /**
     * Positions index the list as passed to initData and are not updated if items are inserted or
     * moved without setNewData.
     */
    public boolean isDeviceInOtherRoom(int position) {
        return mInOtherRoomIndexSet.contains(position);
    }

    /**
     * Returns the devices that started in the current room but are now unchecked. For example,
     * with three devices where indexes 0 and 2 started in the room and the checked indexes are {0,
     * 1}, only the id at index 2 is returned.
     */
    public Set<String> getRemoveFromCurrentRoomDeviceIds() {
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mInCurrentRoomIndexSet.contains(i) && !getCheckedIndexs().contains(i)) {
                ids.add(mData.get(i).getDeviceId());
            }
        }
        return ids;
    }

    /**
     * Both sets are cleared first, so calling this again replaces the earlier results instead of
     * merging with them.
     */
    private void initData(List<SHBaseDevice> data) {
        mInCurrentRoomIndexSet.clear();
        mInOtherRoomIndexSet.clear();
        for (int i = 0; i < data.size(); i++) {
            SHBaseDevice shBaseDevice = data.get(i);
            SHRoom shRoom = RoomCacheManager.getInstance().getRoomCacheHelper().getRoomByDeviceId(shBaseDevice.getDeviceId(), false);
            // Devices the room cache does not know are skipped, so they are neither pre-checked
            // nor marked as belonging to another room.
            if (shRoom == null) {
                continue;
            }
            // A device only counts as being in another room if that room is not the default room
            // and has a non-empty name, so devices in the default room appear unassigned.
            if (!inCurrentRoom(shRoom.getId()) && !shRoom.isDefault() && !TextUtils.isEmpty(shRoom.getName())) {
                //不在当前房间并且不是默认房间
                mInOtherRoomIndexSet.add(i);
            }
            if (inCurrentRoom(shRoom.getId())) {
                mInCurrentRoomIndexSet.add(i);
            }
        }
        // Devices already in the room start out checked, which gives
        // getRemoveFromCurrentRoomDeviceIds its starting state.
        initCheckedIndex(mInCurrentRoomIndexSet);
    }

    private boolean inCurrentRoom(String room) {
        return StringUtil.equals(mCurrentRoomId, room);
    }
}
