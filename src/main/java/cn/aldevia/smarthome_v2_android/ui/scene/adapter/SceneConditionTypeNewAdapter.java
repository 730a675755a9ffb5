/*
 * Lists condition types as title rows with an optional icon and no description. Each new holder
 * gets a default icon looked up by resource name, and each bind then either hides the icon when
 * getIconId is -1 or replaces it with the item's own.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SceneConditionTypeNewAdapter extends BaseQuickAdapter<SceneConditionType, BaseViewHolder> {

    public SceneConditionTypeNewAdapter() {
        super(R.layout.item_scene_condition_type);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        ImageView ivIcon = holder.getView(R.id.iv_icon);
        // The default is set once per holder; convert overwrites or hides it on every bind.
        int resId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_TRIGGER_TIME");
        ivIcon.setImageResource(resId);

        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneConditionType item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageView ivMore = helper.getView(R.id.iv_more);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDesc = helper.getView(R.id.tv_desc);

        tvTitle.setText(item.getTitle());
        // The description is hidden on every row.
        tvDesc.setVisibility(View.GONE);

        // -1 marks an item with no icon.
        if (item.getIconId() == -1) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(item.getIconId());
        }
    }
}
