/*
 * Rename screen for the buttons of a one-, two- or three-way switch. newInstance stores the device
 * id under DEVICE_ID, initView wraps the base class's device in a SmartSwitch, and getPropertyInfo
 * picks from the switch type which button properties can be renamed.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.os.Bundle;
import android.view.View;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.SmartSwitch;

import java.util.ArrayList;
import java.util.List;

public class EditSwitchWayNameFragment extends AbsEditWayNameFragment {
    public static EditSwitchWayNameFragment newInstance(String deviceId) {
        EditSwitchWayNameFragment fragment = new EditSwitchWayNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_ID", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null until initView runs; getPropertyInfo dereferences it without a check.
     */
    private SmartSwitch mSmartSwitch;

    @Override
    protected String getTitle() {
        return CommonUtil.getString(R.string.device_button_rename);
    }

    @Override
    protected PropertyInfo getPropertyInfo() {
        List<String> properties = new ArrayList<>();
        properties.add(SmartSwitch.PROPERTY_FIRST_SWITCH);
        // The first button is always listed; TYPE_TWO_SWITCH adds the second, TYPE_THREE_SWITCH
        // adds the second and third, and any other type keeps just the first.
        switch (mSmartSwitch.getSwitchType()) {
            case "TYPE_TWO_SWITCH":
                properties.add(SmartSwitch.PROPERTY_SECOND_SWITCH);
                break;
            case "TYPE_THREE_SWITCH":
                properties.add(SmartSwitch.PROPERTY_SECOND_SWITCH);
                properties.add(SmartSwitch.PROPERTY_THIRD_SWITCH);
                break;
        }
        String[] propertyIds = properties.toArray(new String[0]);

        return new PropertyInfo(propertyIds);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Set before the base initView so that any call to getPropertyInfo made from there finds a
        // model.
        mSmartSwitch = new SmartSwitch(mDevice);
        super.initView(view, savedInstanceState);
    }
}
