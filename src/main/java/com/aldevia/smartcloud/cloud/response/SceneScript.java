/*
 * Extends Script with ownership, sharing and version data for a scene. No field carries an
 * annotation, so the snake_case field names serve directly as JSON keys.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class SceneScript extends Script {

    private int is_owner;
    private int is_shareable;
    private int share_user_cnt;
    private String version;
    /**
     * Stays null when the JSON has no share_users key. share_user_cnt is a separate value and is
     * not derived from this list's size.
     */
    private List<ShareUserModel> share_users;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getIs_shareable() {
        return is_shareable;
    }

    public void setIs_shareable(int is_shareable) {
        this.is_shareable = is_shareable;
    }

    public List<ShareUserModel> getShare_users() {
        return share_users;
    }

    public void setShare_users(List<ShareUserModel> share_users) {
        this.share_users = share_users;
    }

    public int getShare_user_cnt() {
        return share_user_cnt;
    }

    public void setShare_user_cnt(int share_user_cnt) {
        this.share_user_cnt = share_user_cnt;
    }
}
