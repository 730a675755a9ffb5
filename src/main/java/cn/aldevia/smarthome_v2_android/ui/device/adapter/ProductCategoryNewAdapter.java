/*
 * Lists product categories as plain name rows with a trailing more arrow, reusing the general
 * add-device row layout. That layout also carries an icon, a room label, a checkbox and a
 * container style. convert therefore clears or hides each of these on every bind instead of
 * relying on the layout defaults.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.entities.CategoryConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductCategoryNewAdapter extends BaseQuickAdapter<CategoryConfig.ProductCategories, BaseViewHolder> {
    public ProductCategoryNewAdapter() {
        super(R.layout.item_add_device_list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The checkbox drawable does not depend on the item, so it is set once per holder rather
        // than on every bind.
        BaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        CheckBox checkbox = helper.getView(R.id.iv_pick);
        checkbox.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable());
        return helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryConfig.ProductCategories item) {
        ConstraintLayout container = helper.getView(R.id.container);
        ImageView iconView = helper.getView(R.id.iv_icon);
        ImageView moreView = helper.getView(R.id.iv_more);
        TextView nameView = helper.getView(R.id.tv_name);
        TextView roomNameView = helper.getView(R.id.tv_room_name);
        CheckBox checkbox = helper.getView(R.id.iv_pick);

        //更新容器样式
        container.setBackground(null);
        // The background is cleared and the margins are zeroed so the row sits flush with no card
        // spacing. The cast requires the container's parent to be the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        container.setLayoutParams(layoutParams);

        moreView.setVisibility(View.VISIBLE);
        nameView.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.color_333333));
        nameView.setText(item.getName());

        iconView.setVisibility(View.GONE);
        checkbox.setVisibility(View.GONE);
        roomNameView.setVisibility(View.GONE);
    }
}
