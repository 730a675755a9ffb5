/*
 * Parcelable implementation of a pass-through message. Its five string fields are written and read
 * in one fixed order, so the parcel constructor and writeToParcel must change together. Extra is
 * always null here.
 */
package cn.aldevia.push.manager.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 透传消息
 */
class PushMessage(
    override val title: String? = null,
    override val content: String? = null,
    override val messageId: String? = null,
    override val appId: String? = null,
    override val traceInfo: String? = null
) : IPushMessage {
    @Deprecated("只有通知消息才存在extra", replaceWith = ReplaceWith("null"))
    override val extra: Map<String, String>?
        get() = null

    /**
     * Reads fields in the order writeToParcel writes them: title, content, messageId, appId,
     * traceInfo. Any mismatch would shift each value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(messageId)
        parcel.writeString(appId)
        parcel.writeString(traceInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray returns an array of nulls for
     * the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel): PushMessage {
            return PushMessage(parcel)
        }

        override fun newArray(size: Int): Array<PushMessage?> {
            return arrayOfNulls(size)
        }
    }

}
