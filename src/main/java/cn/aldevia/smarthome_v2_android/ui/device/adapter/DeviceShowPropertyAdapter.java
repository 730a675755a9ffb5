/*
 * Shows each device property as three text fields: value, unit and display name. The layout used
 * is `item_device_show_property`.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.DeviceShowProperty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DeviceShowPropertyAdapter extends BaseQuickAdapter<DeviceShowProperty, BaseViewHolder> {


    public DeviceShowPropertyAdapter() {
        super(R.layout.item_device_show_property);

    }


    @Override
    protected void convert(BaseViewHolder helper, DeviceShowProperty item) {

        // The values are set as the item gives them, with no formatting or unit conversion.
        helper.setText(R.id.tv_value,item.getValue()).
                setText(R.id.tv_unit,item.getUnit()).setText(R.id.tv_name,
                item.getShowName());
    }

}
