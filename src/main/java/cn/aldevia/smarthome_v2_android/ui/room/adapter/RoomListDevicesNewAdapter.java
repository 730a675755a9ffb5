/*
 * Shows the devices of a room as a row of product icons, each with a checked indicator that
 * reflects whether the device is online. Rows have no click or selection state of their own.
 */
package cn.aldevia.smarthome_v2_android.ui.room.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 房间内设备列表
 */

public class RoomListDevicesNewAdapter extends BaseQuickAdapter<SHBaseDevice, BaseViewHolder> {
    public RoomListDevicesNewAdapter(List<SHBaseDevice> data) {
        super(R.layout.item_room_device, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Runs once per holder, before any image is loaded into the icon view.
        SmartHomeUtil.checkDeviceSimulatedIconWithClearTint(holder.getView(R.id.iv_room_device));
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHBaseDevice item) {
        ImageView ivDeviceIcon = helper.getView(R.id.iv_room_device);
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), ivDeviceIcon);
        // The online state is shown through the checked state of R.id.iv_online rather than
        // through text.
        helper.setChecked(R.id.iv_online, DeviceUtil.isDeviceOnline(item));
    }
}
