/*
 * Binds each scene panel button to a row showing its name and a state line. The look depends on
 * whether the item's property name is set and whether a scene is associated. The arrow drawable
 * and both colors are fetched once in the constructor and reused on every bind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.ScenePanelButtonProperty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 联动面板配置adapter
 */

public class ScenePanelStateAdapter extends BaseQuickAdapter<ScenePanelButtonProperty, BaseViewHolder> {

    /**
     * Right-hand arrow shown on the state text only when the item has a property name.
     */
    private Drawable moreDrawable;
    private int hintColor;
    private int defaultColor;

    public ScenePanelStateAdapter(Context context) {
        super(R.layout.item_scene_panel_state);
        moreDrawable = CommonUtil.getDrawable(R.drawable.icon_right_normal);
        hintColor = CommonUtil.getColor(R.color.tint_color_config_text_hint);
        defaultColor = StyleHelper.getInstance().getColor(StyleHelper.COLOR_TEXT_DEFAULT);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenePanelButtonProperty item) {
        TextView mTvRename = helper.getView(R.id.tv_scene_panel_rename);
        TextView mTvState = helper.getView(R.id.tv_scene_panel_state);

        mTvRename.setText(item.getButtonName());
        boolean isNameEmpty = TextUtils.isEmpty(item.getPropertyName());
        mTvState.setCompoundDrawables(null, null, isNameEmpty ? null : moreDrawable, null);
        // The button name is drawn in the hint color when the property name is empty, and in the
        // style's default text color otherwise.
        int color = isNameEmpty ? hintColor : defaultColor;
        mTvRename.setTextColor(color);
        // Shows the unset text only when a property name exists and no scene is associated;
        // otherwise the state text is blank.
        String stateText = isNameEmpty || item.isHasAssociateScene() ? "" : CommonUtil.getString(R.string.scene_panel_config_unset);
        mTvState.setText(stateText);
    }
}
