/*
 * Plain holder for a remote's key list and ids; its boxed Boolean flags may be null.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import java.util.List;

public class InfraredRemoteKeyInfo {

    public String brandId;
    public String categoryId;
    public String remoteIndex;
    public List<InfraredRemoteKey> keys;
    public Boolean singleAir;
    public Boolean duplicatePower;
}
