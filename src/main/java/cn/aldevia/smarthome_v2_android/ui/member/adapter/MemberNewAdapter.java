/*
 * Lists home members, each row in a SlidingMenuLayout whose revealed delete button and content
 * area report taps through the adapter's child-click listener. A row can slide only when all of
 * these hold: the viewer is an admin, the home allows member removal, the row is not the viewer
 * and the member is not an admin. The displayed name prefers the remark, otherwise nickname or
 * phone. An admin tag shows for admin members, and the trailing icon is hidden on the admin's own
 * row.
 */
package cn.aldevia.smarthome_v2_android.ui.member.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.SlidingMenuLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MemberNewAdapter extends BaseQuickAdapter<HomeUser, BaseViewHolder> {
    /**
     * Used only when a holder is created. convert resets sliding on every bind from
     * UserInfoHelper, so the rule in convert is what finally applies.
     */
    private boolean isManager;
    /**
     * Read once when the adapter is constructed; a later change to the setting is not seen by this
     * instance.
     */
    private boolean isRemoveMemberDisable = SmartHomeCommonUtil.isHomeDisableRemoveMember();

    public MemberNewAdapter() {
        super(R.layout.item_member_list);
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        SlidingMenuLayout sml_menu = holder.getView(R.id.sml_menu);
        //管理员可以滑动删除
        sml_menu.setCanSliding(isManager);

        // Taps on these views reach the adapter's item-child click listener, which can tell
        // opening a member apart from deleting one.
        holder.addOnClickListener(R.id.cl_content)
                .addOnClickListener(R.id.tv_delete);

        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUser item) {
        SlidingMenuLayout sml_menu = helper.getView(R.id.sml_menu);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_identify = helper.getView(R.id.tv_identify);
        TextView tv_home_identify = helper.getView(R.id.tv_home_identify);
        ImageView iv_home_manager_avatar = helper.getView(R.id.iv_more);
        ImageView iv_home_manager_icon = helper.getView(R.id.iv_home_manager_avatar);

        boolean isManager = UserInfoHelper.getInstance().isAdmin();
        String currentUserId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
        boolean isCurrent = StringUtil.equals(currentUserId, item.getUserId());

        // Reset first because holders are recycled; otherwise a row could keep sliding enabled
        // from a member bound earlier.
        sml_menu.setCanSliding(false);
        if (isManager && !isRemoveMemberDisable && !isCurrent && !item.isAdmin()) {
            //管理员可以滑动删除非自己的成员
            sml_menu.setCanSliding(true);
        }

        String remark = item.getRemark();
        // A non-empty remark wins. Otherwise CommonUtil builds the name from nickname and phone.
        tv_name.setText(TextUtils.isEmpty(remark) ?
                CommonUtil.getUserNickName(item.getNickname(), item.getPhone()) :
                remark);

        tv_identify.setVisibility(item.isAdmin() ? View.VISIBLE : View.GONE);

        // The view read from iv_more is hidden with INVISIBLE only when an admin is looking at
        // their own row; the space it takes is kept.
        if (isManager && isCurrent) {
            iv_home_manager_avatar.setVisibility(View.INVISIBLE);
        } else {
            iv_home_manager_avatar.setVisibility(View.VISIBLE);
        }
    }

}
