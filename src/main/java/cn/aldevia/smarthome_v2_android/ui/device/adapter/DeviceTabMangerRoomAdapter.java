/*
 * Lists rooms in the item-manager list labelled by each room's name; unlike the function list it
 * overrides no icon and passes false.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.ui.common.adapter.AbsItemManagerAdapter;

public class DeviceTabMangerRoomAdapter extends AbsItemManagerAdapter<SHRoom> {
    public DeviceTabMangerRoomAdapter() {
        super(false);
    }

    @Override
    protected String getItemName(SHRoom self) {
        return self.getName();
    }
}
