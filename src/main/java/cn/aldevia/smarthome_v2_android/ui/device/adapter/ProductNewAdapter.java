/*
 * Lists products as white shadowed cards showing the product icon, name and a trailing more arrow,
 * on the same row layout used for category rows. When a holder is created, it sets the checkbox
 * drawable and, on Lollipop or later, passes the icon view to a shared helper. convert then
 * restyles the container, shows the icon and hides the checkbox and room label on every bind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductNewAdapter extends BaseQuickAdapter<ProductConfig, BaseViewHolder> {

    public ProductNewAdapter() {
        super(R.layout.item_add_device_list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        CheckBox checkbox = helper.getView(R.id.iv_pick);
        checkbox.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable());
        // The icon helper is called only on API 21 and above; on older versions the icon view is
        // left as the layout creates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SmartHomeUtil.checkDeviceSimulatedIconWithClearTint(helper.<ImageView>getView(R.id.iv_icon));
        }
        return helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductConfig item) {
        ConstraintLayout container = helper.getView(R.id.container);
        ImageView iconView = helper.getView(R.id.iv_icon);
        ImageView moreView = helper.getView(R.id.iv_more);
        TextView nameView = helper.getView(R.id.tv_name);
        TextView roomNameView = helper.getView(R.id.tv_room_name);
        CheckBox checkbox = helper.getView(R.id.iv_pick);
        Context context = helper.itemView.getContext();

        //更新容器样式
        container.setBackgroundResource(R.drawable.bg_white_corner_shadow);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
        // The 15dp side margins and 10dp bottom margin space the cards apart. dip2px converts each
        // dp value to pixels before the margins are set.
        layoutParams.setMargins(DisplayUtils.dip2px(15), 0, DisplayUtils.dip2px(15), DisplayUtils.dip2px(10));
        container.setLayoutParams(layoutParams);

        moreView.setVisibility(View.VISIBLE);
        nameView.setTextColor(context.getResources().getColor(R.color.color_434B52));
        // Appending an empty string turns a null name into the text "null" rather than passing
        // null to setText.
        nameView.setText(item.getName()+"");

        iconView.setVisibility(View.VISIBLE);
        ImageLoaderUtil.loadImage(item.getImgs().getProductIcon(), iconView);

        checkbox.setVisibility(View.GONE);
        roomNameView.setVisibility(View.GONE);
    }
}
