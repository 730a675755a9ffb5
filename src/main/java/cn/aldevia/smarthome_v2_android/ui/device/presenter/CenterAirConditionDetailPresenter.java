/*
 * Central air-conditioner detail presenter that replaces the wind-direction options with a fixed
 * two-choice list. Every other property is delegated to the base presenter, which builds its
 * options from the device's enumerations.
 */
package cn.aldevia.smarthome_v2_android.ui.device.presenter;

import android.text.TextUtils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.contract.NativeDeviceDetailContact;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;

import java.util.ArrayList;
import java.util.List;

public class CenterAirConditionDetailPresenter extends NativeDeviceDetailPresenter {
    // 风向：0表示垂直扫风，1表示水平扫风
    public static final String TYPE_WIND_ORIENTATION = "WindDirection";

    public CenterAirConditionDetailPresenter(NativeDeviceDetailContact.View view) {
        super(view);
    }

    @Override
    public List<ControlItem> getControlItem(String property, String type) {
        // The type argument is ignored for this property. Value 0 is vertical sweep and 1 is
        // horizontal, and both options are marked single.
        if (TextUtils.equals(property, TYPE_WIND_ORIENTATION)) {
            List<ControlItem> controlItemList = new ArrayList<>();

            ControlItem controlItemVertical = new ControlItem(TYPE_WIND_ORIENTATION, 0, R.drawable.icon_control_sweep_vertical, "上下");
            ControlItem controlItemHorizontal = new ControlItem(TYPE_WIND_ORIENTATION, 1, R.drawable.icon_control_sweep_horizontal, "左右");
            controlItemVertical.setSingle(true);
            controlItemHorizontal.setSingle(true);

            controlItemList.add(controlItemVertical);
            controlItemList.add(controlItemHorizontal);

            return controlItemList;
        }
        return super.getControlItem(property, type);
    }

    @Override
    public int getControlItemPosition(List<ControlItem> controlItemList, int value) {
        // Returns the index of the first item whose enum value matches, or -1 if none does. For
        // example, with values [0, 1], a value of 2 gives -1.
        for (int i = 0; i < controlItemList.size(); i++) {
            if (controlItemList.get(i).getEnumValue() == value) {
                return i;
            }
        }
        return -1;
    }
}
