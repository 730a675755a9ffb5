/*
 * Door-open request carrying a token, project id, device id, display name and user id.
 */
package cn.aldevia.estate.api.models.smartaccessapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestSmartAccessOpen {
    public String token;
    public int deviceId;
    public String name;
    @SerializedName("user_id")
    public String userId;
    public String projectId;

    /**
     * Argument order differs from field order: projectId comes second and deviceId third.
     */
    public RequestSmartAccessOpen(String token, String projectId, int deviceId, String name, String userId) {
        this.token = token;
        this.projectId = projectId;
        this.deviceId = deviceId;
        this.name = name;
        this.userId = userId;
    }
}
