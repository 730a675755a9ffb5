/*
 * Binds each Hotline into the item_business_hotline row layout by writing its addr and tel strings
 * into two TextViews. HotlineFragment owns the list data and the click handling.
 */
package cn.aldevia.service.subpage.hotline;

import android.widget.TextView;

import cn.aldevia.service.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotlineAdapter extends BaseQuickAdapter<Hotline, BaseViewHolder> {

    public HotlineAdapter(){
        super(R.layout.item_business_hotline);
    }

    @Override
    protected void convert(BaseViewHolder helper, Hotline item) {
        TextView tvAddr = helper.getView(R.id.tv_item_hotline_addr);
        TextView tvNumber = helper.getView(R.id.tv_item_hotline_number);
        tvAddr.setText(item.addr);
        tvNumber.setText(item.tel);
    }
}
