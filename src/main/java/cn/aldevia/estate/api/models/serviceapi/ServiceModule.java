/*
 * A service module within a category config. It carries display data, opening behavior, flags,
 * ordering, extensions and child pages.
 */
package cn.aldevia.estate.api.models.serviceapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ServiceModule {

    /**
     * The JSON key is module_id, not id, even though the field is named id.
     */
    @SerializedName("module_id")
    public String id;
    public String name;
    public String desc;
    @SerializedName("en_name")
    public String enName;
    public int type;
    public String icon;
    @SerializedName("realization_type")
    public int realizationType;
    @SerializedName("exception_tips")
    public String exceptionTips;
    public ServiceApplication app;
    /**
     * Typed as String here, whereas ServiceCategory.isCustom is a Boolean.
     */
    @SerializedName("is_custom")
    public String isCustom;
    /**
     * Primitive int fields read 0 when their keys are missing, and Boolean fields read null.
     */
    public int available;
    public Boolean enable;
    @SerializedName("is_favorite")
    public Boolean isFavorite;
    public int terminal;
    public int order;
    /**
     * Untyped values follow Gson defaults, so numbers come back as Double.
     */
    public Map<String, Object> extend;

    public List<ServicePage> children;

}
