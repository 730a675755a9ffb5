/*
 * Request body for a house certificate application. It carries certificate strings, uploaded file
 * ids and verification details, and Gson writes the annotated fields under their snake_case JSON
 * names.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestHouseApplyCertificate {

    @SerializedName("house_id")
    public String houseId;

    @SerializedName("house_certificates")
    public List<String> certificates;

    @SerializedName("house_certificate_file_ids")
    public List<String> certificateFileIds;

    @SerializedName("verifycode")
    public String verifyCode;

    public Integer role;

    public String phone;

    @SerializedName("certificate_type")
    public Integer certificateType;

    @SerializedName("certificate_id")
    public String certificateId;

    public Integer type;
    public String name;

    @SerializedName("uniform_auth")
    public Boolean uniformAuth;

    /**
     * Fills in the full application and always sets uniformAuth to true. The role, phone,
     * verifyCode and type fields stay null here, so the caller must assign them if they are
     * needed.
     */
    public RequestHouseApplyCertificate(String houseId, List<String> certificates, List<String> certificateFileIds, int certificateType, String certificateId, String name) {
        this.houseId = houseId;
        this.certificates = certificates;
        this.certificateFileIds = certificateFileIds;
        this.certificateType = certificateType;
        this.certificateId = certificateId;
        this.name = name;
        this.uniformAuth = true;
    }

    /**
     * Sets only the house id, so every other field, including uniformAuth, starts null.
     */
    public RequestHouseApplyCertificate(String houseId) {
        this.houseId = houseId;
    }
}
