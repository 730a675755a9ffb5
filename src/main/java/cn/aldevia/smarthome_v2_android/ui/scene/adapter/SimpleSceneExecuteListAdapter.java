/*
 * Lists scenes for picking exactly one, using the base multi-select adapter. The constructor turns
 * on single selection and makes a row click change selection. Check boxes are drawn in convert
 * from isItemSelected and in the setItemSelectedState hook. The icon is hidden and the check-box
 * drawable set once per holder.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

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

public class SimpleSceneExecuteListAdapter extends BaseMultiItemSelectQuickAdapter<SHScene, BaseViewHolder> {

    public SimpleSceneExecuteListAdapter() {
        super(R.layout.item_scene_execute_action, null);

        setEnabledSingleSelected(true);
        setItemClickTriggerSelected(true);
    }

    @Override
    protected void setItemSelectedState(BaseViewHolder helper, int realDataPosition, boolean isSelected) {
        // A null holder is skipped, so only a holder that is passed in has its check box updated.
        if (null != helper) {
            CheckBox cbSelect = helper.getView(R.id.iv_pick);
            cbSelect.setChecked(isSelected);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh = super.onCreateViewHolder(parent, viewType);
        ImageView ivIcon = vh.getView(R.id.iv_icon);
        CheckBox cbSelect = vh.getView(R.id.iv_pick);
        ivIcon.setVisibility(View.GONE);
        cbSelect.setButtonDrawable(StyleHelper.createFourStateRoundIconDrawable());
        return vh;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHScene item) {
        TextView tvName = helper.getView(R.id.tv_name);
        CheckBox ivPick = helper.getView(R.id.iv_pick);
        tvName.setText(item.getName());
        // The adapter position goes through getRealDataItemPosition first, matching the
        // realDataPosition index the selection hook receives.
        ivPick.setChecked(isItemSelected(getRealDataItemPosition(helper.getAdapterPosition())));
    }
}
