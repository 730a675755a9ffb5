/*
 * Binds each Monitor to an item_monitor row, showing its name, a text colour chosen by online
 * state, and a status view whose visibility follows the same state.
 */
package cn.aldevia.service.monitor.view;

import cn.aldevia.service.R;
import cn.aldevia.service.monitor.model.Monitor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MonitorAdapter extends BaseQuickAdapter<Monitor, BaseViewHolder> {

    public MonitorAdapter(List<Monitor> data) {
        super(R.layout.item_monitor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Monitor item) {
        // Online monitors use color_666666 and offline ones use color_999999, and isOnline is
        // passed to setGone for the status view.
        helper.setText(R.id.tv_monitor_name, item.getName())
                .setTextColor(R.id.tv_monitor_name, item.isOnline() ? mContext.getResources().getColor(R.color.color_666666) : mContext.getResources().getColor(R.color.color_999999))
                .setGone(R.id.tv_monitor_status, item.isOnline());
    }
}
