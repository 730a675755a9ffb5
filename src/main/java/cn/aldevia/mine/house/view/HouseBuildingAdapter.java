/*
 * Renders a two-level expandable list of BaseHouse items: level 0 rows show a name with an arrow
 * reflecting their expanded state, level 1 rows show only a name. The constructor ties each item
 * type to its own layout, and convert dispatches on getItemType, casting both kinds to BaseHouse.
 */
package cn.aldevia.mine.house.view;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.aldevia.mine.R;
import cn.aldevia.mine.house.model.BaseHouse;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 楼栋和单元适配器
 */
public class HouseBuildingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Values items must report from getItemType to be bound by convert; any other value matches no
     * case and gets no text set.
     */
    public static final int ITEM_TYPE_LEVEL_0 = 0;
    public static final int ITEM_TYPE_LEVEL_1 = 1;

    public HouseBuildingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_LEVEL_0, R.layout.item_expandable_level_0);
        addItemType(ITEM_TYPE_LEVEL_1, R.layout.item_expandable_level_1);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {

        switch (multiItemEntity.getItemType()) {
            case ITEM_TYPE_LEVEL_0:
                BaseHouse level0Item = (BaseHouse) multiItemEntity;

                TextView tvHouseArea = baseViewHolder.getView(R.id.tv_house_area);
                tvHouseArea.setText(level0Item.getName());
                // Expanded rows get a down arrow and collapsed rows a right arrow, re-evaluated on
                // every bind so the icon follows expand and collapse.
                if (level0Item.isExpanded()) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_down_normal);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are first
                    // set to its minimum size; without bounds the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tvHouseArea.setCompoundDrawables(null, null, drawable, null);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_right_normal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tvHouseArea.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case ITEM_TYPE_LEVEL_1:
                // Level 1 entries are cast to BaseHouse as well, so both levels must be of that
                // type.
                BaseHouse houseComponent = (BaseHouse) multiItemEntity;

                baseViewHolder.setText(R.id.tv_house_building, houseComponent.getName());
                break;
        }


    }
}
