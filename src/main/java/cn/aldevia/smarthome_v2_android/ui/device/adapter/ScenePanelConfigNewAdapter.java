/*
 * Shows scenes for a scene panel, each with an icon, a name shortened by a helper with a limit of
 * 10, and a description line.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.helper.ManualSceneIconHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ScenePanelConfigNewAdapter extends BaseQuickAdapter<SHScene, BaseViewHolder> {
    public ScenePanelConfigNewAdapter() {
        super(R.layout.item_scene_panel_config_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, SHScene item) {
        ImageView mSPIcon = helper.getView(R.id.iv_item_scene_panel_icon);
        TextView mSPName = helper.getView(R.id.tv_item_scene_panel_scene_name);
        TextView mSPDesc = helper.getView(R.id.tv_item_scene_panel_scene_desc);

        // type 1 uses the automatic scene icon
        if (item.getType() == 1) {
            mSPIcon.setImageResource(R.drawable.ic_auto_scene_list);
        } else {
            // Other types use a panel icon that the shared icon helper maps from the scene's own
            // icon resource.
            mSPIcon.setImageResource(ManualSceneIconHelper.getInstance().getMSPIcon(item.getIconRes()));
        }
        mSPName.setText(CommonUtil.subStringWithEllipsis(item.getName(), 10));
        // An invalid scene shows a fixed warning in place of its description. Otherwise extra,
        // when set, wins over the description and is shown as its string form.
        if (item.isInvalidScene()) {
            mSPDesc.setText(R.string.scene_invalid_and_please_check);
        } else {
            mSPDesc.setText(item.getExtra() != null ? String.valueOf(item.getExtra()) : item.getDescription());
        }
    }
}
