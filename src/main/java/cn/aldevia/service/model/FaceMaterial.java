/*
 * Plain holder for one face record. Its id, person id and project id can only be written, while
 * the picture can be both set and read back; no value is checked.
 */
package cn.aldevia.service.model;

/**
 * A face photo registered for access control.
 */
public class FaceMaterial {
    private String id;
    private String personId;
    private String projectId;
    private String picture;

    public void setId(String id) {
        this.id = id;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
