/*
 * Binds houses into popup rows showing each house name. It highlights the row whose ID equals the
 * currently selected house ID read from SmartCloudHelper.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.graphics.Color;

import cn.aldevia.lib.android.foundation.utils.XObjectUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper;

public class SmartCloudHomeHousePopupAdapter extends BaseQuickAdapter<HouseInfo, BaseViewHolder> {

    public SmartCloudHomeHousePopupAdapter() {
        super(R.layout.item_smart_cloud_home_popup);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseInfo item) {
        // Read again on every bind, so a new selection appears only when the rows are rebound.
        Long currentSelectHouseID = SmartCloudHelper.getInstance().getSmartCloudContext().getCurrentSelectHouseID();
        helper.setText(R.id.tv_name, item.getHouseName());
        // Compares the Long IDs through XObjectUtils.equals rather than ==, which for boxed Long
        // values would compare references.
        if (XObjectUtils.equals(item.getHouseId(), currentSelectHouseID)) {
            helper.setBackgroundColor(R.id.item_layout, Color.parseColor("#0DAACD00"));
            helper.setTextColor(R.id.tv_name, helper.itemView.getResources().getColor(R.color.colorPrimary));
        } else {
            // The unselected branch resets both background and color, so a recycled row does not
            // keep the highlight.
            helper.setBackgroundColor(R.id.item_layout, Color.TRANSPARENT);
            helper.setTextColor(R.id.tv_name, helper.itemView.getResources().getColor(R.color.color_333333));
        }
    }
}
