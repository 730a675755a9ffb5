/*
 * Shows each control item as a text label with its icon drawn above it, using the item layout
 * `item_func_control`. The icon is tinted with the style's major icon tint color, and it is sized
 * to its own intrinsic dimensions before it is attached.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ControlItemAdapter extends BaseQuickAdapter<ControlItem, BaseViewHolder> {

    public ControlItemAdapter(List<ControlItem> data) {
        super(R.layout.item_func_control, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ControlItem item) {
        TextView textView = helper.getView(R.id.tv_item_name);
        textView.setText(item.getEnumDesc());
        // The drawable is tinted here on every bind, so the label always shows the shared style
        // tint, whatever colors the icon resource carries.
        Drawable drawable = CommonUtil.getDrawable(item.getIconResId());
        StyleHelper.getInstance().setSingleDrawableTintColor(StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MAJOR_TINT), drawable);
        // `setCompoundDrawables` draws a drawable only within its bounds, so the bounds must be
        // set first or the icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

}
