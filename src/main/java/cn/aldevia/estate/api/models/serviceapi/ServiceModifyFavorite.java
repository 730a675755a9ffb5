/*
 * Payload listing a project's favorite modules for one union app id.
 */
package cn.aldevia.estate.api.models.serviceapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceModifyFavorite {

    @SerializedName("project_id")
    public String projectId;
    @SerializedName("union_app_id")
    public String unionAppId;
    /**
     * Each entry's order field carries the position. The list itself is not sorted here.
     */
    public List<ServiceFavoriteModule> modules;

}
