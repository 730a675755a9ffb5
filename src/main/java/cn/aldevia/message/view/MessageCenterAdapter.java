/*
 * Shows one row for each message type, with its icon, name, latest title and an unread badge,
 * using a single layout looked up by name.
 */
package cn.aldevia.message.view;

import android.view.ViewGroup;

import cn.aldevia.message.R;
import cn.aldevia.message.model.MessageType;
import cn.aldevia.message.utils.MessageCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageType, BaseViewHolder> {

    public MessageCenterAdapter(List<MessageType> mTypeList) {
        super(MessageCommonUtil.getLayoutId("LAYOUT_ITEM_MESSAGE_CENTER"), mTypeList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageType item) {
        // The badge is visible only for a positive unread count; 100 or more reads "99+", so 150
        // shows "99+" and 99 shows "99".
        helper.setVisible(R.id.tv_message_count, item.getUnreadCount() > 0)
                .setImageResource(R.id.iv_message_icon, item.getIcon())
                .setText(R.id.tv_message_type_name, item.getTypeName())
                .setText(R.id.tv_message_title, item.getTitle())
                .setText(R.id.tv_message_count, "" +
                        (item.getUnreadCount() >= 100 ? "99+" : item.getUnreadCount()));
    }
}
