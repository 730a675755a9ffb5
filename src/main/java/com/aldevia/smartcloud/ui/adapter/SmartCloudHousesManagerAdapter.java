/*
 * Shows the user's houses as cards with the first letter of the name, the full name, room and
 * device counts, a label for a default, own or other house, a new marker and a selection checkbox.
 * At bind time, the tick comes from the current selected house id in the shared cloud context;
 * when no id is set, the house labelled DEFAULT is ticked. Tapping a checkbox records the tapped
 * position, calls the registered listener, and then rebinds rows so that convert reads the context
 * again.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.common.bean.HouseLabel;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper;

public class SmartCloudHousesManagerAdapter extends BaseQuickAdapter<HouseInfo, SmartCloudHousesManagerAdapter.ViewHolder> {
    /**
     * Position of the last tapped checkbox, or -1 before any tap. While it is -1, the previously
     * ticked row is unknown, so the next tap refreshes every row.
     */
    private int currentSelectItem = -1;
    private OnSelectChangeListener mOnSelectChangeListener;

    public SmartCloudHousesManagerAdapter() {
        super(R.layout.item_smart_cloud_home);
    }

    public interface OnSelectChangeListener{
        void onSelectChanged(int pos , HouseInfo item);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener){
        mOnSelectChangeListener = onSelectChangeListener;
    }

    @Override
    protected void convert(ViewHolder helper, HouseInfo item) {
        // substring(0, 1) needs a house name of at least one character; an empty name throws
        // StringIndexOutOfBoundsException.
        helper.tvNameIcon.setText(item.getHouseName().substring(0 , 1));
        helper.tvNameName.setText(item.getHouseName());
        helper.tvRoomNum.setText(helper.tvRoomNum.getResources().getString(R.string.text_smart_cloud_home_manager_room_num, item.getRoomNum()));
        helper.tvDeviceNum.setText(helper.tvDeviceNum.getResources().getString(R.string.text_smart_cloud_home_manager_device_num, item.getTotalDeviceNum()));
        setHouseLabelName(helper.tvHomeLabel, item.getHouseLabel());
        helper.ivHomeIsNew.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        // With an id set, only the house with that id is ticked; with none set, every house
        // labelled DEFAULT is ticked.
        Long currentHouseId = SmartCloudHelper.getInstance().getSmartCloudContext().getCurrentSelectHouseID();
        if (null != currentHouseId) {
            helper.cbSelectHome.setChecked(item.getHouseId() == currentHouseId);
        }else{
            helper.cbSelectHome.setChecked(item.getHouseLabel() == HouseLabel.DEFAULT);
        }
    }

    /**
     * DEFAULT uses the primary colour, while SELF and OTHER share the secondary colour. Text
     * colour and background tint are always set to the same colour. A null label throws in the
     * switch.
     */
    private void setHouseLabelName(TextView tvHomeName, HouseLabel houseLabel){
        switch (houseLabel){
            case DEFAULT:
                int strongColor = tvHomeName.getResources().getColor(R.color.colorPrimary);
                tvHomeName.setText(R.string.label_smart_cloud_home_manager_default);
                tvHomeName.setTextColor(strongColor);
                tvHomeName.setBackgroundTintList(ColorStateList.valueOf(strongColor));
                break;
            case SELF:
                int midColor = tvHomeName.getResources().getColor(R.color.color_smart_cloud_home_label_secondary);
                tvHomeName.setText(R.string.label_smart_cloud_home_manager_self);
                tvHomeName.setTextColor(midColor);
                tvHomeName.setBackgroundTintList(ColorStateList.valueOf(midColor));
                break;
            case OTHER:
                int midColor2 = tvHomeName.getResources().getColor(R.color.color_smart_cloud_home_label_secondary);
                tvHomeName.setText(R.string.label_smart_cloud_home_manager_other);
                tvHomeName.setTextColor(midColor2);
                tvHomeName.setBackgroundTintList(ColorStateList.valueOf(midColor2));
                break;
        }

    }

    class ViewHolder extends BaseViewHolder {
        ImageView ivHomeIsNew;
        TextView tvNameIcon;
        TextView tvNameName;
        TextView tvRoomNum;
        TextView tvDeviceNum;
        TextView tvHomeLabel;
        CheckBox cbSelectHome;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHomeIsNew = itemView.findViewById(R.id.iv_home_is_new);
            cbSelectHome = itemView.findViewById(R.id.cb_select_home);
            addOnClickListener(R.id.cb_select_home);
            cbSelectHome.setButtonDrawable(StyleHelper.createFourStateRoundIconDrawable());
            tvNameIcon = itemView.findViewById(R.id.tv_name_icon);
            tvNameName = itemView.findViewById(R.id.tv_home_name);
            tvRoomNum = itemView.findViewById(R.id.tv_room_num);
            tvDeviceNum = itemView.findViewById(R.id.tv_device_num);
            tvHomeLabel = itemView.findViewById(R.id.tv_home_label);
            cbSelectHome.setOnClickListener((v)->{
                    // getAdapterPosition returns -1 while the row is being removed or a layout is
                    // pending, and such taps are ignored.
                    int clickedPos = getAdapterPosition();
                    if(clickedPos != -1){
                        int oldPos = -1;
                        // Tapping the row that is already selected leaves oldPos at -1, which
                        // leads to the full refresh below.
                        if(clickedPos != currentSelectItem){
                            oldPos = currentSelectItem;
                        }
                        currentSelectItem = clickedPos;
                        // The listener runs before any row is redrawn, so a change it makes to the
                        // context's selected id is what convert reads during the refresh.
                        if(mOnSelectChangeListener != null){
                            mOnSelectChangeListener.onSelectChanged(currentSelectItem , getItem(currentSelectItem));
                        }
                        // The whole list is refreshed on the first tap or a repeated tap;
                        // otherwise only two rows rebind. For example, if row 2 was selected and
                        // row 5 is tapped, oldPos is 2 and rows 2 and 5 are redrawn.
                        if(oldPos == -1){
                            notifyDataSetChanged();
                        }else{
                            notifyItemChanged(oldPos);
                            notifyItemChanged(currentSelectItem);
                        }
                    }
            });
        }
    }

}
