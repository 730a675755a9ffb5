/*
 * Renders one house entry in the folding selection list by binding a single name TextView from its
 * layout and filling it with the entry's name on each visit.
 */
package cn.aldevia.mine.house.view;

import android.view.View;
import android.widget.TextView;

import cn.aldevia.mine.R;
import cn.aldevia.mine.house.model.BusinessContactEntity;

import francis.ciruy.com.infinitefoldingview.controller.viewController.ContactViewController;

public class BusinessHouseContentViewController extends ContactViewController<BusinessContactEntity> {
    protected TextView tvName;

    @Override
    public void visit(BusinessContactEntity data) {
        // The base visit runs first, and tvName must already have been bound by findViewById
        // because it is used without a null check.
        super.visit(data);
        tvName.setText(data.getName());

    }

    @Override
    protected void findViewById(View v) {
        tvName=(TextView) v.findViewById(R.id.tv_name);
    }

    @Override
    public int layout() {
        return R.layout.layout_business_select_house_content;
    }
}
