/*
 * Renders temporary smart lock password cards: name, type label, the password itself, expiry time,
 * and a valid or expired badge. Validity is worked out on every bind from the item's end time and
 * the device clock, so a card turns expired only when it is rebound. Taps on delete go to the
 * adapter's child-click listener.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.SmartLockTemporaryPassword;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SmartLockTemporaryPasswordAdapter extends BaseQuickAdapter<SmartLockTemporaryPassword, BaseViewHolder> {

    public SmartLockTemporaryPasswordAdapter() {
        super(R.layout.item_smart_lock_temporary_password_card);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Registered once per holder, so the delete icon reports through the adapter's item child
        // click callback without being re-added in convert.
        holder.addOnClickListener(R.id.iv_smart_lock_temporary_password_delete);

        return holder;
    }


    @Override
    protected void convert(BaseViewHolder helper, SmartLockTemporaryPassword item) {
        ImageView iconView = helper.getView(R.id.iv_smart_lock_temporary_password_valid_state);
        TextView stateView = helper.getView(R.id.tv_smart_lock_password_valid_state);
        TextView nameView = helper.getView(R.id.tv_smart_lock_temporary_password_name);
        TextView typeView = helper.getView(R.id.tv_smart_lock_temporary_password_type);
        TextView valueView = helper.getView(R.id.tv_smart_lock_temporary_password_value);
        TextView expiredDate = helper.getView(R.id.tv_smart_lock_temporary_password_expired_date);

        //密码是否有效
        boolean isValid = item.endTime > System.currentTimeMillis();
        //密码类型
        String typeText = TextUtils.equals(item.passwordType, "ONCE") ? "一次有效密码" : "多次有效密码";

        nameView.setText(item.name);
        typeView.setText(typeText);
        valueView.setText(item.password);
        expiredDate.setText(String.format("过期时间：%s", DateUtil.formatData(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss, item.endTime)));
        stateView.setText(isValid ? "有效中" : "已失效");
        iconView.setImageResource(isValid ? R.drawable.bg_smart_lock_password_valid_state : R.drawable.bg_smart_lock_password_invalid_state);
    }
}
