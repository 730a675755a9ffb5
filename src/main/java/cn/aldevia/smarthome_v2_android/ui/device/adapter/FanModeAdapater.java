/*
 * Shows fan modes as icons, each item being a drawable resource id, and highlights the item whose
 * position equals the selected index. setSelectedModeIndex only stores the index, so the highlight
 * changes on the next bind or notify call.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.smarthome_v2_android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FanModeAdapater extends BaseQuickAdapter<Integer, BaseViewHolder> {


    /**
     * Defaults to 0, so the first mode is highlighted until another index is set.
     */
    private int mode;

    public FanModeAdapater() {
        super(R.layout.tab_item_fan_control);
    }

    public void setSelectedModeIndex(int index) {
        mode = index;
    }

    public int getSelectedModeIndex() {
        return mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer integer) {

        // Compared with the holder's adapter position, not the item value, so the index counts
        // positions in the list.
        boolean isSelected = mode == holder.getAdapterPosition();
        View bg = holder.getView(R.id.v_fan_control_bg);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item);
        imageView.setImageResource(integer);
        // Tinting needs API 21; the selected icon gets the original color state and others the
        // primary color state, while older devices rely on the selected flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StyleHelper styleHelper = StyleHelper.getInstance();
            imageView.setImageTintList(isSelected ? styleHelper.getOriginalColorState() : styleHelper.getPrimaryColorState());
        }

        bg.setSelected(isSelected);
        imageView.setSelected(isSelected);
    }
}
