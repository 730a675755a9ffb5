/*
 * A service category as delivered by Gson, with names, flags, plugin, terminal, ordering and a
 * nested configuration.
 */
package cn.aldevia.estate.api.models.serviceapi;

import com.google.gson.annotations.SerializedName;

public class ServiceCategory {

    public String id;
    public String name;
    public String desc;

    @SerializedName("create_time")
    public String createTime;
    @SerializedName("en_name")
    public String enName;
    /**
     * Boolean wrappers here read null, not false, when the key is absent.
     */
    @SerializedName("is_custom")
    public Boolean isCustom;
    public Boolean enable;
    public String plugin;
    public ServiceCategoryConfig config;
    /**
     * Primitive ints default to 0 when missing.
     */
    public int terminal;
    public int order;

}
