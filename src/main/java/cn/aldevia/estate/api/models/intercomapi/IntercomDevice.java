/*
 * Holds one intercom device as public string fields with no serialized-name overrides, so each key
 * matches its field name.
 */
package cn.aldevia.estate.api.models.intercomapi;

public class IntercomDevice {
    public String communityId;
    public String bb;
    public String uc;
    public String fc;
    public String rr;
    public String dd;
    public String sipNumber;
    public String deviceName;
    public String nn;
    public String ii;
    public String password;
    public String ff;
}
