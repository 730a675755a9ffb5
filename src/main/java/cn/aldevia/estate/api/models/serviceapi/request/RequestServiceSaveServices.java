/*
 * Gson-mapped body carrying two lists of service strings, the second written under the JSON key
 * common_sevices.
 */
package cn.aldevia.estate.api.models.serviceapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestServiceSaveServices {
    public List<String> services;
    /**
     * Same common_sevices key as ResponseServiceGetServices.commonServices, so both sides share
     * one spelling.
     */
    @SerializedName("common_sevices")
    public List<String> commonServices;

    public RequestServiceSaveServices(List<String> services, List<String> commonServices) {
        this.services = services;
        this.commonServices = commonServices;
    }
}
