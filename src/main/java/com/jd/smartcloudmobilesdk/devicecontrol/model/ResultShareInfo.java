/*
 * Serializable pair of share details, each with a getter and setter; both, the count included, are
 * kept as Strings, so no numeric conversion happens here.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;

public class ResultShareInfo implements Serializable {

	private String isShared;
	private String shared_count;

	public String getIsShared() {
		return isShared;
	}

	public void setIsShared(String isShared) {
		this.isShared = isShared;
	}

	public String getShared_count() {
		return shared_count;
	}

	public void setShared_count(String shared_count) {
		this.shared_count = shared_count;
	}
}
