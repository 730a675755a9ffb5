/*
 * Request body for applying for a business certificate on a house. Gson writes the annotated
 * fields under their snake_case JSON names.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestHouseApplyBusinessCertificate {

    @SerializedName("house_id")
    public String houseId;

    public String name;

    public Integer role;

    @SerializedName("certificate_type")
    public Integer certificateType;

    @SerializedName("certificate_id")
    public String certificateId;

    /**
     * Sets only the house, name and role. The certificate type and id stay null until they are
     * assigned.
     */
    public RequestHouseApplyBusinessCertificate(String houseId, String name, Integer role) {
        this.houseId = houseId;
        this.name = name;
        this.role = role;
    }
}
