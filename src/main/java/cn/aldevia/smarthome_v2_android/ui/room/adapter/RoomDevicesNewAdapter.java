/*
 * Deprecated device-picker adapter for a room that fills its state while rows are bound. Each bind
 * looks up the device's room in the cache, marks positions that belong to another non-default
 * room, and checks and locks rows already in the current room. Callers toggle the other rows
 * through addCheckedIndex and removeCheckedIndex, which redraw the whole list. The index sets only
 * fill as rows are bound, so they cover only positions that have been displayed.
 */
package cn.aldevia.smarthome_v2_android.ui.room.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.cache.room.RoomCacheHelper;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 房间设备排列的adapter
 */
@Deprecated
public class RoomDevicesNewAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<SHBaseDevice, BaseViewHolder> {
    private String mCurrentRoomId;
    /**
     * Holds the user's picks plus every bound current-room position; entries are not removed when
     * a row is rebound.
     */
    private Set<Integer> mCheckedIndexSet = new HashSet<>();
    /**
     * Filled in convert from the bound position; entries are only ever added.
     */
    private Set<Integer> mInOtherRoomIndexSet = new HashSet<>();

    public RoomDevicesNewAdapter(List<SHBaseDevice> data, String roomId) {
        super(R.layout.item_room_device_list, data);
        mCurrentRoomId = roomId;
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
        // Both index sets are keyed by this adapter position, so moving items shifts the meaning
        // of stored entries.
        int adapterPosition = helper.getAdapterPosition();
        RoomCacheHelper roomCacheHelper = RoomCacheManager.getInstance().getRoomCacheHelper();
        SHRoom shRoom = roomCacheHelper.getRoomByDeviceId(deviceId, false);
        boolean defaultRoom = false;
        String roomId = null;
        String roomName = "";
        if (shRoom != null) {
            defaultRoom = shRoom.isDefault();
            roomId = shRoom.getId();
            roomName = shRoom.getName();
        }
        // A device with no cached room has a null roomId and so does not count as being in the
        // current room, assuming mCurrentRoomId is not null.
        boolean inCurrentRoom = StringUtil.equals(mCurrentRoomId, roomId);
        if (!inCurrentRoom && !defaultRoom && !TextUtils.isEmpty(roomName)) {
            //不在当前房间并且不是默认房间
            mInOtherRoomIndexSet.add(adapterPosition);
        }
        ImageView ivDevice = helper.getView(R.id.iv_icon);
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), ivDevice);
        // Rows already in the current room are disabled, so they cannot be clicked or unchecked
        // from the UI.
        helper.getView(R.id.iv_pick).setEnabled(!inCurrentRoom);
        helper.itemView.setEnabled(!inCurrentRoom);
        // Current-room rows are drawn checked whether or not their position is in the set yet.
        helper.setChecked(R.id.iv_pick, mCheckedIndexSet.contains(adapterPosition) || inCurrentRoom)
                .setVisible(R.id.iv_pick, true)
                .setText(R.id.tv_name, SmartHomeCommonUtil.getDeviceName(item))
                .setText(R.id.tv_room_name, roomName)
                .setVisible(R.id.tv_room_name, !TextUtils.isEmpty(roomName));

        // Recording current-room positions here means getCheckedIndexSet reports them as selected
        // once their rows have been bound.
        if (inCurrentRoom) {
            //是原先就在这个房间下的设备，需要记录下
            if (!mCheckedIndexSet.contains(adapterPosition)) {
                mCheckedIndexSet.add(adapterPosition);
            }
        }
    }

    public boolean isDeviceInOtherRoom(int position) {
        return mInOtherRoomIndexSet.contains(position);
    }

    /**
     * Returns the live set, not a copy, so changes the caller makes affect this adapter's checked
     * state.
     */
    public Set<Integer> getCheckedIndexSet() {
        return mCheckedIndexSet;
    }

    public boolean isChecked(int position) {
        return mCheckedIndexSet.contains(position);
    }

    /**
     * Both toggles redraw the whole list, which also runs convert again for each visible row.
     */
    public void addCheckedIndex(int index) {
        mCheckedIndexSet.add(index);
        notifyDataSetChanged();
    }

    public void removeCheckedIndex(int index) {
        mCheckedIndexSet.remove(index);
        notifyDataSetChanged();
    }
}
