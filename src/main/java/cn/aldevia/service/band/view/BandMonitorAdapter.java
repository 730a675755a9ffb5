/*
 * Renders one band monitor row. When name is empty, the mac is shown instead. An online device
 * gets dark text and the more icon. An offline device gets grey text and the status label instead
 * of the icon.
 */
package cn.aldevia.service.band.view;

import cn.aldevia.estate.api.models.bandapi.BandMonitor;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.service.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BandMonitorAdapter extends BaseQuickAdapter<BandMonitor, BaseViewHolder> {


    public BandMonitorAdapter(List<BandMonitor> data) {
        super(R.layout.item_band_monitor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BandMonitor item) {
        // Fallback for devices with no name: the mac is displayed in its place.
        String name = StringUtil.isEmpty(item.name) ? item.mac : item.name;
        helper.setTextColor(R.id.tv_monitor_name,
                item.isOnline ? mContext.getResources().getColor(R.color.color_222222) : mContext.getResources().getColor(R.color.color_999999))
                .setVisible(R.id.tv_monitor_status, !item.isOnline)
                .setVisible(R.id.iv_more, item.isOnline)
                .setText(R.id.tv_monitor_name, name);
    }
}
