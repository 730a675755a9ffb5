/*
 * Plain holder for one remote key's ids and name, with a boxed standard-key flag that may be null.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

public class InfraredRemoteKey {

    public String keyId;
    public String key;
    public String keyName;
    public Boolean standardKey;
}
