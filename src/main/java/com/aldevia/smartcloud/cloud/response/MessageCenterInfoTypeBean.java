/*
 * Lists the three message categories. Each constant carries the wire string used in JSON, and the
 * adapter translates between the two in both directions.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.JsonAdapter;

/**
 * Sends Gson through MessageCenterInfoTypeBeanAdapter, so the wire strings are read and written
 * instead of the constant names.
 */
@JsonAdapter(MessageCenterInfoTypeBeanAdapter.class)
public enum MessageCenterInfoTypeBean {

    scene("scene_msg"),
    device("device_msg"),
    system("system_msg")
    ;

    final String type;

    MessageCenterInfoTypeBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
