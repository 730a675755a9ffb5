/*
 * Lists house members, each with a nickname, a circular avatar loaded from a URL and a role label.
 * The nested DiffUtil callback compares an old and a new member list so that a caller can work out
 * row-level updates instead of refreshing the whole list. Two rows count as the same member when
 * their uid strings match, and as unchanged when the two member objects compare equal.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.imageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.HouseMember;
import com.aldevia.smartcloud.core.common.bean.MemberRole;

import java.util.List;

public class SmartCloudHouseMemberAdapter extends BaseQuickAdapter<HouseMember, SmartCloudHouseMemberAdapter.ViewHolder> {
    public SmartCloudHouseMemberAdapter() {
        super(R.layout.item_house_member);
    }

    @Override
    protected void convert(ViewHolder helper, HouseMember item) {
        helper.tvName.setText(item.getNickname());
        // Placeholder and error use the same drawable, so an avatar that is still loading, missing
        // or failed all show the default head image.
        ImageLoader.with(helper.ivIcon.getContext())
                .url(item.getHeadUrl())
                .placeholder(R.drawable.icon_default_member_head)
                .error(R.drawable.icon_default_member_head)
                .circleCrop()
                .into(helper.ivIcon);
        setLabel(helper.tvLabel, item.getRole());
    }

    /**
     * Only OWNER, ADMIN and USER set text; any other value leaves the label as it was. A null role
     * makes the switch throw NullPointerException, so each member needs a role.
     */
    private void setLabel(TextView tvLabel, MemberRole role) {
        switch (role) {
            case OWNER:
                tvLabel.setText(R.string.text_smart_cloud_home_detail_member_label_owner);
                break;
            case ADMIN:
                tvLabel.setText(R.string.text_smart_cloud_home_detail_member_label_admin);
                break;
            case USER:
                tvLabel.setText(R.string.text_smart_cloud_home_detail_member_label_user);
                break;
        }
    }

    class ViewHolder extends BaseViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLabel = itemView.findViewById(R.id.tv_label);
        }
    }

    public static class DiffCallBack extends DiffUtil.Callback {
        private List<HouseMember> mOldDatas;

        private List<HouseMember> mNewDatas;

        public DiffCallBack(List<HouseMember> oldDatas, List<HouseMember> newDatas) {
            mOldDatas = oldDatas;
            mNewDatas = newDatas;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty, so passing null for one side reports every row of the
            // other side as inserted or removed.
            return mOldDatas != null ? mOldDatas.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return mNewDatas != null ? mNewDatas.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Members are matched by uid, so a member whose name changes is reported as a content
            // change at the same identity rather than as a removal plus an insert.
            // TextUtils.equals treats two null uids as equal.
            return TextUtils.equals(mOldDatas.get(oldItemPosition).getUid(), mNewDatas.get(newItemPosition).getUid());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // The whole beans are compared, so which fields count as a change depends on how
            // HouseMember defines equality.
            return XObjectUtils.equals(mOldDatas.get(oldItemPosition), mNewDatas.get(newItemPosition));
        }
    }
}
