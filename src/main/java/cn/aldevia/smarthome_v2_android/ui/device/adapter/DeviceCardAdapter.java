/*
 * Binds base devices to the shared device card adapter. It passes null for the second argument,
 * and room names are not colored unless the caller asks for it.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.content.Context;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.util.List;

public class DeviceCardAdapter extends CommonDeviceCardAdapter<SHBaseDevice> {
    public DeviceCardAdapter(Context context,List<SHBaseDevice> list) {
        this(context, list, false);
    }

    public DeviceCardAdapter(Context context,List<SHBaseDevice> list, boolean isColorRoomName) {
        super(context, null, list, isColorRoomName);
    }
}
