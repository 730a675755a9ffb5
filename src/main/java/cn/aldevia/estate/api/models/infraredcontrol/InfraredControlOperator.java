/*
 * IPTV operator entry: its id, name, IPTV type and a country code, all kept as strings. The same
 * operator id, name and IPTV type appear again on InfraredControlRemote and
 * RequestInfraredControlAddRemotes.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

public class InfraredControlOperator {
    /**
     * 运营商ID
     */
    @SerializedName("operator_id")
    public String operatorId;

    /**
     * 运营商名称
     */
    @SerializedName("operator_name")
    public String operatorName;

    /**
     * IPTV类型
     */
    @SerializedName("iptv_type")
    public String iptvType;

    /**
     * 国家代码
     */
    @SerializedName("country_code")
    public String countryCode;
}
