/*
 * Status response with a Boolean payload and an extra flag_auth integer.
 */
package cn.aldevia.estate.api.models.userapi.response;

import cn.aldevia.api.model.BaseStatusResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 用户自动个人认证 SmartAccess审核路由版
 * */
public class ResponseUserAutoIdentifyCertificateApplication4SmartAccess extends BaseStatusResponse<Boolean> {

	/**
	 * Primitive int, so this reads as 0 when the key is absent.
	 */
	@SerializedName(value = "flag_auth")
	public int flagAuth;

}
