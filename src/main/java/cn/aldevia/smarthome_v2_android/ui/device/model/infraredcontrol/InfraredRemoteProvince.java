/*
 * Province entry for an indexed search list, holding an id and a name; the name is passed to the
 * search base class and returned as the item's display text, and there are no setters.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import cn.aldevia.base.interfaces.AbsIndexSearchEntity;

public class InfraredRemoteProvince extends AbsIndexSearchEntity {

    private String provinceId;
    private String provinceName;

    public InfraredRemoteProvince(String provinceId, String provinceName) {
        super(provinceName);
        this.provinceId = provinceId;
        this.provinceName = provinceName;
    }

    @Override
    public String getItemContent() {
        return this.provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
