/*
 * Shows control items as tab cells with an icon and a name, and keeps one chosen "mode" index.
 * `setSelectedModeIndex` changes the selection flags on the items and redraws the list. `convert`
 * then reads those flags, together with the loading and enabled flags, to choose the icon, its
 * spin animation and its tint. A custom background and a disabled tint can be set before holders
 * are created.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ControlItemNewAdapter extends BaseQuickAdapter<ControlItem, BaseViewHolder> {

    /**
     * Zero means no background is set, so `onCreateViewHolder` leaves the layout's own background.
     */
    private int bgResId;
    /**
     * By default this equals the unselected tint, so a disabled icon looks the same as an
     * unselected one until `setImageDisableColorTint` is called.
     */
    private int disableColorTint;
    /**
     * This is the last index accepted by `setSelectedModeIndex`, and it starts at 0.
     */
    private int mode;

    public ControlItemNewAdapter() {
        super(R.layout.tab_item_control);
        disableColorTint = StyleHelper.getInstance().getColor(StyleHelper.COLOR_ICON_ORIGINAL);
    }

    /**
     * The background is applied only when a holder is created, so call this before the list first
     * shows. Holders that already exist keep their old background.
     */
    public void setImageBackgroundDrawableRes(int resId) {
        bgResId = resId;

    }

    public void setImageDisableColorTint(int color) {
        disableColorTint = color;
    }


    public void setSelectedModeIndex(int index) {
        // An index past the end is ignored, and both the items and `mode` stay unchanged.
        if (index >= getItemCount()) {
            return;
        }
        mode = index;
        // Items marked single keep their selection here, so several items can stay selected at
        // once. Only the other items are cleared before `mode` is selected.
        for (int i = 0; i < getItemCount(); i++) {
            ControlItem item = getItem(i);

            // 区分单选和多选  把不是单选的才会设置成false
            if(!item.isSingle()){
                item.setSelected(false);
            }
        }
        if(getItem(mode) != null){
            getItem(mode).setSelected(true);
        }
        notifyDataSetChanged();

    }

    public int getSelectedModeIndex() {
        return mode;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        ImageView imageView = baseViewHolder.getView(R.id.iv_item);
        if (bgResId != 0) {
            imageView.setBackgroundResource(bgResId);
        }
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, ControlItem item) {
        boolean selected = item.isSelected();
        helper.setText(R.id.tv_item_name, item.getEnumDesc());

        ImageView imageView = helper.getView(R.id.iv_item);
        TextView textView = helper.getView(R.id.tv_item_name);

        // A loading item shows the loading icon spinning about its center, one turn every 2
        // seconds, with no end.
        if (item.isLoading()) {
            imageView.setImageResource(R.drawable.icon_loading_n);
            RotateAnimation animation = new RotateAnimation(
                    0, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            //设置动画持续时间
            animation.setDuration(2000);
            //设置动画的插值器
            animation.setInterpolator(new LinearInterpolator());
            //设置动画播放次数
            animation.setRepeatCount(Animation.INFINITE);
            //开始动画
            imageView.startAnimation(animation);
        } else {
            imageView.setImageResource(item.getIconResId());
            // A recycled view may still carry the spin from an earlier loading item, so the
            // animation is cleared here.
            imageView.clearAnimation();
        }
        // The tint is applied after the image is set, so it also covers the loading icon. The
        // order is disabled color first, then primary color for selected, then the original color.
        if (!item.isEnabled()) {
            StyleHelper.getInstance().setImageViewsDrawableTintColor(disableColorTint, imageView);

        } else {
            if (selected) {
                StyleHelper.getInstance().setImageViewsDrawableTintColor(StyleHelper.getInstance().getPrimaryColor(), imageView);

            } else {
                StyleHelper.getInstance().setImageViewsDrawableTintColor(StyleHelper.getInstance().getColor(StyleHelper.COLOR_ICON_ORIGINAL), imageView);
            }
        }

        // The enabled and selected states are passed on to the views so that selector resources in
        // the layout can style them.
        helper.itemView.setEnabled(item.isEnabled());
        textView.setEnabled(item.isEnabled());
        textView.setSelected(selected);
    }

}
