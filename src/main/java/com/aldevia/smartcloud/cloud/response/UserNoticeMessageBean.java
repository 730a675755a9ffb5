/*
 * One user notice: id, title, content, an openType, a readFlag, a push date, customContent and a
 * url. QueryUserNoticeMsgRsp holds a list of these.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.Date;

public class UserNoticeMessageBean {

    private String id;
    private String title;
    private String content;
    /**
     * Plain int with no named values in this class; 0 when unset, as is readFlag.
     */
    private int openType;
    /**
     * Kept as an int, not a boolean, so any value is accepted; the class never tests it.
     */
    private int readFlag;
    private Date pushDate;
    private String customContent;
    private String url;

    public UserNoticeMessageBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    /**
     * Returns the stored Date object itself, so changes made through it alter this bean.
     */
    public Date getPushDate() {
        return pushDate;
    }

    public void setPushDate(Date pushDate) {
        this.pushDate = pushDate;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
