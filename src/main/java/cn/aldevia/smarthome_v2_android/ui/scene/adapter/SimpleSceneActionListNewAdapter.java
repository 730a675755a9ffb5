/*
 * Shows scene conditions or actions as read-only rows with sliding, editing and clicks switched
 * off when each holder is created. Each row shows the item's title and description under a fixed
 * device icon. A device condition of either the trigger or the limit kind with no base device, or
 * a null item, is marked lost. A lost row gets a fixed placeholder title and a gray background.
 * The layout's first background is kept in a tag so rows that are not lost can restore it on
 * recycled holders.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionDisplay;
import cn.aldevia.smarthome_v2_android.utils.widgets.SlidingMenuLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SimpleSceneActionListNewAdapter extends BaseQuickAdapter<SceneConditionDisplay, BaseViewHolder> {

    public SimpleSceneActionListNewAdapter() {
        super(R.layout.item_scene_condition);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh = super.onCreateViewHolder(parent, viewType);
        SlidingMenuLayout smlMenu = vh.getView(R.id.sml_menu);
        ImageView ivEdit = vh.getView(R.id.imageView3);
        ConstraintLayout contentLayout = vh.getView(R.id.cl_content);
        smlMenu.setCanSliding(false);
        ivEdit.setVisibility(View.GONE);
        contentLayout.setClickable(false);
        // Keyed by the layout's own id, so convert can fetch the original drawable from any
        // holder.
        contentLayout.setTag(R.id.cl_content, contentLayout.getBackground());

        return vh;
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneConditionDisplay item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        ConstraintLayout contentLayout = helper.getView(R.id.cl_content);
        boolean loseEfficacy = false;
        if (null != item) {
            switch (item.getConditionType()) {
                case LIMIT_DEVICE:
                case TRIGGER_DEVICE:
                    // Only the two device types can be lost, and only when getBaseDevice is null;
                    // time and weather types always stay valid.
                    if (item.getConditionType() == SceneConditionDisplay.ConditionType.TRIGGER_DEVICE &&
                            item.getBaseDevice() == null) {
                        loseEfficacy = true;
                    } else if (item.getConditionType() == SceneConditionDisplay.ConditionType.LIMIT_DEVICE &&
                            item.getBaseDevice() == null) {
                        loseEfficacy = true;
                    }
                    break;
                case LIMIT_TIME:
                case LIMIT_WEATHER:
                case TRIGGER_TIME:
                case TRIGGER_WEATHER:
                    break;
                default:
                    break;
            }
            tvTitle.setText(item.getTitle());
            tvDesc.setText(item.getDesc());
        } else {
            // Title and description are not read from a null item; the lost branch below supplies
            // the title.
            loseEfficacy = true;
        }
        // Each row gets the same device icon whatever its condition type.
        ivIcon.setBackgroundResource(SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_ACTION_DEVICE"));
        // The lost state sets the gray background; a valid item gets the original background back.
        if (loseEfficacy) {
            tvTitle.setText("(设备已删除)");
            contentLayout.setBackgroundColor(helper.itemView.getContext().getResources().getColor(R.color.color_DDDDDD));
        } else {
            // Needed after recycling, since a holder grayed for a lost item would otherwise keep
            // the gray background.
            contentLayout.setBackground((Drawable) contentLayout.getTag(R.id.cl_content));
        }
    }

}
