/*
 * Shows the scene list in sections: header rows carry a title and item rows each describe one
 * scene. Item rows differ by scene type, with type 1 getting an enable switch and other types an
 * execute button. In install mode, read once when the adapter is built, those controls give way to
 * an assistance button and a check label. The buttons and the switch report clicks through the
 * base adapter's child click listener.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.helper.ManualSceneIconHelper;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneItem;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.TranslateHelperView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Description: 场景列表
 */
public class SceneListNewAdapter extends BaseSectionQuickAdapter<SHSceneItem, BaseViewHolder> {
    /**
     * Read only in the constructor, so a mode change needs a new adapter.
     */
    private boolean installMode = false;

    public SceneListNewAdapter(Context context) {
        super(R.layout.item_scene, R.layout.item_scene_header, null);

        installMode = SmartHomeCommonUtil.isHomeModeInstall();
        // The footer is a full-width spacer 100 dp tall.
        setFooterView(TranslateHelperView.getView(context, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(100f)));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        // Registered per holder, so the host tells the two buttons and the switch apart by view
        // id.
        holder.addOnClickListener(R.id.btn_scene_execute);
        holder.addOnClickListener(R.id.btn_scene_execute_assistance);
        holder.addOnClickListener(R.id.switch_scene);

        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHSceneItem item) {
        SHScene scene = item.t;
        // Rows without a scene are left as their holder last showed them.
        if (scene == null) return;
        ImageView ivSceneIcon = helper.getView(R.id.iv_scene_icon);
        TextView tvSceneName = helper.getView(R.id.tv_scene_name);
        TextView tvSceneDesc = helper.getView(R.id.tv_scene_desc);
        TextView tvSceneCheckState = helper.getView(R.id.tv_scene_check_state);
        Button btnSceneExecute = helper.getView(R.id.btn_scene_execute);
        Button btnSceneExection = helper.getView(R.id.btn_scene_execute_assistance);
        Switch switchScene = helper.getView(R.id.switch_scene);
        ImageView ivSceneMore = helper.getView(R.id.iv_scene_more);

        // The more icon stays hidden in every mode.
        ivSceneMore.setVisibility(View.GONE);

        switch (scene.getType()) {
            case 1: // 联动场景
                ivSceneIcon.setImageResource(R.drawable.ic_auto_scene_list);

                btnSceneExecute.setVisibility(View.GONE);
                switchScene.setVisibility(View.VISIBLE);

                switchScene.setChecked(scene.isEnable());
                // Only admins may toggle, and never for an invalid scene.
                switchScene.setEnabled(UserInfoHelper.getInstance().isAdmin() && !scene.isInvalidScene());
                break;
            default: // 手动场景
                int iconResId = ManualSceneIconHelper.getInstance().getMSPIcon(scene.getIconRes());
                ivSceneIcon.setImageResource(iconResId);

                btnSceneExecute.setVisibility(View.VISIBLE);
                switchScene.setVisibility(View.GONE);

                // Example: a valid but disabled manual scene shows its button greyed out.
                btnSceneExecute.setEnabled(!scene.isInvalidScene() && scene.isEnable());
                break;
        }
        // The name is cut at 10 by subStringWithEllipsis.
        tvSceneName.setText(CommonUtil.subStringWithEllipsis(scene.getName(), 10));

        if (installMode) {
            helper.itemView.setBackgroundResource(R.drawable.selector_single_item_press_bg);
            tvSceneDesc.setText(scene.getDescription());

            ivSceneMore.setVisibility(View.GONE);
            // Install mode hides both type controls set above, whichever branch ran.
            btnSceneExecute.setVisibility(View.GONE);
            switchScene.setVisibility(View.GONE);
            btnSceneExection.setVisibility(View.VISIBLE);

            boolean isTemplateAssociate = SceneHelper.isSceneTemplateAssociate2Scene(scene);
            // Shown only for scenes tied to a template; in that case the label is the execute
            // text.
            btnSceneExection.setVisibility(isTemplateAssociate ? View.VISIBLE : View.GONE);
            btnSceneExection.setText(isTemplateAssociate ? R.string.execute : R.string.scene_check);

            tvSceneCheckState.setText(R.string.scene_check);
            tvSceneCheckState.setVisibility(View.VISIBLE);
        } else {
            // Invalid scenes show a fixed prompt instead of their own description.
            if (scene.isInvalidScene()) {
                String desc = helper.itemView.getContext().getString(R.string.scene_invalid_and_please_check);
                tvSceneDesc.setText(desc);
            } else {
                tvSceneDesc.setText(scene.getDescription());
            }

            // Hidden again here because holders are reused between modes' rows.
            tvSceneCheckState.setVisibility(View.GONE);
            btnSceneExection.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SHSceneItem item) {
        // Header rows carry their title in item.header.
        helper.setText(R.id.tv_name, item.header);
    }
}
