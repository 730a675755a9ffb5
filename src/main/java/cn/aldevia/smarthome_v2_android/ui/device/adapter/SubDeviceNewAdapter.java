/*
 * Lists sub devices for adding, each row with a name, a product icon, and either a pick box, a
 * more arrow, or neither. Two flags chosen by the caller decide which. With actions disabled, both
 * are hidden; otherwise, with next disabled, the pick box shows the single selection, else the
 * arrow shows. Both flags start false, so a fresh adapter shows the arrow. The base select adapter
 * holds the selection; this class only draws it.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseViewHolder;

public class SubDeviceNewAdapter extends BaseMultiItemSelectQuickAdapter<SHBaseDevice, BaseViewHolder> {

    /**
     * Set through the inverted setters below; true means the setter was passed false.
     */
    private boolean disableNext;
    private boolean disableAction;

    public SubDeviceNewAdapter() {
        super(R.layout.item_add_sub_device, null);
        setEnabledSingleSelected(true);
    }

    @Override
    protected void setItemSelectedState(BaseViewHolder holder, int position, boolean selected) {
        if (holder != null) {
            CheckBox checkBox = holder.getView(R.id.iv_pick);
            if (checkBox != null) {
                checkBox.setChecked(selected);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        CheckBox cb = holder.getView(R.id.iv_pick);
        if (cb != null) {
            // The box is made unclickable so that taps fall through to the row, and its state is
            // set only in code.
            cb.setBackground(StyleHelper.createThreeStateRoundIconDrawable());
            cb.setClickable(false);
        }

        ImageView mIvIcon = holder.getView(R.id.iv_icon);
        SmartHomeUtil.checkDeviceSimulatedIconWithClearTint(mIvIcon);


        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHBaseDevice item) {
        ConstraintLayout mClContainer = helper.getView(R.id.container);
        ImageView mIvIcon = helper.getView(R.id.iv_icon);
        ImageView mIvMore = helper.getView(R.id.iv_more);
        TextView mTvName = helper.getView(R.id.tv_name);
        TextView mTvBindType = helper.getView(R.id.tv_add_sub_device_subscribed_state);
        CheckBox mIvPick = helper.getView(R.id.iv_pick);
        Context context = helper.itemView.getContext();

        // Background and margins are reset on every bind, so each row has no background and no
        // margin, whatever the layout or an earlier bind set.
        mClContainer.setBackground(null);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mClContainer.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        mClContainer.setLayoutParams(layoutParams);

        mTvName.setTextColor(context.getResources().getColor(R.color.color_434B52));
        mTvName.setText(SmartHomeCommonUtil.getDeviceName(item));
        mIvIcon.setVisibility(View.VISIBLE);
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), mIvIcon);
        // 不显示[已绑定]状态
        mTvBindType.setVisibility(View.GONE);

        // Example: setEnableAction(true) and setEnableNext(false) give disableAction false and
        // disableNext true, so the pick box shows with the current selection and the arrow is
        // hidden.
        if (disableAction) {
            mIvPick.setVisibility(View.GONE);
            mIvMore.setVisibility(View.GONE);
        } else {
            if (disableNext) {
                mIvPick.setVisibility(View.VISIBLE);
                mIvPick.setChecked(isItemSelected(helper));
                mIvMore.setVisibility(View.GONE);
            } else {
                mIvMore.setVisibility(View.VISIBLE);
                mIvPick.setVisibility(View.GONE);
            }
        }
    }

    public void setEnableNext(boolean enableNext) {
        this.disableNext = !enableNext;
    }

    public void setEnableAction(boolean enableAction) {
        this.disableAction = !enableAction;
    }
}
