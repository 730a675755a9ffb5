/*
 * Lists rooms with their name and device count, and tracks whether drag sorting is on so that each
 * row can show a drag handle. Each enable and disable override forwards to the draggable base,
 * sets the flag, and rebinds all rows so that the handles appear or disappear together.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Room;

import java.util.ArrayList;

public class SmartCloudRoomManagerAdapter extends BaseItemDraggableAdapter<Room, SmartCloudRoomManagerAdapter.ViewHolder> {

    /**
     * Mirrors whether the last call enabled or disabled dragging; it is false until an enable
     * call.
     */
    private boolean isDragItem;

    public SmartCloudRoomManagerAdapter() {
        super(R.layout.item_smart_cloud_room_manager, new ArrayList<>());
    }

    public boolean isDragItem() {
        return isDragItem;
    }

    @Override
    public void enableDragItem(ItemTouchHelper helper) {
        super.enableDragItem(helper);
        isDragItem = true;
        // A full refresh is needed because handle visibility is decided only in convert; without
        // it, rows already on screen would keep their old handle state.
        notifyDataSetChanged();
    }

    @Override
    public void enableDragItem(ItemTouchHelper helper, int id) {
        super.enableDragItem(helper, id);
        isDragItem = true;
        notifyDataSetChanged();
    }

    @Override
    public void enableDragItem(ItemTouchHelper helper, int id, boolean force) {
        super.enableDragItem(helper, id, force);
        isDragItem = true;
        notifyDataSetChanged();
    }

    @Override
    public void disableDragItem() {
        super.disableDragItem();
        isDragItem = false;
        // Rebinding every row hides all handles now that dragging is off.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, Room item) {
        helper.tvRoomName.setText(item.getRoomName());
        helper.tvDeviceCount.setText(helper.tvDeviceCount.getContext()
                .getString(R.string.text_smart_cloud_room_manager_device_num, item.getDeviceCount()));
        // A room with a null id never shows a handle, even when dragging is on. For example, with
        // dragging enabled, a room with id 7 shows the handle and a room whose id is null does
        // not.
        boolean isCanSort = isDragItem && (item.getRoomId() != null);
        helper.ivDragItem.setVisibility(isCanSort ? View.VISIBLE : View.GONE);
    }

    class ViewHolder extends BaseViewHolder {
        TextView tvRoomName;
        TextView tvDeviceCount;
        ImageView ivDragItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRoomName = itemView.findViewById(R.id.tv_room_name);
            tvDeviceCount = itemView.findViewById(R.id.tv_device_count);
            ivDragItem = itemView.findViewById(R.id.iv_drag_item);
        }
    }
}
