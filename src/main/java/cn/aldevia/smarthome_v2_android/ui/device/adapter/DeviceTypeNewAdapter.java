/*
 * Shows device types as chips styled from each type's checked flag. A tap on an unchecked chip
 * first asks the OnItemClickListener; only when it returns true does the selection move,
 * unchecking the item at mCurrentChecked and checking the tapped one. format resets the checks to
 * the ALL category.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.view.View;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.devicetype.DeviceType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeviceTypeNewAdapter extends BaseQuickAdapter<DeviceType, BaseViewHolder> {

    public DeviceTypeNewAdapter(List<DeviceType> data) {
        super(R.layout.item_device_type,data);
    }

    /**
     * Index of the item unchecked on the next accepted tap; starts at 0, and format sets it back
     * to 0 wherever the ALL type sits.
     */
    private int mCurrentChecked = 0;

    @Override
    protected void convert(BaseViewHolder helper, DeviceType type) {

        boolean status = type.isChecked();
        helper.setChecked(R.id.tv_type,status)
                .setBackgroundRes(R.id.tv_type,status?R.drawable.shape_item_device_type_picked:R.drawable.shape_item_device_type_normal)
                .setTextColor(R.id.tv_type, mContext.getResources().getColor(status?R.color.color_FFFFFF:R.color.color_333333))
                .setText(R.id.tv_type,type.getText());

        helper.getView(R.id.tv_type).setOnClickListener((v) -> {
            int position = helper.getAdapterPosition();
            // getItem returns null for an out-of-range position, including NO_POSITION, so such
            // taps are ignored along with taps on the checked chip.
            DeviceType deviceType = getItem(position);
            if (deviceType == null || deviceType.isChecked()) {
                //已经是选中状态
                return;
            }

            // A missing listener, or one returning false, vetoes the change and leaves the
            // selection as is.
            if (mItemClickListener == null || !mItemClickListener.onTypeClick(deviceType)) {
                return;
            }

            // Example: item 0 checked, tap on item 3 accepted, so item 0 is unchecked, item 3
            // checked and mCurrentChecked becomes 3.
            DeviceType lastest = getItem(mCurrentChecked);
            mCurrentChecked = position;
            if (lastest != null) {
                lastest.setChecked(false);
            }
            deviceType.setChecked(true);
            // Two items change style, so the whole list is redrawn.
            notifyDataSetChanged();
        });
    }

    /**
     * Checks every type whose category id equals ALL's and unchecks the rest, then redraws.
     */
    public void format(){
        for(int i=0;i<mData.size();i++){
            DeviceType deviceType = mData.get(i);
            if(DeviceType.ALL.getCategoryId().equals(deviceType.getCategoryId())){
                deviceType.setChecked(true);
            }else{
                deviceType.setChecked(false);
            }
        }
        mCurrentChecked = 0;
        notifyDataSetChanged();
    }

    private OnItemClickListener mItemClickListener ;
    public void setOnItemClickListener(OnItemClickListener l){
        mItemClickListener = l;
    }

    public interface OnItemClickListener{
        boolean onTypeClick(DeviceType type);
    }

}
