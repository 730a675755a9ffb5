/*
 * One platform person record, binding snake_case keys such as external_id and user_id to camelCase
 * fields; it is the element type of the page list in ResponseGetPlatformPerson.
 */
package cn.aldevia.estate.api.models.platformapi;

import com.google.gson.annotations.SerializedName;

public class Person {
    public String id;
    public String name;
    @SerializedName("external_id")
    public String externalId;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("update_time")
    public String updateTime;
    public boolean valid;
    @SerializedName("user_id")
    public int userId;
}
