/*
 * Mutable holder for the detail of one device message: feed id, family name, title, content and
 * creation time, all reference types that stay null until their setters run.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.Date;

public class DeviceMessageDetailBean {

    private String feedId;
    private String familyName;
    private String title;
    private String content;
    private Date createTime;

    public DeviceMessageDetailBean() {
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the caller's Date by reference without copying, so later changes to that object show
     * through getCreateTime.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
