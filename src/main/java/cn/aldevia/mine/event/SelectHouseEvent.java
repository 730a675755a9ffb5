/*
 * Event naming a selected house, optionally with the project it belongs to.
 */
package cn.aldevia.mine.event;

public class SelectHouseEvent {
    public String houseId;
    public String houseName;
    public String projectId;
    public String projectName;

    /**
     * Only the house fields are set; projectId and projectName stay null.
     */
    public SelectHouseEvent(String houseId, String houseName) {
        this.houseId = houseId;
        this.houseName = houseName;
    }

    public SelectHouseEvent(String houseId, String houseName, String projectId, String projectName) {
        this.houseId = houseId;
        this.houseName = houseName;
        this.projectId = projectId;
        this.projectName = projectName;
    }
}
