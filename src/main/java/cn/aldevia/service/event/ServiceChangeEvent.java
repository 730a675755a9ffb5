/*
 * Immutable carrier of one project id, fixed in the constructor and only read back through its
 * getter.
 */
package cn.aldevia.service.event;

/**
 * Posted after the favourite services of a project were saved.
 */
public class ServiceChangeEvent {
    private final String projectId;

    public ServiceChangeEvent(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
