/*
 * Parcelable notification payload with a title, content and an optional extras map. Only the
 * constructors set the properties. The parcel layout is title, then content, then an entry count,
 * then a key and a value string for each entry; the parcel constructor reads back exactly this
 * sequence.
 */
package cn.aldevia.push.manager.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 通知栏消息
 */
class PushNotification() : IPushNotification {
    override var title: String? = null
        private set
    override var content: String? = null
        private set
    /**
     * Null when built with the no-arg constructor, and also when a parcel carried zero entries.
     */
    private var extraMap: Map<String, String>? = null

    constructor(title: String, content: String, extraMap: Map<String, String>) : this() {
        this.title = title
        this.content = content
        this.extraMap = extraMap
    }

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        content = parcel.readString()
        // writeToParcel writes 0 for both a null map and an empty map, so both read back as a null
        // extraMap.
        val extraSize = parcel.readInt()
        if (extraSize > 0) {
            extraMap = mutableMapOf<String, String>()
            (0 until extraSize).forEach {
                // Keys and values are read in pairs. For example, a count of 2 consumes four
                // strings: key1, value1, key2, value2.
                val key = parcel.readString()
                val value = parcel.readString()
                (extraMap as MutableMap<String?, String?>).put(key, value)
            }
        }
    }

    override val extra: Map<String, String>?
        get() = extraMap

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeInt(extraMap?.size ?: 0)
        extraMap?.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushNotification> {
        override fun createFromParcel(parcel: Parcel): PushNotification {
            return PushNotification(parcel)
        }

        override fun newArray(size: Int): Array<PushNotification?> {
            return arrayOfNulls(size)
        }
    }
}
