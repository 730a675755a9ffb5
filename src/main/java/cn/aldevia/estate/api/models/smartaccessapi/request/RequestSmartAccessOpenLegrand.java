/*
 * Door-open request identified by community, uc, project and person fields.
 */
package cn.aldevia.estate.api.models.smartaccessapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestSmartAccessOpenLegrand {

    /**
     * community_id	string
     * community_id
     */
    public String communityId;

    /**
     * 楼栋编号
     */
    public String uc;
    /**
     * project_id	string
     * project_id
     */
    @SerializedName("project_id")
    public String projectId;

    /**
     * person_id	string
     * person_id
     */
    @SerializedName("person_id")
    public String personId;

    /**
     * person_name	string
     * person_name
     */
    @SerializedName("person_name")
    public String personName;

    public RequestSmartAccessOpenLegrand(String communityId, String uc,
                                         String projectId, String personId, String personName) {
        this.communityId = communityId;
        this.uc = uc;
        this.projectId = projectId;
        this.personId = personId;
        this.personName = personName;
    }
}
