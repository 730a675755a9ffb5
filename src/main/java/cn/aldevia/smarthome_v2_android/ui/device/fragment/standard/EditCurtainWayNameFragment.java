/*
 * Rename screen for the two curtain tracks: newInstance puts the device id into the arguments
 * under DEVICE_ID, and the base edit fragment is given a title and the outer and inner track
 * property ids, the same pair the curtain panel reads names for.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.os.Bundle;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;

public class EditCurtainWayNameFragment extends AbsEditWayNameFragment {
    public static EditCurtainWayNameFragment newInstance(String deviceId) {
        EditCurtainWayNameFragment fragment = new EditCurtainWayNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_ID", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return CommonUtil.getString(R.string.device_way_rename);
    }

    @Override
    protected PropertyInfo getPropertyInfo() {
        String[] propertyIds = new String[]{"OuterCurtainOperation",
                "InnerCurtainOperation"};

        return new PropertyInfo(propertyIds);
    }
}
