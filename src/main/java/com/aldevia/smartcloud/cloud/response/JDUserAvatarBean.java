/*
 * Uid, name and avatar URL for one user, held as three strings with no checks; JDUserAvatarDao
 * looks up its entities by uid.
 */
package com.aldevia.smartcloud.cloud.response;

public class JDUserAvatarBean {

    private String uid;
    private String name;
    private String url;

    public JDUserAvatarBean() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
