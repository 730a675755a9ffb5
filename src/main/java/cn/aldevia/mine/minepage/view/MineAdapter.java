/*
 * Binds menu rows: the name, optional content text, an optional status badge, an icon with
 * optional tint, and a divider hidden on the last row. Badge colors depend on the item type and
 * are applied only outside the business module, where the layout's own badge styling stays.
 */
package cn.aldevia.mine.minepage.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import cn.aldevia.base.helper.ShadowDrawableHelper;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.mine.R;
import cn.aldevia.mine.minepage.model.MineItem;
import cn.aldevia.mine.utils.MineCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter for the menu rows. It builds three drawables once. Rows share the icon background,
 * and each status badge gets its own copy of a badge drawable.
 */
public class MineAdapter extends BaseQuickAdapter<MineItem, BaseViewHolder> {
    /**
     * Index 0 is the error-colored badge for type 2. Index 1 is the primary color at 10% alpha for
     * every other type. Index 2 is the icon background.
     */
    private Drawable[] drawables = new Drawable[3];
    public MineAdapter(List<MineItem> data) {
        // The row layout is looked up by name through MineCommonUtil, so the module config decides
        // which layout is used.
        super(MineCommonUtil.getLayoutId("LAYOUT_ITEM_MINE"), data);
        drawables[0] = createBackgroundDrawable(StyleHelper.getInstance().getColor(StyleHelper.COLOR_ERROR));
        drawables[1] = createBackgroundDrawable(StyleHelper.getInstance().setColorAlpha(StyleHelper.getInstance().getPrimaryColor(), 0.10f));
        drawables[2] = createItemBackgroundDrawable();
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_item_mine_icon);
        // Set once per holder rather than in convert, so a recycled row keeps it without
        // rebinding.
        imageView.setBackground(drawables[2]);
    return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItem item) {
        View divider = helper.getView(R.id.v_item_mine_divider);
        TextView textView = helper.getView(R.id.tv_item_mine_status);
        TextView tvContent = helper.getView(R.id.tv_item_content);
        ImageView iconView = helper.getView(R.id.iv_item_mine_icon);
        boolean isBusiness = MineCommonUtil.isBusinessModule();
        // A null or empty status hides the badge. The text is still assigned, which clears any
        // stale text on recycled rows.
        textView.setVisibility(!TextUtils.isEmpty(item.getItemStatus()) ? View.VISIBLE : View.GONE);
        textView.setText(item.getItemStatus());
        if(!isBusiness){
            // Each view gets its own drawable instance from the shared constant state, because an
            // Android drawable holds its own bounds and callback.
            textView.setBackground((item.getItemType()== 2?drawables[0]:drawables[1]).getConstantState().newDrawable());
            // Type 2 uses white text on the error color, and all other types use dark text on the
            // tinted primary.
            int textColor = item.getItemType() == 2?R.color.color_FFFFFF:R.color.color_333333;
            textView.setTextColor(mContext.getResources().getColor(textColor));
        }
        // The content view and the divider are null-checked because the configurable layout may
        // not contain them.
        if(tvContent!=null){
            tvContent.setVisibility(!TextUtils.isEmpty(item.getItemContent()) ? View.VISIBLE : View.GONE);
            tvContent.setText(item.getItemContent());
        }
        if(divider!=null){
            // With 5 items, position 4 hides its divider. INVISIBLE keeps the divider's space, so
            // row heights stay equal.
            divider.setVisibility(helper.getAdapterPosition() == getItemCount()-1?View.INVISIBLE:View.VISIBLE);
        }
       if(item.getItemIcon() != 0) {
            iconView.setVisibility(View.VISIBLE);
            // A tint of 0 means no tint. It is cleared explicitly because a recycled row would
            // otherwise keep the previous tint.
            if (item.getItemIconColorTint() == 0) {
                ImageViewCompat.setImageTintList(iconView, null);
            } else {
                ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(item.getItemIconColorTint()));
            }
            iconView.setImageResource(item.getItemIcon());
        } else {
            iconView.setVisibility(View.GONE);
       }
       // Sets the row name. The icon image and its GONE/VISIBLE state follow the same non-zero
       // icon rule as the branch above.
       helper.setText(R.id.tv_item_mine_name,item.getItemName())
                .setImageResource(R.id.iv_item_mine_icon,item.getItemIcon())
                .setGone(R.id.iv_item_mine_icon,item.getItemIcon()!=0);
    }

    private Drawable createBackgroundDrawable(int color) {
        // A shape with a corner size taken from dp_2, filled with the given color.
        GradientDrawable shapeDrawable = ShadowDrawableHelper.getInstance().createShapeDrawable(0,0, CommonUtil.getDimenAsDp(R.dimen.dp_2));
        shapeDrawable.setColor(color);
        return shapeDrawable;
    }

    private Drawable createItemBackgroundDrawable(){
        int color = StyleHelper.getInstance().setColorPercent(StyleHelper.getInstance().getPrimaryColor(),0.9f);
        // The corner value from dp_8 is truncated to int before the rounded rect is built.
        return ShadowDrawableHelper.getInstance().createRoundRectShapeDrawable(color, 0, 0, (int) CommonUtil.getDimenAsDp(R.dimen.dp_8));
    }
}
