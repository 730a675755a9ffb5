/*
 * Carries one public house id string set at construction.
 */
package cn.aldevia.smarthome_v2_android.event;

public class JoinHomeEvent {
    public String houseId;

    public JoinHomeEvent(String houseId) {
        this.houseId = houseId;
    }
}
