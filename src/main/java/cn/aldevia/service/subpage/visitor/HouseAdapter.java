/*
 * Shows one row per house and keeps a single row marked as selected. convert draws each row from
 * the bean's own selected flag (bold name, selected container, visible check icon), adds a rented
 * marker to houses rented whole, and records the position of any selected row it binds.
 * setSelected then moves the flag from that recorded position to the tapped one and redraws both
 * rows.
 */
package cn.aldevia.service.subpage.visitor;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.aldevia.house.HouseBean;
import cn.aldevia.service.R;
import cn.aldevia.service.util.ServicePageCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 类描述: 选择楼宇房屋
 */

public class HouseAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> {

    /**
     * Position last known to hold the selection. It starts at 0, so the first setSelected clears
     * row 0's flag even if that row was never selected, which is harmless.
     */
    private int mSelectedPosition = 0;

    public HouseAdapter(List<HouseBean> List) {
        super(ServicePageCommonUtil.getLayoutId("LAYOUT_ITEM_HOUSE"), List);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBean item) {
        ConstraintLayout mClContainer = helper.getView(R.id.cl_container);
        TextView mTvHouseName = helper.getView(R.id.tv_house_name);
        if (item.isWholeRent()) {
            mTvHouseName.setText(item.generateHouseAddress().concat("(已出租)"));
        } else {
            mTvHouseName.setText(item.generateHouseAddress());
        }
        mTvHouseName.setTypeface(Typeface.defaultFromStyle(item.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        // 条目会被复用，选中状态需每次根据数据重新设置，否则ui会显示错乱
        mClContainer.setSelected(item.isSelected());
        helper.setVisible(R.id.iv_select, item.isSelected());
        if (item.isSelected()) {
            // Rows are bound lazily, so this holds the selected row only once that row has been
            // bound.
            mSelectedPosition = helper.getAdapterPosition();
        }
    }

    public void setSelected(int position) {
        HouseBean oldSelected = getItem(mSelectedPosition);
        HouseBean newSelected = getItem(position);
        // The null checks cover positions for which getItem yields no item.
        if (oldSelected != null) {
            oldSelected.setSelected(false);
        }
        if (newSelected != null) {
            newSelected.setSelected(true);
        }
        // Both rows are notified so that convert redraws the old row as unselected and the new row
        // as selected. If the positions are equal, the same row is simply notified twice.
        notifyItemChanged(mSelectedPosition);
        notifyItemChanged(position);
        mSelectedPosition = position;
    }
}
