/*
 * Plain event holding the id of one house, set in the constructor.
 */
package cn.aldevia.mine.assistant.event;

public class InstallStatusEvent {
    public String houseId;

    public InstallStatusEvent(String houseId) {
        this.houseId = houseId;
    }
}
