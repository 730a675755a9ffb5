/*
 * Gson-mapped response holding three lists of ServicesBean; any list whose key is absent from the
 * JSON stays null.
 */
package cn.aldevia.estate.api.models.serviceapi.response;

import cn.aldevia.estate.api.models.serviceapi.ServicesBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseServiceGetServices {
    @SerializedName("all_services")
    public List<ServicesBean> allServices;
    /**
     * Same common_sevices key as RequestServiceSaveServices.commonServices.
     */
    @SerializedName("common_sevices")
    public List<ServicesBean> commonServices;
    public List<ServicesBean> services;
}
