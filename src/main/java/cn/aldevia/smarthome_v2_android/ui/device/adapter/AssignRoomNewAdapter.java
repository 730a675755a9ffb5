/*
 * Room list for assigning a device, with two row types: type 0 rows show the wrapped room's name,
 * and every other type shows the add-room text in the same tv_name view.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.room.SHAssignRoom;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AssignRoomNewAdapter extends BaseMultiItemQuickAdapter<SHAssignRoom, BaseViewHolder> {


    public AssignRoomNewAdapter() {
        // Data starts as null; the type-to-layout pairs registered next decide which layout each
        // SHAssignRoom gets from its getItemType.
        super(null);
        addItemType(0, R.layout.item_assign_device_to_room);
        addItemType(1, R.layout.item_assign_room_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, SHAssignRoom item) {

        if (item.getItemType() == 0) {
            TextView tvRoom = helper.getView(R.id.tv_name);
            tvRoom.setText(item.getShRoom().getName());
        } else {
            TextView tvAddRoom = helper.getView(R.id.tv_name);
            tvAddRoom.setText(R.string.add_room);
        }

    }
}
