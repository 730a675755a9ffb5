/*
 * Shows a row of room filters with one checked at a time, and lets a listener veto each switch. A
 * tap on an unchecked room calls OnItemClickListener.onRoomClick. Only when it returns true does
 * the adapter uncheck the room at mCurrentChecked, check the tapped room, record its position and
 * redraw the list. format restores the starting state, with the ALL room checked and
 * mCurrentChecked back at 0.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.view.View;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.room.RoomFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 房间筛选器adapter
 */
public class RoomSelAdapter extends BaseQuickAdapter<RoomFilter, BaseViewHolder> {
    private OnItemClickListener mItemClickListener;
    /**
     * Adapter position of the checked room. It starts at 0, so the click handler treats the first
     * room as checked until a permitted click moves it.
     */
    private int mCurrentChecked;

    public RoomSelAdapter(List<RoomFilter> roomList) {
        super(R.layout.item_device_type, roomList);
        mCurrentChecked = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RoomFilter item) {
        final boolean isChecked = item.isChecked();
        helper.setChecked(R.id.tv_type, isChecked)
                .setBackgroundRes(R.id.tv_type,
                        isChecked ? R.drawable.shape_item_device_type_picked
                                : R.drawable.shape_item_device_type_normal)
                .setTextColor(R.id.tv_type,
                        mContext.getResources().getColor(
                                isChecked ? SmartHomeUtil.getDrawableResId("RES_COLOR_FILTER_DEVICE_TEXT")
                                        : R.color.color_333333))
                .setText(R.id.tv_type, item.getText());
        helper.getView(R.id.tv_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // reflects where the row is now.
                final int pos = helper.getAdapterPosition();
                // Tapping the room that is already checked does nothing and never reaches the
                // listener.
                if (item.isChecked()) {
                    return;
                }
                if (null == mItemClickListener) {
                    return;
                }
                final boolean block = mItemClickListener.onRoomClick(item);
                if (!block) {
                    return;
                }
                // Example: with room 0 checked, a permitted tap on position 2 unchecks item 0,
                // checks item 2 and sets mCurrentChecked to 2. notifyDataSetChanged then redraws
                // both rows.
                int last = mCurrentChecked;
                mCurrentChecked = pos;
                RoomFilter filter = getItem(last);
                if (filter != null) {
                    filter.setChecked(false);
                }
                item.setChecked(true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 重置列表到初始状态
     */
    public void format() {
        for (int i = 0; i < mData.size(); i++) {
            RoomFilter filter = mData.get(i);
            if (RoomFilter.ALL.getRoomId().equals(filter.getRoomId())) {
                filter.setChecked(true);
            } else {
                filter.setChecked(false);
            }
        }
        mCurrentChecked = 0;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * 房间点击事件
     */
    public interface OnItemClickListener {
        /**
         * 点击房间
         * @param room 房间
         * @return true, 允许此次点击事件执行<br />false, 此次点击事件无效
         */
        boolean onRoomClick(RoomFilter room);
    }
}
