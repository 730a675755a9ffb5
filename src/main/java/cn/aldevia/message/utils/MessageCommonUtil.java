/*
 * Shared helpers for the message module: app variant checks against the configured project name,
 * resource lookups through the config adapter, and opening an article's detail page.
 * navigate2ArticleDetail tries three routes in order and returns true once one of them launches a
 * page.
 */
package cn.aldevia.message.utils;

import android.content.Context;
import android.content.Intent;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.widgets.CustomerToast;
import cn.aldevia.component.tools.H5PageBuilder;
import cn.aldevia.message.MessageAppDelegate;
import cn.aldevia.message.R;
import cn.aldevia.message.manager.InfoManager;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.service.IMessageService;
import cn.aldevia.message.view.SocialServiceDetailActivity;
import cn.aldevia.sdk.common.StringUtil;

public class MessageCommonUtil {


    public static boolean isBusiness() {
        // True only when the configured project name equals "APP_PROJECT_BUSINESS".
        return StringUtil.equals("APP_PROJECT_BUSINESS", MessageAppDelegate.getMessageConfig().getAppProjectName());
    }

    public static boolean isOwner() {
        return StringUtil.equals("APP_PROJECT_OWNER", MessageAppDelegate.getMessageConfig().getAppProjectName());
    }

    /**
     * Does the same adapter lookup as getResourceId; only the name of the method differs.
     */
    public static int getLayoutId(String layoutName) {
        int resId = MessageAppDelegate.getMessageConfig().getConfigAdapter().getResourceId(layoutName);
        return resId;
    }

    public static int getResourceId(String resourceName) {
        int resId = MessageAppDelegate.getMessageConfig().getConfigAdapter().getResourceId(resourceName);
        return resId;
    }


    /**
     * 跳转文章详情
     *
     * @return true 成功跳转 false 未跳转
     */
    public static boolean navigate2ArticleDetail(Context context, String projectId, @IMessageService.MessageType.MessageTypeInt int messageType, ParkMessage message) {
        // 内容来源为 2 时，消息内容即为页面地址
        if (message.getContentSource() == 2) {
            // An external page is titled with the app name, and its back action exits the page.
            String appName = BaseApplication.getInstance().getAppConfig().getAppName();
            new H5PageBuilder()
                .setUrl(message.getMessageContent())
                .setFixTitle(appName)
                .setShowTitle(true)
                .setBack2Exit(true)
                .launchPage(context);
            return true;
        }
        // New-style data opens the web details page. If any of the four values below is empty, it
        // falls through to the local detail route instead.
        if (isNewData4Visit(message)) {
            String articleId = message.getMessageId();
            String apiHost = BaseApplication.getInstance().getAppConfig().getApiHost();
            String token = XLinkAgent.getInstance().getUserManager().getToken();
            if (StringUtil.isAllNotEmpty(projectId, articleId, apiHost, token)) {
                String html = "%1$s/app-information-details/#/%2$s/?project_id=%3$s&token=%4$s";
                // For host H, article A, project P and token T this gives
                // "H/app-information-details/#/A/?project_id=P&token=T".
                String url = String.format(html, apiHost, articleId, projectId, token);
                // The logged copy puts "***" in place of the token, so the token never reaches the
                // log.
                LogUtil.d("消息拼接的URL：" + String.format(html, apiHost, articleId, projectId, "***"));
                new H5PageBuilder()
                    .setUrl(url)
                    .setFixTitle(message.getMessageTitle())
                    .setShowTitle(false)
                    .launchPage(context);
                return true;
            }
        }
        // Advertisement type 3 maps to list source 1 (home ads). Every other type, for example 0
        // for social notices or 1 for device alarms, maps to 10 (center notices).
        int messageTypeMapping = messageType == IMessageService.MessageType.TYPE_ADVERTISEMENT
            ? IMessageService.Constants.TYPE_HOME_ADVERTISEMENT
            : IMessageService.Constants.TYPE_CENTER_SOCIAL_NOTICE;
        // The local detail page opens only when InfoManager holds content for this id under the
        // mapped source.
        boolean hasContent = InfoManager.getInstance().hasMessageContent(messageTypeMapping, message.getMessageId());
        if (hasContent) {
            Intent intent = SocialServiceDetailActivity.buildIntent(context
                , message.getMessageId()
                , message.getMessageTitle()
                , message.getTime()
                , message.getCreator()
                , messageTypeMapping
                , projectId);
            context.startActivity(intent);
            return true;
        } else {
            // Inside a BaseActivity the error shows as that page's tip; any other context gets a
            // short toast.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showTipMsg(R.string.unable_show_article_detail_cause_error_data);
            } else {
                CustomerToast.getInstance().showShortToast(R.string.unable_show_article_detail_cause_error_data);
            }
            return false;
        }
    }

    public static boolean isNewData4Visit(ParkMessage message) {
        // A null projectRange counts as old data. For example, 0 counts as new and -1 as old.
        return message.getProjectRange() != null && message.getProjectRange() >= 0;
    }
}
