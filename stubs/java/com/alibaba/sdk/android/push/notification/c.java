// Stand-in for the Aliyun push SDK (not served): a notification push, with the accessors PushMessageReceiver calls.
package com.alibaba.sdk.android.push.notification;

import java.util.Map;

public class c {
    final String messageId;
    final String title;
    final String summary;
    final Map<String, String> extraMap;
    final int openType;
    final String openActivity;
    final String openUrl;
    final boolean showInForeground;

    c(String messageId, String title, String summary, Map<String, String> extraMap, int openType,
            String openActivity, String openUrl, boolean showInForeground) {
        this.messageId = messageId;
        this.title = title;
        this.summary = summary;
        this.extraMap = extraMap;
        this.openType = openType;
        this.openActivity = openActivity;
        this.openUrl = openUrl;
        this.showInForeground = showInForeground;
    }

    public int a() {
        return openType;
    }

    public String b() {
        return title;
    }

    public String c() {
        return summary;
    }

    public String e() {
        return openUrl;
    }

    public Map<String, String> f() {
        return extraMap;
    }

    public String h() {
        return messageId;
    }

    public String j() {
        return openActivity;
    }

    public boolean u() {
        return showInForeground;
    }
}
