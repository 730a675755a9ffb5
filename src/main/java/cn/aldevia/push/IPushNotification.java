/*
 * Parcelable view of a push notification: a title, content text and an extra key-value map.
 */
package cn.aldevia.push;

import android.os.Parcelable;

import java.util.Map;

public interface IPushNotification extends Parcelable {
    String getTitle();

    String getContent();

    Map<String, String> getExtra();
}
