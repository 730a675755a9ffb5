/*
 * Lists home members with a check box on each row and records which rows were ticked. Checked
 * state lives in a sparse array keyed by row position, not on the items. Bind reads it back for
 * recycled holders, a row click toggles it, and getCheckedItems reads it out.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SharedMemberAdapter extends BaseQuickAdapter<HomeUser, BaseViewHolder> {

    /**
     * Maps row position to checked flag; positions never touched read as false.
     */
    private SparseBooleanArray mArrys = new SparseBooleanArray();
    private boolean isShowIdentify;

    public SharedMemberAdapter(List<HomeUser> data) {
        super(R.layout.item_device_authorize, data);
        isShowIdentify = !SmartHomeCommonUtil.isHomeModeIndependent();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs once per created holder, so the avatar visibility and check box drawable set here
        // need not be repeated in convert.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ImageView mIvAvater = holder.getView(R.id.iv_icon);
        CheckBox mIvPick = holder.getView(R.id.iv_pick);

        mIvAvater.setVisibility(View.VISIBLE);
        mIvPick.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable());
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUser item) {
        CheckBox mIvPick = helper.getView(R.id.iv_pick);
        TextView mTvRelation = helper.getView(R.id.tv_relation);
        //隐藏家庭成员角色信息
        mTvRelation.setVisibility(View.GONE);
        helper.setText(R.id.tv_name, CommonUtil.getUserNickName(item.getNickname(), item.getPhone()));

        ImageView mIvAvater = helper.getView(R.id.iv_icon);
        // Restores the tick from the stored state, since the holder may last have shown another
        // row.
        mIvPick.setChecked(mArrys.get(helper.getLayoutPosition()));

        UserInfoHelper.getInstance()
                .setUserHouseIdentityRole(
                        item.getHouseRole(),
                        mIvAvater, mTvRelation
                );

        // The listener is replaced on every bind. It reads position and stored checked state at
        // click time, so a recycled holder reports its current row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                boolean checked = mArrys.get(position);

                // Updates the visible box and the stored state together, so a later rebind of this
                // row shows the same value.
                mIvPick.setChecked(!checked);
                mArrys.put(position, !checked);
            }
        });
    }

    /**
     * Returns the positions whose flag is true, in ascending order because SparseBooleanArray
     * keeps its keys sorted. Rows ticked and then unticked stay in the array as false and are
     * skipped. Example: toggling rows 2, 0, 2 yields [0]. The keys are row positions, not user
     * identities.
     */
    public List<Integer> getCheckedItems() {
        List<Integer> checkedArrays = new ArrayList<>();
        for (int i = 0; i < mArrys.size(); i++) {
            if (mArrys.valueAt(i)) {
                checkedArrays.add(mArrys.keyAt(i));
            }
        }
        return checkedArrays;
    }

}
