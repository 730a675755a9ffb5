/*
 * Shows weather configuration entries as rows with a name and a checkbox. The multi-select base
 * class keeps track of which rows are selected, and this adapter copies that state onto each row's
 * checkbox, both when the selection changes and whenever a row is bound.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.adapter.bean.WeatherConfig;

import java.util.ArrayList;

public class SmartCloudHomeWeatherConfigAdapter extends BaseMultiItemSelectQuickAdapter<WeatherConfig, SmartCloudHomeWeatherConfigAdapter.ViewHolder> {

    public SmartCloudHomeWeatherConfigAdapter() {
        super(R.layout.item_home_weather_config, new ArrayList<>());
    }

    @Override
    protected void setItemSelectedState(BaseViewHolder holder, int pos, boolean selected) {
        // A null holder is skipped. The stored selection still reaches that row's checkbox the
        // next time convert binds it.
        if (holder != null) {
            CheckBox cbSelectWeather = holder.getView(R.id.cb_select_weather);
            cbSelectWeather.setChecked(selected);
        }
    }

    @Override
    protected void convert(ViewHolder holder, WeatherConfig item) {
        // The checkbox state is set again on every bind because holders are recycled; otherwise a
        // reused row would keep the tick of the item it showed before.
        holder.cbSelectWeather.setChecked(isItemSelected(holder));
        holder.setText(R.id.tv_name, item.getName());
    }

    class ViewHolder extends BaseViewHolder {
        CheckBox cbSelectWeather;

        public ViewHolder(View itemView) {
            super(itemView);
            cbSelectWeather = itemView.findViewById(R.id.cb_select_weather);
            // The four-state round icon replaces the checkbox's default button once, when the
            // holder is created, rather than on each bind.
            cbSelectWeather.setButtonDrawable(StyleHelper.createFourStateRoundIconDrawable());
        }
    }
}
