/*
 * A serializable holder of a feed id string. The no-argument constructor leaves it null until
 * setFeed_id runs.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;

public class DevDetailModel implements Serializable {

    private String feed_id;

    public DevDetailModel() {
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }
}
