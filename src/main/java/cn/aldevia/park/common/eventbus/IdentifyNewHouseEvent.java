/*
 * Carries the id of a newly identified house as one public string.
 */
package cn.aldevia.park.common.eventbus;

public class IdentifyNewHouseEvent {
    public String newHouseId;

    public IdentifyNewHouseEvent(String newHouseId) {
        this.newHouseId = newHouseId;
    }
}
