/*
 * Binds each room to a management row showing its name and a device count, formatted through
 * R.string.room_manage_device_count from the size of the room's device id collection, counting
 * every id without checking the device cache.
 */
package cn.aldevia.smarthome_v2_android.ui.room.adapter;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RoomManageAdapter extends BaseQuickAdapter<SHRoom, BaseViewHolder> {
    public RoomManageAdapter() {
        super(R.layout.item_room_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, SHRoom item) {
        helper.setText(R.id.tv_room_name, item.getName())
                .setText(R.id.tv_device_count, CommonUtil.getString(R.string.room_manage_device_count, item.getDeviceIds().size()));
    }
}
