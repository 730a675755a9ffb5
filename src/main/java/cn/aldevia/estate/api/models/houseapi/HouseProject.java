/*
 * Gson model of a project with contact details, admins, owning organizations, location and area
 * figures.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class HouseProject {
    public String id;
    public String name;
    @SerializedName("organization_id")
    public String organizationId;
    @SerializedName("contact_phone")
    public String contactPhone;
    @SerializedName("admin_ids")
    public List<String> adminIds;
    public String contact;
    public String address;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("update_time")
    public String updateTime;
    /**
     * Unlike its neighbours, this field has no SerializedName, so its JSON key follows the field
     * name under the Gson naming policy in use.
     */
    public List<String> belongOrganizations;
    public String province;
    public String city;
    public String county;
    @SerializedName("house_install_type")
    public int houseInstallType;
    public Map<String, Object> property;
    /**
     * floorArea and structureArea are doubles and read as 0.0 when absent, and houseInstallType
     * likewise defaults to 0.
     */
    @SerializedName("floor_area")
    public double floorArea;
    @SerializedName("structure_area")
    public double structureArea;
    public String layout;
}
