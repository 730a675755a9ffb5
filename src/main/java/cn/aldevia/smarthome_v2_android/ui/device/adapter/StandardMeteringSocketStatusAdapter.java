/*
 * Shows metering socket readings as title and value rows. The value text is converted according to
 * property type and followed by the unit symbol when one is set.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.PropertyItem;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StandardMeteringSocketStatusAdapter extends BaseQuickAdapter<PropertyItem, BaseViewHolder> {

    public StandardMeteringSocketStatusAdapter() {
        super(R.layout.item_metering_socket_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyItem item) {
        TextView mTvTitle = helper.getView(R.id.tv_item_metering_socket_status_title);
        TextView mTvValue = helper.getView(R.id.tv_item_metering_socket_status_value);

        String value = DeviceUtil.convertPropertyValue2String(item.getPropertyType(), item.getPropertyValue());
        // Appends the symbol only when present. For example, "220" with symbol "V" gives "220V",
        // and with an empty symbol it stays "220".
        value = String.format("%s%s", value, TextUtils.isEmpty(item.getSymbol()) ? "" : item.getSymbol());
        mTvTitle.setText(item.getPropertyName());
        mTvValue.setText(value);

    }
}
