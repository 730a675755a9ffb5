/*
 * One notice recipient: member name, id and number plus its group id and name, all strings under
 * snake_case keys.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneActionVideoNoticeMember {
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("member_id")
    public String memberId;
    @SerializedName("member_number")
    public String memberNumber;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("group_name")
    public String groupName;
}
