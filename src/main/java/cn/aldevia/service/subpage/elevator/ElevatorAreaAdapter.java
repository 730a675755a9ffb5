/*
 * List adapter for SPElevator items. Each row shows the device name, or a fixed fallback label
 * when the name is empty. A state label is shown when the authorization is not valid or no floors
 * are authorized. Row clicks go to an internal listener registered with the base class, which
 * drops positions that have no item and forwards the rest to the listener stored by the overridden
 * setter. changedConnectedElevator keeps a set of device serial numbers reported as connected.
 */
package cn.aldevia.service.subpage.elevator;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.service.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.Set;

public class ElevatorAreaAdapter extends BaseQuickAdapter<SPElevator, BaseViewHolder> {

    /**
     * A set, so reporting the same serial as connected twice stores it once, and removing an
     * absent serial does nothing.
     */
    private final Set<String> enabledElevators = new HashSet<>();
    private OnItemClickListener mOnItemClickListener;

    public ElevatorAreaAdapter() {
        super(R.layout.item_bussiness_elevator);
        // The base class's setter is called directly so the internal listener is installed. The
        // overridden setter below only stores the external listener, so calling it later never
        // displaces this one.
        super.setOnItemClickListener(new ElevatorClickListener());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ImageView ivIcon = holder.getView(R.id.iv_item_elevator_icon);
        TextView tvState = holder.getView(R.id.tv_item_elevator_state);
        // The icon is fixed and the state label starts hidden once per holder. convert sets the
        // label's visibility again on every bind, because holders are reused.
        ivIcon.setImageResource(R.drawable.icon_business_elevtor);
        tvState.setVisibility(View.GONE);
        // mutate gives each row's background its own drawable state, so changing one row's
        // background does not alter others built from the same resource.
        Drawable drawable = CommonUtil.getDrawable(R.drawable.smart_home_shape_bg_corner_white).mutate();
        holder.itemView.setBackground(drawable);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SPElevator item) {
        TextView tvState = baseViewHolder.getView(R.id.tv_item_elevator_state);
        TextView tvFloor = baseViewHolder.getView(R.id.tv_item_elevator_floor);

        tvFloor.setText(TextUtils.isEmpty(item.getDeviceName()) ? "电梯设备": item.getDeviceName());
        if (!item.isValid() || item.isNoneAuthorizedFloors()) {
            // When both conditions hold, the no-authorized-floors text wins over the expired text.
            tvState.setText(item.isNoneAuthorizedFloors() ? R.string.elevator_none_authorized_floors : R.string.elevator_authorized_expired);
            tvState.setVisibility(View.VISIBLE);
        } else  {
            tvState.setVisibility(View.GONE);
        }
    }

    public void changedConnectedElevator(String deviceSn, boolean connected) {
        if (connected) {
            enabledElevators.add(deviceSn);
        } else {
            enabledElevators.remove(deviceSn);
        }
    }

    // The external listener is only forwarded to for items that exist
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private class ElevatorClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A null item stops the click here, so the external listener only sees positions that
            // have data.
            SPElevator elevator = (SPElevator)adapter.getItem(position);
            if (elevator == null)
                return;;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(adapter, view, position);
            }
        }
    }
}
