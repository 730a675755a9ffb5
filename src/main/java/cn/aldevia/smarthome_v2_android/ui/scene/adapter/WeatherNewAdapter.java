/*
 * Lists weather options as single text rows showing each option's name with a right arrow.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.scene.model.WeatherIcon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WeatherNewAdapter extends BaseQuickAdapter<WeatherIcon, BaseViewHolder> {

    public WeatherNewAdapter() {
        super(R.layout.item_weather_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherIcon item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // The arrow goes in the end slot at its intrinsic size, so it sits on the right in
        // left-to-right layouts.
        tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_right_normal, 0);
        tvContent.setText(item.nameRes);
    }

}
