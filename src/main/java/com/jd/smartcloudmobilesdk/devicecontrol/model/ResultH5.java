/*
 * A serializable holder of one URL string, which stays null until setUrl runs.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;

public class ResultH5 implements Serializable {

    private String url;

    public ResultH5() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
