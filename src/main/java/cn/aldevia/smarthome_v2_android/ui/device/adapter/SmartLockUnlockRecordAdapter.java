/*
 * Binds unlock history rows: the formatted time, the user name if there is one, and a description
 * derived from the lock status code.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.SmartLockUnlockRecord;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SmartLockUnlockRecordAdapter extends BaseQuickAdapter<SmartLockUnlockRecord, BaseViewHolder> {

    public SmartLockUnlockRecordAdapter() {
        super(R.layout.item_smart_lock_unlock_record);
    }


    @Override
    protected void convert(BaseViewHolder helper, SmartLockUnlockRecord item) {
        TextView timeView = helper.getView(R.id.tv_smart_lock_unlock_record_time);
        TextView nameView = helper.getView(R.id.tv_smart_lock_unlock_record_name);
        TextView contentView = helper.getView(R.id.tv_smart_lock_unlock_record_content);
        timeView.setText(DateUtil.formatData(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss, item.createTime));
        // The name row is hidden for null or empty names and shown otherwise. Setting VISIBLE
        // again matters because a recycled holder may have been hidden for an earlier record.
        if (TextUtils.isEmpty(item.userName)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(item.userName);
        }
        // The status code is turned into display text by DeviceUtil rather than shown raw.
        contentView.setText(DeviceUtil.getSmartLockUnlockTypeDesc(item.lockStatusCode));
    }
}
