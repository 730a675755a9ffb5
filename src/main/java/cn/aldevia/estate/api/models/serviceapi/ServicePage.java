/*
 * A page under a module, linked to its parent by parent_id.
 */
package cn.aldevia.estate.api.models.serviceapi;

import com.google.gson.annotations.SerializedName;

public class ServicePage {

    public String id;
    public String name;
    public int type;
    public String desc;
    public String icon;
    public String url;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("en_name")
    public String enName;
    @SerializedName("resource_type")
    public String resourceType;
}
