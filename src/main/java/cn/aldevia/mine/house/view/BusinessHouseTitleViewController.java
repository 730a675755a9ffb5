/*
 * Renders a heading row of the folding house list. It binds a name view and a next marker from its
 * layout, shows the entry's name, and hides the marker for entries flagged isFirst.
 */
package cn.aldevia.mine.house.view;

import android.view.View;
import android.widget.TextView;

import cn.aldevia.mine.R;
import cn.aldevia.mine.house.model.BusinessContactEntity;

import francis.ciruy.com.infinitefoldingview.controller.viewController.ContactViewController;

public class BusinessHouseTitleViewController extends ContactViewController<BusinessContactEntity> {
    protected TextView tvName;
    protected TextView tvNext;

    @Override
    public void visit(BusinessContactEntity data) {
        super.visit(data);
        tvName.setText(data.getName());
        //判断是不是最顶级父类
        tvNext.setVisibility(data.isFirst?View.GONE:View.VISIBLE);

    }

    @Override
    protected void findViewById(View v) {
        // Both views must exist in layout_business_select_house_title, because visit uses them
        // without null checks.
        tvName=(TextView) v.findViewById(R.id.tv_name);
        tvNext=(TextView) v.findViewById(R.id.tv_next);
    }

    @Override
    public int layout() {
        return R.layout.layout_business_select_house_title;
    }
}
