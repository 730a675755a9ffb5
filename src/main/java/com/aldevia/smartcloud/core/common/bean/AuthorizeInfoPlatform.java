/*
 * Maps each supported authorization platform to a fixed numeric type and looks platforms up by
 * that number.
 */
package com.aldevia.smartcloud.core.common.bean;

/**
 * Platforms a user can authorize; the type is the number the cloud and the SDK registry use.
 */
public enum AuthorizeInfoPlatform {
    JD(1);

    private final int type;

    AuthorizeInfoPlatform(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Null for a type no platform carries.
     */
    public static AuthorizeInfoPlatform getAuthorizeInfoType(int type) {
        // Linear scan over the constants, so getAuthorizeInfoType(1) gives JD. The type is not the
        // ordinal: JD has ordinal 0 but type 1.
        for (AuthorizeInfoPlatform value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
