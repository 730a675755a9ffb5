/*
 * Shows floors as rows that reuse the elevator item layout, each displaying only the name half of
 * a (floor number, name) pair. A single enabled flag, off by default, switches every row between a
 * white and a gray background, and setEnable rebinds all rows to apply it.
 */
package cn.aldevia.service.subpage.elevator;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.service.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ElevatorFloorAdapter extends BaseQuickAdapter<Pair<Integer, String
        >, BaseViewHolder> {

    private boolean enabled;
    /**
     * mutate() gives this adapter its own drawable state, so changes to it don't spread to other
     * users of the same resource.
     */
    private Drawable enableDrawable = CommonUtil.getDrawable(R.drawable.smart_home_shape_bg_corner_white).mutate();
    private Drawable disableDrawable = CommonUtil.getDrawable(R.drawable.service_smart_home_bg_corner_gray);

    public ElevatorFloorAdapter() {
        super(R.layout.item_bussiness_elevator);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared item layout is adjusted once per holder: the floor icon is fixed and the
        // state text hidden.
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        ImageView icon = baseViewHolder.getView(R.id.iv_item_elevator_icon);
        TextView state = baseViewHolder.getView(R.id.tv_item_elevator_state);
        icon.setImageResource(R.drawable.icon_business_floor);
        state.setVisibility(View.GONE);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<Integer, String> item) {
        ((TextView) helper.getView(R.id.tv_item_elevator_floor)).setText(item.second);
        // The background is chosen at bind time, so a flag change shows only after a rebind, which
        // setEnable triggers.
        helper.itemView.setBackground(enabled ? enableDrawable : disableDrawable);
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }
}
