/*
 * Gson model of an area within a project, with a parent id, an ordering index and a list of
 * attached device ids.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class HouseArea {
    public String id;
    public String name;
    @SerializedName("project_id")
    public String projectId;
    public int type;
    @SerializedName("parent_id")
    public String parentId;
    public String remark;
    /**
     * The JSON key location_address maps to this field named location, which is separate from
     * address and coordinate.
     */
    @SerializedName("location_address")
    public String location;
    public String coordinate;
    public String address;
    public Map<String, Object> property;
    @SerializedName("device_ids")
    public List<String> deviceIds;
    @SerializedName("menu_id")
    public String menuId;
    public int index;
}
