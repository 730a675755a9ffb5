/*
 * Request body that marks one announcement read within a project, serialized under project_id and
 * information_id.
 */
package cn.aldevia.estate.api.models.informationapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 设置公告已读
 */
public class RequestInformationSetInformationRead {

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("information_id")
    public String informationId;

    /**
     * Stores both ids exactly as given, with no checks on either.
     */
    public RequestInformationSetInformationRead(String projectId, String informationId) {
        this.projectId = projectId;
        this.informationId = informationId;
    }
}
