/*
 * Shows rooms as checkable chips for choosing where a device is installed, with single selection
 * turned on in the constructor. convert sets the chip's checked state, background and text color
 * from isItemSelected. setItemSelectedState applies the same styling from an explicit flag and
 * does nothing for a null holder. Both methods must use the same styling rules, or a chip would
 * look different after a rebind than after a selection change.
 */
package cn.aldevia.smarthome_v2_android.ui.assistant.adapter;

import android.widget.CheckBox;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 选择设备安装房间 adapter
 */
public class AssistantInstallRoomAdapter extends BaseMultiItemSelectQuickAdapter<SHRoom, BaseViewHolder> {

    public AssistantInstallRoomAdapter(){
        super(R.layout.item_device_type,null);
        setEnabledSingleSelected(true);
    }

    @Override
    protected void setItemSelectedState(BaseViewHolder helper, int position, boolean selected) {
        if (helper != null) {
            CheckBox tvType = helper.getView(R.id.tv_type);
            tvType.setChecked(selected);
            tvType.setBackgroundResource(selected ? R.drawable.shape_item_device_type_picked : R.drawable.shape_item_device_type_normal);
            // The selected text color is looked up by the key "RES_COLOR_FILTER_DEVICE_TEXT"
            // through SmartHomeUtil. Unselected chips use a fixed grey.
            tvType.setTextColor(mContext.getResources().getColor(selected ? SmartHomeUtil.getDrawableResId("RES_COLOR_FILTER_DEVICE_TEXT") : R.color.color_333333));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SHRoom item) {
        boolean isPicked = isItemSelected(helper);
        CheckBox tvDevice = helper.getView(R.id.tv_type);
        tvDevice.setChecked(isPicked);
        tvDevice.setBackgroundResource(isPicked ? R.drawable.shape_item_device_type_picked : R.drawable.shape_item_device_type_normal);
        tvDevice.setTextColor(mContext.getResources().getColor(isPicked ? SmartHomeUtil.getDrawableResId("RES_COLOR_FILTER_DEVICE_TEXT") : R.color.color_333333));
        tvDevice.setText(item.getName());
        // The CheckBox is made non-clickable and non-focusable so taps go to the item row, which
        // leaves checking to the adapter's selection logic instead of the widget.
        tvDevice.setClickable(false);
        tvDevice.setFocusable(false);
    }
}
