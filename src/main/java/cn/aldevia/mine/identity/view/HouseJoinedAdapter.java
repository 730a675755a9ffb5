/*
 * Binds the user's houses to a list, one item_house_joined row per HouseBean, showing the house's
 * full name. The data is later replaced wholesale by the success activity.
 */
package cn.aldevia.mine.identity.view;

import cn.aldevia.house.HouseBean;
import cn.aldevia.mine.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HouseJoinedAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> {

    public HouseJoinedAdapter(List<HouseBean> houseBeans) {
        super(R.layout.item_house_joined,houseBeans );
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBean item) {
        // Only the full name is bound, so changes to other HouseBean fields do not affect the row.
        helper.setText(R.id.tv_house_name,item.getHouseFullName());

    }
}
