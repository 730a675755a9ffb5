/*
 * Binds each BandAlarmData to an alarm row: time and name as text, with the unread dot always
 * hidden. The info text goes into an ExpandableTextView, whose state comes from item.isExpand.
 * Each toggle is written back into the item so a recycled row shows the same state again.
 */
package cn.aldevia.service.band.view;

import cn.aldevia.base.widgets.ExpandableTextView;
import cn.aldevia.estate.api.models.bandapi.BandAlarmData;
import cn.aldevia.service.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BandAlarmAdapter extends BaseQuickAdapter<BandAlarmData, BaseViewHolder> {


    public BandAlarmAdapter(List<BandAlarmData> data) {
        super(R.layout.item_service_device_alarm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BandAlarmData item) {
        helper.setText(R.id.tv_message_time, item.time)
                .setText(R.id.tv_message_title, item.name)
                .setVisible(R.id.id_unread_point, false);

        ExpandableTextView textView = helper.getView(R.id.v_bg);
        // Passes the negation of isExpand as the second argument.
        textView.setText(item.info, !item.isExpand);
        textView.setOnExpandChangeListener(isExpand -> {
            // Stores the toggle on the data item, because row views are reused and would otherwise
            // lose it.
            item.isExpand = isExpand;
        });
    }

}
