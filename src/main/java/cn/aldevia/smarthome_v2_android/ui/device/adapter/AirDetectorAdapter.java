/*
 * Binds air-quality readings to rows: name, value, unit and valuation texts. Value, unit and level
 * take the theme's error colour when the item is flagged as a warning, and the item's own colour
 * resource otherwise.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.text.TextUtils;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.AirDetectorItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AirDetectorAdapter extends BaseQuickAdapter<AirDetectorItem, BaseViewHolder> {


    public AirDetectorAdapter() {
        super(R.layout.item_air_detector);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirDetectorItem item) {
        int color;
        if (item.isWarning()){
            color = StyleHelper.getInstance().getColor(StyleHelper.COLOR_ERROR);
        }else {
            color = CommonUtil.getColor(item.getColorRes());
        }

        // Both valuation views pass the level's non-emptiness to setGone, so they appear together
        // when a level exists and are removed from layout together when it is null or empty.
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_value,item.getValue())
                .setText(R.id.tv_unit,item.getUnit())
                .setText(R.id.tv_valuation_name,item.getValuationName())
                .setText(R.id.tv_valuation_level,item.getValuationLevel())
                .setTextColor(R.id.tv_value,color)
                .setTextColor(R.id.tv_unit,color)
                .setTextColor(R.id.tv_valuation_level,color)
                .setGone(R.id.tv_valuation_name,!TextUtils.isEmpty(item.getValuationLevel()))
                .setGone(R.id.tv_valuation_level,!TextUtils.isEmpty(item.getValuationLevel()));
    }
}
