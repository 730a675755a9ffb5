/*
 * Gson target for the result field of the activate-and-bind response, split into activate, bind
 * and auth parts; any part is null when the response leaves it out.
 */
package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;

/***
 * 设备激活绑定结果
 * 
 */
public class ActiveBindResult implements Serializable {

	private ActiveResult activate;
	private BindModel bind;
	private AuthModel auth;

	public ActiveResult getActivate() {
		return activate;
	}

	public void setActivate(ActiveResult activate) {
		this.activate = activate;
	}

	public BindModel getBind() {
		return bind;
	}

	public void setBind(BindModel bind) {
		this.bind = bind;
	}

	public AuthModel getAuth() {
		return auth;
	}

	public void setAuth(AuthModel auth) {
		this.auth = auth;
	}
}
