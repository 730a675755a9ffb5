/*
 * Shows smart lock sound levels as a single-choice list, each row with a name and a round check
 * icon. Selection is tracked by the base select adapter; this class only draws it.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;

import com.chad.library.adapter.base.BaseViewHolder;

public class SmartLockSoundSettingLevelAdapter extends BaseMultiItemSelectQuickAdapter<ControlItem, BaseViewHolder> {
    public SmartLockSoundSettingLevelAdapter() {
        super(R.layout.item_smart_lock_sound_setting_level, null);
        setEnabledSingleSelected(true);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The three-state drawable is set once per created holder, so bind only has to change the
        // state.
        CheckBox iconView = holder.getView(R.id.iv_smart_lock_sound_setting_level_icon);
        iconView.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable());

        return holder;
    }

    @Override
    protected void setItemSelectedState(BaseViewHolder holder, int position, boolean selected) {
        if (holder != null) {
            CheckBox iconView = holder.getView(R.id.iv_smart_lock_sound_setting_level_icon);
            iconView.setChecked(selected);
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, ControlItem item) {
        TextView titleView = holder.getView(R.id.tv_smart_lock_sound_setting_level_name);
        CheckBox iconView = holder.getView(R.id.iv_smart_lock_sound_setting_level_icon);

        titleView.setText(item.getEnumDesc());
        // The selection comes from the base adapter's record for this holder, not from the item.
        iconView.setSelected(isItemSelected(holder));
    }
}
