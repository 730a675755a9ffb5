/*
 * Renders each room as a card with a nested grid of its devices, and greys the room name when
 * every online device reports its power switch off. For each row, convert resolves the room's
 * device ids against the device cache and builds a nested RecyclerView with its own adapter. It
 * then reads cached device properties to choose the text color, and records that choice per
 * position in a static SparseBooleanArray.
 */
package cn.aldevia.smarthome_v2_android.ui.room.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.TranslateHelperView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RoomListNewAdapter extends BaseQuickAdapter<SHRoom, BaseViewHolder> {

    /**
     * Rooms with more devices than this show only the first MAX_SHOW_DEVICE_COUNT - 1 of them, in
     * a four-column grid.
     */
    private static final int MAX_SHOW_DEVICE_COUNT = 5;
    /**
     * 记录哪些房间中的设备是灰色。true即非灰色，false即灰色
     */
    private static SparseBooleanArray sRoomState;

    public RoomListNewAdapter(Context context, List<SHRoom> data) {
        super(R.layout.item_room, data);
        // The array is static and shared by all instances, and each constructor replaces it, so
        // states recorded by an earlier adapter are dropped.
        sRoomState = new SparseBooleanArray();
        setFooterView(TranslateHelperView.getView(context, -1, DisplayUtils.dip2px(100)));
    }

    @Override
    protected void convert(final BaseViewHolder helper, SHRoom item) {
        Collection<String> deviceIds = item.getDeviceIds();
        List<SHBaseDevice> devices = new ArrayList<>(deviceIds.size());
        // Ids the cache cannot resolve are skipped, so every count below covers only known
        // devices.
        for (String deviceId : deviceIds) {
            SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getUserDeviceById(deviceId);
            if (device != null) {
                devices.add(device);
            }
        }

        helper.setText(R.id.tv_room_name, item.getName())
                .setVisible(R.id.iv_more, true)
                .setGone(R.id.iv_more_device, devices.size() > MAX_SHOW_DEVICE_COUNT);
        RecyclerView rvRoomDevice = helper.getView(R.id.rv_room_device);
        RoomListDevicesNewAdapter roomListDevicesAdapter = new RoomListDevicesNewAdapter(
                devices.size() > MAX_SHOW_DEVICE_COUNT ? devices.subList(0, MAX_SHOW_DEVICE_COUNT - 1) : devices);
        rvRoomDevice.setLayoutManager(new GridLayoutManager(mContext, devices.size() > MAX_SHOW_DEVICE_COUNT ? 4 : 5));
        rvRoomDevice.setAdapter(roomListDevicesAdapter);
        rvRoomDevice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwards grid touches to the row view and returns its result, so the inner list
                // consumes an event only when the row does.
                return helper.itemView.onTouchEvent(event);
            }
        });

        int dateDeviceSum = 0;
        int validDateDeviceSum = 0;
        for (SHBaseDevice device : devices) {
            // Only online devices are counted; an online device without cached properties or
            // without a Boolean power_switch adds to the first count only, which keeps the room in
            // the normal color.
            if (DeviceUtil.isDeviceOnline(device)) {
                dateDeviceSum++;
                Map<String, SHDeviceAttribute> lampLightMap = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getSourcePropertiesMap(device.getDeviceId());
                if (lampLightMap != null) {
                    SHDeviceAttribute attribute = lampLightMap.get("power_switch");
                    if (attribute != null && attribute.getValue() instanceof Boolean) {
                        Boolean value = (Boolean) attribute.getValue();
                        if (value == null) {
                            continue;
                        }
                        if (!value) {
                            validDateDeviceSum++;
                        }
                    }
                }
            }
        }
        // Example: three online devices with two switched off gives 3 != 2, so the normal color;
        // two online devices both off gives 2 == 2, so grey. A room with devices but none online
        // is also grey (0 == 0), while a room with no resolved devices keeps the normal color.
        boolean isLight = dateDeviceSum != validDateDeviceSum || devices.isEmpty();
        sRoomState.put(helper.getAdapterPosition(), isLight);
        int textColor = isLight ? R.color.default_text_color : R.color.default_text_color_hint;
        helper.setTextColor(R.id.tv_room_name, CommonUtil.getColor(textColor));
        helper.setBackgroundRes(R.id.cl_content, R.drawable.smart_home_shape_bg_corner_white);
    }
}
