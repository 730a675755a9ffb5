/*
 * Binds ParkMessage rows to one of three layouts picked by item type: social service (0), device
 * alarm (1) and message notification (2). The constructor registers those layouts and builds one
 * tinted dot drawable that every view holder shares for its unread marker. onCreateViewHolder
 * attaches that dot and registers the agree and refuse buttons for child clicks. convert then
 * dispatches each row to the binder for its type. Expand state of alarms is stored back on the
 * ParkMessage itself, so recycled views restore it.
 */
package cn.aldevia.message.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import cn.aldevia.base.helper.ShadowDrawableHelper;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.ExpandableTextView;
import cn.aldevia.message.R;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.utils.MessageCommonUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<ParkMessage, BaseViewHolder> {
    /**
     * A single oval drawable, tinted with the alarm colour, that is reused by all holders.
     */
    private final Drawable dotDrawable;

    public MessageAdapter(List<ParkMessage> data) {
        super(data);
        // 社区服务
        addItemType(
                0,
                MessageCommonUtil.getLayoutId("LAYOUT_ITEM_SOCIAL_SERVICE"));
        // 设备告警
        addItemType(
                1, MessageCommonUtil.getLayoutId("LAYOUT_ITEM_DEVICE_ALARM"));
        // 消息通知
        addItemType(2, MessageCommonUtil.getLayoutId("LAYOUT_ITEM_MESSAGE_NOTIFICATION"));

        dotDrawable = ShadowDrawableHelper.getInstance().createShapeDrawable(GradientDrawable.OVAL, 0, null);
        StyleHelper.getInstance().setSingleDrawableTintColor(
                StyleHelper.getInstance().getColor(StyleHelper.COLOR_ALARM), dotDrawable);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        // Each layout holds only some of these views, so each lookup may return null and is
        // checked.
        ImageView v = viewHolder.getView(R.id.iv_unread);
        if (v != null) {
            v.setImageDrawable(dotDrawable);
        }
        // 设备告警
        ImageView v2 = viewHolder.getView(R.id.id_unread_point);
        if (v2 != null) {
            v2.setImageDrawable(dotDrawable);
        }
        // Registered on every holder; in layouts that lack these buttons nothing is bound.
        viewHolder.addOnClickListener(R.id.btn_message_agree);
        viewHolder.addOnClickListener(R.id.btn_message_refuse);
        return viewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkMessage item) {
        // Item types other than 0, 1 and 2 bind nothing.
        switch (helper.getItemViewType()) {
            case 0:
                convertSocialService(helper, item);
                break;
            case 1:
                convertDeviceAlarm(helper, item);
                break;
            case 2:
                convertMessageNotification(helper, item);
                break;
            default:
        }
    }

    private void convertSocialService(BaseViewHolder helper, ParkMessage item) {
        // An empty time shows as blank; otherwise the timestamp is parsed and shown as a friendly
        // relative date.
        String time = TextUtils.isEmpty(item.getTime()) ? "" : DateUtil.getFriendlyDate(DateUtil.getDatelongMills(DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z, item.getTime()));
        helper.setText(R.id.tv_message_time, time)
                .setText(R.id.tv_message_title, item.getMessageTitle())
                .setText(R.id.tv_message_content, item.getMessageIntro())
                .setText(R.id.tv_read_count, "" + item.getReadCount())
                .setGone(R.id.tv_message_content , !TextUtils.isEmpty(item.getMessageIntro()))
                .setVisible(R.id.iv_unread, false);
        ImageView imageView = helper.getView(R.id.iv_message);
        // Falls back to the bundled social icon when the message has no image.
        if (TextUtils.isEmpty(item.getMessageImg())) {
            ImageLoaderUtil.loadCenterCropCornerImage(R.drawable.icon_social_message, null, imageView);
        } else {
            ImageLoaderUtil.loadCenterCropCornerImage(item.getMessageImg(), null, imageView);
        }
    }

    private void convertDeviceAlarm(BaseViewHolder helper, ParkMessage item) {
        final TextView titleView = (TextView) helper.getView(R.id.tv_message_title);
        TextViewCompat.setCompoundDrawableTintList(titleView,
                StyleHelper.getInstance().getPrimaryColorState());
        // Reformats the timestamp into a year-month-day hour-minute form; an empty time shows
        // blank.
        String time = TextUtils.isEmpty(item.getTime()) ? "" : DateUtil.getStringByFormat(item.getTime(), DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z, DateUtil.FORMAT_yyyy_MM_dd_HH_mm);
        helper.setText(R.id.tv_message_title, item.getMessageTitle())
                .setText(R.id.tv_message_time, time)
                .addOnClickListener(R.id.v_bg);
        final ExpandableTextView messageContent = (ExpandableTextView) helper.getView(R.id.v_bg);
        ImageView view = (ImageView) helper.getView(R.id.id_unread_point);
        view.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
        // HTML markup is stripped to plain text before it goes into the expandable view.
        String content = Html.fromHtml(item.getMessageContent()).toString();
        // Passes the inverse of the item's stored expand flag.
        messageContent.setText(content, !item.isExpand());
        // 设置监听，用来记录展开状态
        messageContent.setOnExpandChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpand) {
                item.setExpand(isExpand);
            }
        });
    }

    // 消息通知
    private void convertMessageNotification(BaseViewHolder helper, ParkMessage item) {
        helper.addOnClickListener(R.id.cl_item_msg_notification_container);
        String time = TextUtils.isEmpty(item.getTime()) ? "" : DateUtil.getStringByFormat(item.getTime(), DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z, DateUtil.FORMAT_yyyy_MM_dd_HH_mm);
        helper.setText(R.id.tv_item_msg_notification_time, time);
        final TextView titleView = helper.getView(R.id.tv_item_msg_notification_title);
        String title = item.getMessageTitle();
        // Keeps only the text between the full-width brackets: "【A】B" gives start 0 and end 2, so
        // the title is "A". With no brackets both indexes are -1 and the title is kept as it is;
        // with only a closing bracket at index 3, the title becomes its first three characters.
        int start = title.indexOf("【");
        int end = title.indexOf("】");
        if (end > start) {
            title = title.substring(start + 1, end);
        }
        titleView.setText(title);
        TextViewCompat.setCompoundDrawableTintList(titleView, StyleHelper.getInstance().getPrimaryColorState());
        final TextView messageContent = helper.getView(R.id.tv_item_msg_notification_content);
        TextView messageContentSingle = helper.getView(R.id.tv_item_msg_notification_single_content);
        messageContent.setText(Html.fromHtml(item.getMessageContent()));
        messageContentSingle.setText(Html.fromHtml(item.getMessageContent()));
        // The multi-line content view is always shown and the single-line one always hidden.
        messageContent.setVisibility(View.VISIBLE);
        messageContentSingle.setVisibility(View.GONE);
        updateHomeInviteView(helper, item);
        ImageView viewRead = (ImageView) helper.getView(R.id.iv_item_msg_notification_unread_point);
        // The unread point is always INVISIBLE here, so it keeps its space in the layout.
        viewRead.setVisibility(View.INVISIBLE);
    }

    private void updateHomeInviteView(BaseViewHolder helper, ParkMessage item) {
        TextView tvStatus = helper.getView(R.id.tv_message_status);
        CommonIconButton ivAgree = helper.getView(R.id.btn_message_agree);
        CommonIconButton ivRefuse = helper.getView(R.id.btn_message_refuse);
        // Layouts without the status and action views are skipped.
        if (tvStatus == null || ivAgree == null || ivRefuse == null) {
            return;
        }
        // True when there is no associated id or no status; all invite controls are then hidden.
        boolean isInviteMessage = TextUtils.isEmpty(item.getAssociateId()) || item.getStatus() == null;
        if (isInviteMessage) {
            tvStatus.setVisibility(View.GONE);
            ivAgree.setVisibility(View.GONE);
            ivRefuse.setVisibility(View.GONE);
        } else if (item.getStatus() == 0) {
            ivAgree.setVisibility(View.VISIBLE);
            ivRefuse.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
        } else {
            int status = item.getStatus();
            String statusTxt;
            // Statuses 1 to 4 map to joined, refused, expired and cancelled; any other value shows
            // as handled.
            switch (status) {
                case 1:
                    statusTxt = "已加入";
                    break;
                case 2:
                    statusTxt = "已拒绝";
                    break;
                case 3:
                    statusTxt = "已失效";
                    break;
                case 4:
                    statusTxt = "已取消";
                    break;
                default:
                    statusTxt = "已处理";
                    break;
            }
            tvStatus.setText(statusTxt);
            tvStatus.setVisibility(View.VISIBLE);
            ivAgree.setVisibility(View.GONE);
            ivRefuse.setVisibility(View.GONE);
        }
    }
}
