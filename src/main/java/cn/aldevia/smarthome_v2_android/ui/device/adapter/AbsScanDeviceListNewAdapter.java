/*
 * Abstract single-choice list adapter for scanned devices: subclasses supply each item's name, and
 * the adapter shows a primary-coloured tick only on the row whose adapter position equals the
 * stored check index. Each view holder is tinted and loses its icon once, at creation, so binding
 * only sets the text and the tick's visibility. Callers change the selection through setIndex,
 * which redraws every row.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class AbsScanDeviceListNewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * -1 means no row is ticked; no adapter position is negative, so every tick stays hidden until
     * setIndex is called.
     */
    private int checkIndex = -1;

    public AbsScanDeviceListNewAdapter() {
        super(R.layout.item_scan_device_list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        ImageView ivPick = viewHolder.getView(R.id.iv_pick);
        // 修改选择icon颜色
        Drawable drawable = CommonUtil.getDrawable(R.drawable.ic_manual_scene_pick);
        // The drawable is tinted before it is set, so each holder shows the theme's primary colour
        // rather than the resource's own colour.
        StyleHelper.getInstance().setSingleDrawableTintColor(StyleHelper.getInstance().getPrimaryColor(), drawable);
        ivPick.setImageDrawable(drawable);

        // 隐藏图标
        ImageView ivIcon = viewHolder.getView(R.id.iv_icon);
        if (ivIcon != null) {
            ivIcon.setVisibility(View.GONE);
        }
        return viewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageView ivPick = helper.getView(R.id.iv_pick);

        //名称
        tvName.setText(getDeviceName(item));
        //选中状态
        ivPick.setVisibility(helper.getAdapterPosition() == checkIndex ? View.VISIBLE : View.GONE);
    }

    protected abstract String getDeviceName(T item);

    protected abstract String getDeviceIconUrl(T item);

    /**
     * A full refresh is used rather than a single-item notify because the previously ticked row
     * also has to lose its tick; there is no bounds check, so an out-of-range index simply ticks
     * nothing.
     */
    public void setIndex(int checkIndex) {
        this.checkIndex = checkIndex;
        notifyDataSetChanged();
    }

    public int getCheckIndex() {
        return checkIndex;
    }
}
