/*
 * Gson model with one string field read from the "data_type" key.
 */
package cn.aldevia.estate.api.models.userapi;

import com.google.gson.annotations.SerializedName;

public class UserCertificateExtend {
	@SerializedName(value = "data_type")
	public String dataType;
}
