/*
 * Binds rows that show a single text with an icon on its left, tinted with the style's primary
 * color.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.SingleImageTextItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SingleImageTextAdapter extends BaseQuickAdapter<SingleImageTextItem, BaseViewHolder> {

    public SingleImageTextAdapter() {
        super(R.layout.item_single_image_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleImageTextItem item) {
        TextView mTvText = helper.getView(R.id.tv_text);
        mTvText.setText(item.getText());
        // Loaded on every bind from the item's resource id. Tinting is skipped when no drawable
        // comes back, or on devices below Lollipop, where the icon keeps its own colors.
        Drawable drawable = CommonUtil.getDrawable(item.getLeftDrawableRes());
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTint(StyleHelper.getInstance().getPrimaryColor());
        }
        // Passing null for the other three sides clears any drawable a recycled holder had there.
        mTvText.setCompoundDrawables(drawable, null, null, null);
    }
}
