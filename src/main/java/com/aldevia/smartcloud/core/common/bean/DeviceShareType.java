/*
 * Maps a numeric share code to how a device is shared. Unlike its sibling enums it is not
 * Parcelable and has no parcel form of its own.
 */
package com.aldevia.smartcloud.core.common.bean;

public enum DeviceShareType {
    Unknown(-1),
    ShareByUsers(0),
    ShareBySelf(1),
    ShareByOthersFamily(2);

    final int type;

    DeviceShareType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Any code outside -1..2 falls back to Unknown.
     */
    public static DeviceShareType getDeviceShareType(int shareType) {
        for (DeviceShareType type : values()) {
            if (type.getType() == shareType) {
                return type;
            }
        }
        return Unknown;
    }
}
