/*
 * Brand entry for an indexed search list with no setters; the brand name is both the value passed
 * to the search base class and the text returned for display.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import cn.aldevia.base.interfaces.AbsIndexSearchEntity;

public class InfraredRemoteBrand extends AbsIndexSearchEntity{

    private String brandId;
    private String brandName;

    public InfraredRemoteBrand(String brandId, String brandName) {
        super(brandName);
        this.brandId = brandId;
        this.brandName = brandName;
    }

    @Override
    public String getItemContent() {
        return this.brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
