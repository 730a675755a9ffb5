/*
 * Shows each BandData row as just its name in item_band_setting, with the list supplied later
 * through setNewData.
 */
package cn.aldevia.service.band.view;

import android.widget.TextView;

import cn.aldevia.estate.api.models.bandapi.BandData;
import cn.aldevia.service.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BandSettingAdapter extends BaseQuickAdapter<BandData, BaseViewHolder> {
    /**
     * No initial list is passed; rows arrive through setNewData.
     */
    public BandSettingAdapter() {
        super(R.layout.item_band_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, BandData item) {
        helper.<TextView>getView(R.id.tv_item_band_list_setting_name).setText(item.name);
    }
}
