/*
 * Lists ControlItem entries in the item-manager list, labelled by each item's description with its
 * icon resource, in bold text.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import cn.aldevia.smarthome_v2_android.ui.common.adapter.AbsItemManagerAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;

public class DeviceTabMangerFuncAdapter extends AbsItemManagerAdapter<ControlItem> {

    public DeviceTabMangerFuncAdapter() {
        super(true);
        setTextBoldStyle(true);
    }

    @Override
    protected String getItemName(ControlItem self) {
        return self.getEnumDesc();
    }

    @Override
    protected int getItemIcon(ControlItem self) {
        return self.getIconResId();
    }
}
