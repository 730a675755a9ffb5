/*
 * Gives the component layer an Intent that opens the message notification page, built from the
 * message module's application context.
 */
package cn.aldevia.message.service;

import android.content.Intent;

import cn.aldevia.component.message.IMessageNoticeActivityService;
import cn.aldevia.message.MessageAppDelegate;
import cn.aldevia.message.view.MessageNotificationActivity;

/**
 * 消息通知-提醒消息=消息提醒
 */
public class MessageNoticeActivityService implements IMessageNoticeActivityService {
    @Override
    public Intent createTargetIntent() {
        return MessageNotificationActivity.buildIntent(MessageAppDelegate.getInstance().getApplicationContext());
    }
}
