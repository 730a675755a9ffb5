/*
 * Base list adapter that renders menu-style rows from one shared row layout. Subclasses supply
 * each item's label and may supply an icon and a selection test, while the adapter keeps one
 * selection tag for the whole list. Setting the tag redraws every row. convert then calls
 * isSelected(item, tag) for each row and sets the selected state on both the row view and its
 * label.
 */
package cn.aldevia.smarthome_v2_android.ui.common.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class AbsItemManagerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private boolean isBold;
    private int defaultTextColor;
    private Object selectedTag;
    private boolean displayIcon;

    /**
     * displayIcon is fixed for the adapter's lifetime and decides whether rows make the icon view
     * visible and fill it.
     */
    public AbsItemManagerAdapter(boolean displayIcon) {
        super(R.layout.item_menu_device_manager, null);
        this.displayIcon = displayIcon;
    }


    protected abstract String getItemName(T item);

    /**
     * Zero means no icon. convert then clears the image so a recycled row does not keep the
     * previous item's picture.
     */
    protected int getItemIcon(T item) {
        return 0;
    }

    protected boolean isSelected(T t, Object o) {
        return false;
    }

    public void setTextBoldStyle(boolean isBold) {
        this.isBold = isBold;
    }

    public void setSelectItemTag(Object selectedTag) {
        this.selectedTag = selectedTag;
        notifyDataSetChanged();
    }

    /**
     * The result type is inferred at the call site, so a mismatch surfaces as a ClassCastException
     * where the value is used, not here.
     */
    public <T> T getSelectItemTagAsTargetType() {
        return (T) getSelectItemTag();
    }

    public Object getSelectItemTag() {
        return selectedTag;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        ImageView imageView = viewHolder.getView(R.id.iv_item_menu_device_manger);
        if (displayIcon) {
            imageView.setVisibility(View.VISIBLE);
        }
        TextView textViewName = viewHolder.getView(R.id.tv_item_menu_device_manager);
        // The typeface is applied only when a holder is created, so setTextBoldStyle affects only
        // holders created after the call.
        textViewName.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
        // Captures the layout's text color once, from the first holder created; zero marks it as
        // not yet read.
        if (0 == defaultTextColor) {
            defaultTextColor = textViewName.getCurrentTextColor();
        }
        return viewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView textViewName = helper.getView(R.id.tv_item_menu_device_manager);
        ImageView imageView = helper.getView(R.id.iv_item_menu_device_manger);

        textViewName.setText(getItemName(item));
        if (displayIcon) {
            int icon = getItemIcon(item);
            if (0 != icon) {
                imageView.setImageResource(icon);
            } else {
                imageView.setImageDrawable(null);
            }
        }
        // Both branches set the state explicitly because holders are recycled. Without the else, a
        // reused row would keep a stale selection.
        if (isSelected(item, selectedTag)) {
            helper.itemView.setSelected(true);
            textViewName.setSelected(true);
        } else {
            helper.itemView.setSelected(false);
            textViewName.setSelected(false);
        }
    }
}
