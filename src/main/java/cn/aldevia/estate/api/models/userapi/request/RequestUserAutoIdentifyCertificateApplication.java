/*
 * Request body for an automatic certificate application. Because certificateType is a primitive
 * int, Gson always sends it, as 0 when it is unset.
 */
package cn.aldevia.estate.api.models.userapi.request;

import cn.aldevia.estate.api.models.userapi.UserCertificateConfig;

import com.google.gson.annotations.SerializedName;

public class RequestUserAutoIdentifyCertificateApplication {

    @SerializedName(value = "user_name")
	public String userName;
	public String phone;
    @SerializedName(value = "certificate_type")
	public int certificateType;
    @SerializedName(value = "certificate_id")
	public String certificateId;
	public UserCertificateConfig config;
}
