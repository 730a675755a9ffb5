/*
 * Lists home users as single-choice rows for picking the member who takes over the transfer. The
 * picked row's index is kept in mCheckedItem. The click listener updates that field and the
 * on-screen checkboxes directly, and convert re-applies it to any row it binds later. Admin users
 * cannot be picked, because their clicks are ignored and their checkbox is disabled. The
 * RecyclerView reference is held only between attach and detach, so the click handler checks it
 * for null.
 */
package cn.aldevia.smarthome_v2_android.ui.member.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <p>================================================</p>
 * 转让权限Adapter
 * <p>================================================</p>
 */
public class TransferPowerNewAdapter extends BaseQuickAdapter<HomeUser, BaseViewHolder> {

    /**
     * -1 means nothing is picked. It keeps the last clicked index until another non-admin row is
     * clicked and is not reset when the list data changes.
     */
    private int mCheckedItem = -1;

    public int getCheckedItem() {
        return mCheckedItem;
    }

    /**
     * Null while detached.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }


    public TransferPowerNewAdapter() {
        super(R.layout.item_transfer_power);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on an admin row leaves the selection unchanged.
                if (!getItem(position).isAdmin()) {
                    mCheckedItem = position;
                    if (recyclerView != null) {
                        // Only on-screen children are touched: every box is cleared, then the one
                        // at the clicked position is checked. Rows bound later take their state
                        // from convert, which sets the checked flag from mCheckedItem.
                        int childCount = recyclerView.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = recyclerView.getChildAt(i);
                            BaseViewHolder childViewHolder = (BaseViewHolder) recyclerView.getChildViewHolder(childAt);
                            CheckBox iv_pick = childViewHolder.getView(R.id.iv_pick);
                            iv_pick.setChecked(false);
                            int adapterPosition = childViewHolder.getAdapterPosition();
                            if (adapterPosition == position) {
                                iv_pick.setChecked(true);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);

        CheckBox iv_pick = baseViewHolder.getView(R.id.iv_pick);
        // The two-state icon is set once per created holder, not on every bind.
        iv_pick.setButtonDrawable(StyleHelper.createTwoStateIconDrawable());
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUser item) {
        ImageView ivAvatar = helper.getView(R.id.iv_transfer_power_avatar);
        TextView tvName = helper.getView(R.id.tv_name);
        CheckBox iv_pick = helper.getView(R.id.iv_pick);
        // A non-empty remark wins; otherwise the name comes from CommonUtil using the nickname and
        // phone.
        tvName.setText(!TextUtils.isEmpty(item.getRemark()) ? item.getRemark()
                : CommonUtil.getUserNickName(item.getNickname(), item.getPhone()));
        // The admin's box is disabled, which matches the click handler ignoring admin rows.
        if (item.isAdmin()) {
            iv_pick.setEnabled(false);
        } else {
            iv_pick.setEnabled(true);
        }
        // Subtracting the header count turns a layout position into a data index. For example,
        // with one header, the row at layout position 3 is index 2 and is checked only when
        // mCheckedItem is 2.
        iv_pick.setChecked(helper.getLayoutPosition() - getHeaderLayoutCount() == mCheckedItem);
        // The avatar image is chosen from the user's house role.
        SmartHomeCommonUtil.setHouseRoleImageAvatar(item.getHouseRole(), ivAvatar);
    }
}
