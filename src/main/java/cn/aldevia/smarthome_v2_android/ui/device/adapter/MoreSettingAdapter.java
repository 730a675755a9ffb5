/*
 * Shows a list of settings rows, each with an optional icon, a name, a value and a trailing arrow
 * on editable items. The list is passed in at construction. convert resets every part of the row
 * on each bind because rows are recycled, and a view left untouched would keep the previous item's
 * icon or arrow.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.MoreSetting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoreSettingAdapter extends BaseQuickAdapter<MoreSetting, BaseViewHolder> {

    public MoreSettingAdapter(List<MoreSetting> data) {
        super(R.layout.item_more_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreSetting item) {
        ImageView icon = helper.getView(R.id.iv_setting_icon);
        TextView name = helper.getView(R.id.tv_setting_name);
        TextView value = helper.getView(R.id.tv_setting_value);
        // A resIcon of 0 means no icon. The icon is shown again when a recycled row has one.
        if (item.resIcon != 0) {
            icon.setImageResource(item.resIcon);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        name.setText(item.settingName);
        // The arrow is added for editable settings and cleared for the others.
        if (item.editable) {
            // The arrow is the right compound drawable of the value text, so it sits after the
            // value without needing a separate view.
            value.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_right_normal), null);
        } else {
            value.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        value.setText(item.settingValue);
    }
}
