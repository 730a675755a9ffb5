/*
 * Classifies push messages as unknown, scene, device or system by an integer code, and lets the
 * enum travel through Android Parcels. Codes taken from message payloads map through
 * getPushMessageType, while parceling writes and reads the ordinal rather than the code.
 */
package com.aldevia.smartcloud.push

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic

enum class PushMessageType(val type: Int) : Parcelable {
    /**
     * 未知消息
     */
    UNKNOWN(0),

    /**
     * 场景消息
     */
    SCENE(1),

    /**
     * 设备消息
     */
    DEVICE(2),

    /**
     * 系统消息
     */
    SYSTEM(3);

    constructor(parcel: Parcel) : this(parcel.readInt())

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PushMessageType> {
            override fun createFromParcel(parcel: Parcel): PushMessageType {
                // Indexes values() by the ordinal that writeToParcel wrote, so the constant order
                // must match on both sides; an int outside 0..3 throws instead of giving UNKNOWN.
                return values()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<PushMessageType?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun getPushMessageType(type: Int): PushMessageType {
            // Scans by code, not by ordinal: 2 gives DEVICE, while 7 or any negative code matches
            // nothing and falls through to UNKNOWN.
            for (pushMessageType in PushMessageType.values()) {
                if (pushMessageType.type == type) {
                    return pushMessageType
                }
            }
            return UNKNOWN
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }
}
