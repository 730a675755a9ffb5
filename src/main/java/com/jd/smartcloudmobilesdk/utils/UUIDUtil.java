/*
 * Makes random ids without dashes.
 */
package com.jd.smartcloudmobilesdk.utils;

import java.util.UUID;

public class UUIDUtil {

    /**
     * A random UUID without dashes.
     */
    public static String getUUID() {
        // A 36-character UUID minus its four dashes gives 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
