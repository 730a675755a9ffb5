/*
 * Mutable static settings that the rest of the SDK reads. They are plain non-final fields, so a
 * change affects only code that reads them afterwards.
 */
package com.jd.smartcloudmobilesdk.utils;

public class Constant {

    /**
     * True only for builds run inside the cloud's own network, which sign requests with app key, tgt and pin.
     */
    public static boolean IS_INNER = false;

    /**
     * Server choice, see URLConfig: 0 online, 1 box, 2 yft, 3 local.
     */
    public static int SERVER_ADDRESS = 0;

    /**
     * The address of the local server (3); set before URLConstant loads.
     */
    public static String LOCAL_SERVER_URL;
}
