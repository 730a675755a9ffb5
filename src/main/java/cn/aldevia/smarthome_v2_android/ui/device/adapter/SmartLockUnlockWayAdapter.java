/*
 * Lists unlock methods as a two-type list. Type 0 rows are headings with an icon; type 1 rows are
 * entries with a value and a swipe-out delete button. Whether entries can be swiped is one
 * adapter-wide flag, read when each row binds.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.UnlockWayItem;
import cn.aldevia.smarthome_v2_android.utils.widgets.SlidingMenuLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SmartLockUnlockWayAdapter extends BaseMultiItemQuickAdapter<UnlockWayItem, BaseViewHolder> {

    private boolean canSliding;

    public SmartLockUnlockWayAdapter() {
        super(null);
        addItemType(0, R.layout.item_smart_lock_unlock_way_title);
        addItemType(1, R.layout.item_smart_lock_unlock_way_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, UnlockWayItem item) {
        // Item types other than 0 and 1 bind nothing.
        switch (item.getItemType()) {
            case 0:
                convertTitle(helper, item);
                break;
            case 1:
                convertContent(helper, item);
                break;
            default:
                break;

        }
    }

    private void convertTitle(BaseViewHolder holder, UnlockWayItem item) {
        holder.setText(R.id.tv_name, item.getName())
                .setImageResource(R.id.iv_icon, item.getIconRes());
    }

    private void convertContent(BaseViewHolder holder, UnlockWayItem item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getValue())
                .addOnClickListener(R.id.tv_delete);

        SlidingMenuLayout mSmlMenu = holder.getView(R.id.sml_menu);

        // Closing the menu on each bind keeps a recycled holder from showing the previous row's
        // open menu.
        mSmlMenu.closeMenu();
        mSmlMenu.setCanSliding(canSliding);
    }

    /**
     * Takes effect for rows bound afterwards; rows already on screen keep the old value until they
     * are rebound.
     */
    public void setCanSliding(boolean canSliding) {
        this.canSliding = canSliding;
    }
}
