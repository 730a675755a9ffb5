/*
 * Shows the selectable room background images, each with its name, and a round selected icon on
 * the chosen one. setSelected marks exactly one entry and redraws the list.
 */
package cn.aldevia.smarthome_v2_android.ui.room.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.room.RoomBackground;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 房间背景列表
 */

public class RoomChangeBgNewAdapter extends BaseQuickAdapter<RoomBackground, BaseViewHolder> {

    public RoomChangeBgNewAdapter(List<RoomBackground> data) {
        super(R.layout.item_room_bg_list, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ImageView imageView = holder.getView(R.id.iv_pick);
        // The selected-state icon is set once when the holder is created, and convert only changes
        // whether it is shown.
        imageView.setImageResource(SmartHomeUtil.getDrawableResId("RES_ICON_ROUND_SELECTED"));
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBackground item) {
        // In this adapter library setGone(id, visible) makes the view visible when the flag is
        // true and gone when it is false, so the pick icon shows only on the selected background.
        helper.setGone(R.id.iv_pick, item.isSelected())
                .setText(R.id.tv_name, item.getName());
        ImageView ivItemBg = helper.getView(R.id.iv_bg);
        ImageLoaderUtil.loadImage(item.getUrl(), ivItemBg);
    }

    /**
     * Marks only the entry at postion as selected and clears all others; a postion outside the
     * list clears every entry.
     */
    public void setSelected(int postion) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(i == postion);
        }
        notifyDataSetChanged();
    }
}
