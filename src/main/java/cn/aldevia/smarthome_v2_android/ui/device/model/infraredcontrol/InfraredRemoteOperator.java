/*
 * Operator entry for an indexed search list, carrying a country code and a type string alongside
 * its id; the operator name is passed to the search base class and returned as the display text.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import cn.aldevia.base.interfaces.AbsIndexSearchEntity;

public class InfraredRemoteOperator extends AbsIndexSearchEntity{

    private String operatorId;
    private String operatorName;
    private String countryCode;
    private String iptvType;

    /**
     * All four values are stored as given, with no null or format check.
     */
    public InfraredRemoteOperator(String operatorId, String operatorName, String countryCode, String iptvType) {
        super(operatorName);
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.countryCode = countryCode;
        this.iptvType = iptvType;
    }

    @Override
    public String getItemContent() {
        return this.operatorName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getIptvType() {
        return iptvType;
    }
}
