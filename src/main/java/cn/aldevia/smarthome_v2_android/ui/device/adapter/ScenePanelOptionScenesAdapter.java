/*
 * Lists scenes as single-choice rows on the assign-devices row layout, with the icon and room
 * label hidden and a checkbox showing selection. Single selection and selection by item click are
 * turned on in the constructor. Selection state is kept by the base select adapter.
 * setItemSelectedState updates a bound row's checkbox when the selection changes, and convert
 * restores it whenever a row is bound.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;

import com.chad.library.adapter.base.BaseViewHolder;

public class ScenePanelOptionScenesAdapter extends BaseMultiItemSelectQuickAdapter<SHScene, BaseViewHolder> {

    public ScenePanelOptionScenesAdapter() {
        super(R.layout.item_assign_devices, null);

        setEnabledSingleSelected(true);
        setItemClickTriggerSelected(true);
    }

    @Override
    protected void setItemSelectedState(BaseViewHolder holder, int realDataItemPosition, boolean selected) {
        // A null holder is skipped; that row gets its checkbox state from convert the next time it
        // is bound.
        if (holder != null) {
            CheckBox checkbox = holder.getView(R.id.iv_pick);
            checkbox.setChecked(selected);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        ImageView iconView = helper.getView(R.id.iv_icon);
        TextView roomNameView = helper.getView(R.id.tv_room_name);
        CheckBox checkbox = helper.getView(R.id.iv_pick);
        iconView.setVisibility(View.GONE);
        roomNameView.setVisibility(View.GONE);
        checkbox.setButtonDrawable(StyleHelper.createFourStateRoundIconDrawable());
        return helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHScene item) {
        TextView nameView = helper.getView(R.id.tv_name);
        CheckBox checkbox = helper.getView(R.id.iv_pick);

        nameView.setText(item.getName());
        // The adapter position goes through getRealDataItemPosition before the lookup, so it uses
        // the same data position that setItemSelectedState receives.
        checkbox.setChecked(isItemSelected(getRealDataItemPosition(helper.getAdapterPosition())));
    }
}
