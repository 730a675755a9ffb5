/*
 * Push payload for custom messages, adding app, message and trace identifiers to the notification
 * fields.
 */
package cn.aldevia.push;

import java.util.Map;

public interface IPushMessage extends IPushNotification{
    String getAppId();

    @Override
    @Deprecated
    Map<String, String> getExtra();

    String getMessageId();

    String getTraceInfo();
}
