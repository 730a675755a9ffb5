/*
 * Event carrying the id and name of a selected project.
 */
package cn.aldevia.mine.event;

public class SelectProjectEvent {
    public String projectId;
    public String projectName;

    public SelectProjectEvent(String projectId, String projectName) {
        this.projectId = projectId;
        this.projectName = projectName;
    }
}
