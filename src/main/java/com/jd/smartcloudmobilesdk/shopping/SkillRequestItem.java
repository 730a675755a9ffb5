/*
 * Serializable holder for the fields ShoppingManager reads when building a skill request body. The
 * four-argument constructor fills the device and text fields and leaves the session and request
 * ids null. The getters for those ids make up a value when none is set.
 */
package com.jd.smartcloudmobilesdk.shopping;

import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.utils.UUIDUtil;

import java.io.Serializable;

public class SkillRequestItem implements Serializable {

	private String pid;
	private String deviceId;
	private String clientIp;
	private String asrText;

	private String sessionId;
	private String requestId;

	public SkillRequestItem() {
	}

	public SkillRequestItem(String pid, String deviceId, String clientIp, String asrText) {
		this.pid = pid;
		this.deviceId = deviceId;
		this.clientIp = clientIp;
		this.asrText = asrText;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getAsrText() {
		return asrText;
	}

	public void setAsrText(String asrText) {
		this.asrText = asrText;
	}

	/**
	 * An empty or unset session id is not stored. Each call returns a new UUID, so two calls on
	 * the same unset item give two different ids, and only setSessionId makes the value stable.
	 */
	public String getSessionId() {
		return TextUtils.isEmpty(sessionId) ? UUIDUtil.getUUID() : sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Same rule as getSessionId: an unset request id yields a new UUID on every call.
	 */
	public String getRequestId() {
		return TextUtils.isEmpty(requestId) ? UUIDUtil.getUUID() : requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

}
