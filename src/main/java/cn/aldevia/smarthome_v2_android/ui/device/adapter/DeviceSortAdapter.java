/*
 * Shows sort options in which exactly one is selected after any tap. The selection is stored on
 * the `DeviceSort` items, and the text view's selected state reflects it on each bind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.view.View;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.DeviceSort;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DeviceSortAdapter extends BaseQuickAdapter<DeviceSort, BaseViewHolder> {

    public DeviceSortAdapter() {
        super(R.layout.item_device_sort);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DeviceSort item) {

        helper.setText(R.id.tv_device_sort, item.getName());
        TextView view = helper.getView(R.id.tv_device_sort);
        view.setSelected(item.isSelected());
        // The selection is changed before the listener set on the base adapter is told. The
        // listener gets the layout position, so it already sees the new selection.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedItem(item);
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(DeviceSortAdapter.this, v, helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * All items are cleared first, then the tapped item is selected. The whole list is redrawn so
     * the previously selected cell is also updated.
     */
    private void setSelectedItem(DeviceSort item) {
        for (DeviceSort datum : getData()) {
            datum.setSelected(false);
        }
        item.setSelected(true);
        notifyDataSetChanged();
    }
}
