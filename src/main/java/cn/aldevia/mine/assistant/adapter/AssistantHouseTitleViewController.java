/*
 * Binds a title row of the house tree: the entity's name, plus a second label shown on every title
 * except the one flagged isFirst.
 */
package cn.aldevia.mine.assistant.adapter;

import android.view.View;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.mine.R;
import cn.aldevia.mine.house.model.BusinessContactEntity;

import francis.ciruy.com.infinitefoldingview.controller.viewController.ContactViewController;

public class AssistantHouseTitleViewController extends ContactViewController<BusinessContactEntity> {
    protected TextView tvName;
    protected TextView tvNext;

    @Override
    public int layout() {
        return R.layout.layout_business_select_house_title;
    }

    @Override
    public void visit(BusinessContactEntity entity) {
        super.visit(entity);
        tvName.setText(entity.getName());
        tvNext.setVisibility(entity.isFirst ? View.GONE : View.VISIBLE);
    }


    /**
     * Both labels get the style's original colour once, when the views are looked up, not on each
     * visit.
     */
    @Override
    protected void findViewById(View v) {
        tvName = (TextView) v.findViewById(R.id.tv_name);
        tvNext = (TextView) v.findViewById(R.id.tv_next);
        tvName.setTextColor(StyleHelper.getInstance().getOriginalColor());
        tvNext.setTextColor(StyleHelper.getInstance().getOriginalColor());
    }
}
