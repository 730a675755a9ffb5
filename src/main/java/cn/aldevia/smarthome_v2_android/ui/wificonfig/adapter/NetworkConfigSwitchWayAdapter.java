/*
 * Backs the way picker's list. Each row shows an item's name and a round checkbox that mirrors
 * whether the row is selected. The base adapter tracks the selection in single-select mode. This
 * class only draws that state, in convert when a row is bound and in setItemSelectedState.
 */
package cn.aldevia.smarthome_v2_android.ui.wificonfig.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.ui.wificonfig.model.NetworkConfigItem;

import com.chad.library.adapter.base.BaseViewHolder;

public class NetworkConfigSwitchWayAdapter extends BaseMultiItemSelectQuickAdapter<NetworkConfigItem, BaseViewHolder> {
    public NetworkConfigSwitchWayAdapter() {
        // Starts with no data; the fragment supplies the items later through setNewData.
        super(R.layout.item_network_config_switch_way, null);
        setEnabledSingleSelected(true);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_network_config_switch_way);
        checkBox.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable());
        // Selection is driven by the item click, not by the checkbox itself
        checkBox.setClickable(false);
        return baseViewHolder;
    }

    @Override
    protected void setItemSelectedState(BaseViewHolder holder, int position, boolean isSelected) {
        CheckBox checkBox = holder.getView(R.id.cb_network_config_switch_way);
        checkBox.setChecked(isSelected);
    }

    @Override
    protected void convert(BaseViewHolder holder, NetworkConfigItem item) {
        CheckBox checkBox = holder.getView(R.id.cb_network_config_switch_way);
        TextView tvItemName = holder.getView(R.id.tv_network_config_switch_way);
        tvItemName.setText(item.getItemName());
        // Reads the selection by data position, derived from the holder's adapter position, so
        // recycled rows show the right state.
        checkBox.setChecked(isItemSelected(getRealDataItemPosition(holder.getAdapterPosition())));
    }

}
