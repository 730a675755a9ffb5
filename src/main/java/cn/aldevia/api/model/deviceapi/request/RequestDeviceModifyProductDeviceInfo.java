/*
 * Request body with the editable fields of a product device: domain, tags, groups, name, sn and
 * soft_init_date.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDeviceModifyProductDeviceInfo {
    public String domain;
    /**
     * With Gson's defaults a null list is left out, while an empty list is sent as [].
     */
    public List<String> tags;
    public List<String> groups;
    public String name;
    public String sn;
    @SerializedName("soft_init_date")
    public String softInitDate;
}
