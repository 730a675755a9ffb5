/*
 * Adds the title, summary and extra key-value payload of a push message to the id and error of
 * BaseEvent; all are plain properties set after creation.
 */
package cn.aldevia.lib.android.core.common.events;

import java.util.Map;

/**
 * A push message that has arrived; subscribers refresh their message state.
 */
public class PushMessageEvent extends BaseEvent {

    private String title;
    private String summary;
    private Map<String, String> extPayload;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Map<String, String> getExtPayload() {
        return extPayload;
    }

    public void setExtPayload(Map<String, String> extPayload) {
        // Keeps the given map itself, so later changes to it show through getExtPayload.
        this.extPayload = extPayload;
    }
}
