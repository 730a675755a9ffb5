/*
 * Binds rooms into popup rows showing each room name. It uses the house popup's row layout,
 * without any highlight of a selected entry.
 */
package com.aldevia.smartcloud.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Room;

public class SmartCloudHomeRoomPopupAdapter extends BaseQuickAdapter<Room, BaseViewHolder> {

    public SmartCloudHomeRoomPopupAdapter() {
        super(R.layout.item_smart_cloud_home_popup);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room item) {
        helper.setText(R.id.tv_name, item.getRoomName());
    }
}
