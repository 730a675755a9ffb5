/*
 * Shows houses as a single-selection list. Each row gets its address, a rented suffix when it
 * applies, and bold text plus a check mark when selected. The adapter tracks which row is selected
 * so that a new choice can clear the old one.
 */
package cn.aldevia.park.modules.house.view;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.aldevia.house.HouseBean;
import cn.aldevia.park.R;
import cn.aldevia.park.common.utils.HomePageCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HouseAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> {

    /**
     * Position of the selected row. It starts at 0, and convert updates it whenever it binds a
     * selected item.
     */
    private int mSelectedPosition = 0;

    public HouseAdapter(List<HouseBean> items) {
        super(HomePageCommonUtil.getLayoutId("LAYOUT_ITEM_HOUSE"), items);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBean item) {
        ConstraintLayout cl_container = helper.getView(R.id.cl_container);

        TextView tv_house_name = helper.getView(R.id.tv_house_name);
        if (item.isWholeRent()) {
            tv_house_name.setText(item.generateHouseAddress().concat("(已出租)"));
        } else {
            tv_house_name.setText(item.generateHouseAddress());
        }
        tv_house_name.setTypeface(Typeface.defaultFromStyle(item.isSelected() ? Typeface.BOLD : Typeface.NORMAL));

        cl_container.setSelected(item.isSelected());
        helper.setVisible(R.id.iv_select, item.isSelected());

        if (item.isSelected()) {
            mSelectedPosition = helper.getAdapterPosition();
        }
    }

    /**
     * Clears the flag on the old row, sets it on the new one, refreshes both rows, then records
     * the new position; the null checks skip an item that getItem returns as null. Example: moving
     * from 2 to 5 redraws rows 2 and 5.
     */
    public void setSelected(int position) {
        HouseBean oldSelectedItem = getItem(mSelectedPosition);
        HouseBean newSelectedItem = getItem(position);

        if (null != oldSelectedItem) {
            oldSelectedItem.setSelected(false);
        }

        if (null != newSelectedItem) {
            newSelectedItem.setSelected(true);
        }

        notifyItemChanged(mSelectedPosition);
        notifyItemChanged(position);

        mSelectedPosition = position;
    }

}
