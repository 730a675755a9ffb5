/*
 * Holds a scene's push target app id and message text as a Serializable value. The app id can be
 * changed later; content has no setter and keeps the value given to the constructor.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import java.io.Serializable;

/**
 * Push message sent when a scene runs: the app that receives it and the text.
 */
public class SHPushConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    private String appId;
    private String content;

    public SHPushConfig(String appId, String content) {
        this.appId = appId;
        this.content = content;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getContent() {
        return content;
    }
}
