/*
 * Configuration of a category: application id, version, app and web entries, SSO URLs, modules and
 * free-form extensions.
 */
package cn.aldevia.estate.api.models.serviceapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ServiceCategoryConfig {
    @SerializedName("application_id")
    public String applicationId;
    public String version;
    public ServiceApplication app;
    public ServiceApplication web;
    public ServiceSSO sso;
    public List<ServiceModule> modules;
    /**
     * Gson fills untyped map values with its default types, so JSON numbers arrive as Double.
     */
    public Map<String, Object> extend;
}
