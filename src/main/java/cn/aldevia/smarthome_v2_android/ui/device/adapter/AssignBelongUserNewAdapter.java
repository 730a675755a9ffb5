/*
 * List of home members for assigning a device, in which the selection lives on each
 * AssignBelongUser item: getCheckedUsers and getUncheckedUsers split the current data by
 * isSelected. Each row shows the member's remark or, failing that, a name derived from nickname
 * and phone, plus a round CheckBox whose taps reach the adapter's child click listener. Members
 * with role 1 or 2 get no visible CheckBox.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.device.AssignBelongUser;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AssignBelongUserNewAdapter extends BaseQuickAdapter<AssignBelongUser, BaseViewHolder> {
    private final Set<Integer> checkedIndexs = new HashSet<>();

    // 是否显示身份
    private boolean isShowIdentify = !SmartHomeCommonUtil.isHomeModeIndependent();

    public AssignBelongUserNewAdapter() {
        super(R.layout.item_device_authorize);
    }

    public void addCheckedIndex(int index) {
        if (index < getItemCount() && index >= 0) {
            checkedIndexs.add(index);
        }
    }

    public void removeCheckedIndex(int index) {
        checkedIndexs.remove(index);
    }

    public void resetCheckedIndexs() {
        checkedIndexs.clear();
    }

    /**
     * 已选中的用户
     */
    public List<HomeUser> getCheckedUsers() {
        List<HomeUser> list = new ArrayList<>();
        // Users are returned in data order, and an item whose HomeUser is null is still added, as
        // a null entry.
        for (AssignBelongUser assignBelongUser : getData()) {
            if (assignBelongUser.isSelected()) {
                list.add(assignBelongUser.getHomeUser());
            }
        }
        return list;
    }

    /**
     * 未被选中的用户
     */
    public List<HomeUser> getUncheckedUsers() {
        List<HomeUser> list = new ArrayList<>();
        for (AssignBelongUser assignBelongUser : getData()) {
            if (!assignBelongUser.isSelected()) {
                list.add(assignBelongUser.getHomeUser());
            }
        }
        return list;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Registering iv_pick as a child click view sends CheckBox taps to the item-child click
        // listener; binding only reflects isSelected, so a row's tick changes only when that flag
        // on its item changes.
        baseViewHolder.addOnClickListener(R.id.iv_pick);

        ImageView ivIcon = baseViewHolder.getView(R.id.iv_icon);
        ivIcon.setVisibility(View.GONE);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssignBelongUser assignBelongUser) {

        HomeUser item = assignBelongUser.getHomeUser();

        // Items without a HomeUser are not bound, so the holder keeps whatever it showed for its
        // previous item.
        if (item == null) {
            return;
        }
        // 用户昵称
        TextView tvName = helper.getView(R.id.tv_name);
        // 关系
        TextView tvRelation = helper.getView(R.id.tv_relation);
        // 选中状态
        CheckBox ivPick = helper.getView(R.id.iv_pick);
        // 图标，这里没有
        ImageView ivIcon = helper.getView(R.id.iv_icon);

        String remark = item.getRemark();
        // The remark takes precedence; an empty or null remark falls back to
        // CommonUtil.getUserNickName with the nickname and phone.
        if (!TextUtils.isEmpty(remark)) {
            tvName.setText(remark);
        } else {
            tvName.setText(CommonUtil.getUserNickName(item.getNickname(), item.getPhone()));
        }

        // 角色为2或1的成员不可选择，隐藏选择框
        if (item.getRole() == 2 || item.getRole() == 1) {
            ivPick.setEnabled(false);
            ivPick.setVisibility(View.GONE);
        } else {
            // Both branches set enabled state and visibility, so a holder recycled from a role 1
            // or 2 row gets its CheckBox back for other members.
            ivPick.setEnabled(true);
            ivPick.setVisibility(View.VISIBLE);
        }
        tvRelation.setVisibility(View.GONE);
        // The round three-state drawable is set as the background on every bind, and setChecked
        // follows so that it shows the item's isSelected flag.
        ivPick.setBackground(StyleHelper.createThreeStateRoundIconDrawable());
        ivPick.setChecked(assignBelongUser.isSelected());

    }

}
