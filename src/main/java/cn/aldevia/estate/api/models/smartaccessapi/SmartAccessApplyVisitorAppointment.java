/*
 * Carries a single id string; Gson ignores any other keys in the JSON by default.
 */
package cn.aldevia.estate.api.models.smartaccessapi;

public class SmartAccessApplyVisitorAppointment {
    /**
     * 业务id
     */
    public String id;
}
