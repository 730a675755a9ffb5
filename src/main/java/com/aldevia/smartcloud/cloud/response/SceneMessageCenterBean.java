/*
 * One scene message: its own id, the scene name, content text, a record id, the family name and a
 * creation time. All fields are references that default to null; the Date is shared with callers
 * rather than copied, so mutating the object returned by getCreateTime changes this bean.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.Date;

public class SceneMessageCenterBean {

    private String id;
    private String sceneName;
    private String content;
    /**
     * Separate from id; the class relates the two in no way.
     */
    private String recordId;
    private String familyName;
    private Date createTime;

    public SceneMessageCenterBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
