/*
 * Certificate attachment config that Gson maps to id_card_front_id, id_card_back_id and
 * certificate_file_ids. The constructors fill either the front and back pair or the file ID list,
 * and leave the other fields null.
 */
package cn.aldevia.estate.api.models.userapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserCertificateConfig {
	@SerializedName(value = "id_card_front_id")
	public String certificateIdFront;
	@SerializedName(value = "id_card_back_id")
	public String certificateIdBack;
	@SerializedName(value = "certificate_file_ids")
	public List<String> certificateFileIds;

	/**
	 * No-arg constructor leaves every field null, so Gson writes none of them when serializing.
	 */
	public UserCertificateConfig() {
	}

	public UserCertificateConfig(String certificateIdFront, String certificateIdBack) {
		this.certificateIdFront = certificateIdFront;
		this.certificateIdBack = certificateIdBack;
	}

	public UserCertificateConfig(List<String> certificateFileIds) {
		this.certificateFileIds = certificateFileIds;
	}
}
