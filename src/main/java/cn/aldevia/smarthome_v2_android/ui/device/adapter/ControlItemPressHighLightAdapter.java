/*
 * Shows control items as tab cells whose name text changes color on press. It does this with a
 * color state list selector that is set once on each new holder. Each bind shows the item's own
 * drawable with no tint.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ControlItemPressHighLightAdapter extends BaseQuickAdapter<ControlItem, BaseViewHolder> {


    public ControlItemPressHighLightAdapter( ) {
        super(R.layout.tab_item_control);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        TextView tv_item_name = baseViewHolder.getView(R.id.tv_item_name);
        // This is set once per holder and not in `convert`, because the selector itself reacts to
        // the pressed state on each touch.
        tv_item_name.setTextColor( CommonUtil.getColorStateList(R.color.selector_item_press_highlight_color));
        return  baseViewHolder;
    }


    @Override
    protected void convert(BaseViewHolder helper, ControlItem item) {

        helper.setText(R.id.tv_item_name, item.getEnumDesc());

        ImageView imageView = helper.getView(R.id.iv_item);
        TextView textView = helper.getView(R.id.tv_item_name);

        // The drawable is used as it comes from the item, with no tint or bounds applied.
        imageView.setImageDrawable(item.getResDrawable());
        textView.setText(item.getEnumDesc());
    }


}
