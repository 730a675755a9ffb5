/*
 * Common Parcelable shape of push payloads: an optional title, content and a map of string extras.
 */
package cn.aldevia.push.manager.bean

import android.os.Parcelable

interface IPushNotification : Parcelable {
    val title: String?
    val content: String?
    val extra: Map<String, String>?
}
