/*
 * A serializable type with only a no-argument constructor and no state at all.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;

/**
 * One data stream of a device as the device detail carries it; the app reads none of its fields.
 */
public class Stream implements Serializable {


    public Stream() {
    }
}
