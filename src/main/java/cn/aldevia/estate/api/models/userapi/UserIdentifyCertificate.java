/*
 * Identity certificate record read by Gson, holding the applicant, the certificate type and ID,
 * validity dates, status, attachment config and review details. Fields without @SerializedName,
 * such as id, phone, status and config, use their Java names as JSON keys.
 */
package cn.aldevia.estate.api.models.userapi;

import com.google.gson.annotations.SerializedName;

public class UserIdentifyCertificate {
	public String id;
	@SerializedName(value = "user_id")
	public String userId;
	@SerializedName(value = "user_name")
	public String userName;
	public String phone;
	/**
	 * Boxed Integer, as are status and flagAuth, so an absent key stays null rather than 0.
	 */
	@SerializedName(value = "certificate_type")
	public Integer certificateType;
	@SerializedName(value = "certificate_id")
	public String certificateId;
	@SerializedName(value = "sign_date")
	public String signDate;
	@SerializedName(value = "expiry_date")
	public String expiryDate;
	public Integer status;
	public UserCertificateConfig config;
	@SerializedName(value = "processed_time")
	public String processedTime;
	@SerializedName(value = "approval_remarks")
	public String approvalRemarks;
	@SerializedName(value = "create_time")
	public String createTime;
	@SerializedName(value = "flag_auth")
	public Integer flagAuth;

}
