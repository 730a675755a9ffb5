/*
 * Binds weather setting rows, each with a name and a remark. The remark text gets a right arrow
 * only when the item reports hasNext.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SettingItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WeatherSettingAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {

    public WeatherSettingAdapter() {
        super(R.layout.item_weather_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingItem item) {
        helper.setText(R.id.tv_item_setting_name, item.getItemName())
                .setText(R.id.tv_item_setting_remark, item.getItemRemark());

        TextView tv = helper.getView(R.id.tv_item_setting_remark);
        if (item.hasNext()) {
            Drawable right = mContext.getResources().getDrawable(R.drawable.icon_right_normal);
            // setCompoundDrawables draws nothing without bounds, so they are taken from the
            // drawable's minimum size.
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tv.setCompoundDrawables(null, null, right, null);
        } else {
            // Clearing is required because holders are recycled; a row without a next step could
            // otherwise keep an earlier row's arrow.
            tv.setCompoundDrawables(null, null, null, null);
        }
    }

}
