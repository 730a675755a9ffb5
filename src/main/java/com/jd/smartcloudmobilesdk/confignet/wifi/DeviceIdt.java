/*
 * Serializable bean holding an int t and seven short-named strings, each with a getter and setter;
 * it can be turned into an org.json object through Gson or printed for logs.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdt implements Serializable {

	private int t;
	private String d_p;
	private String d_s;
	private String d_r;
	private String d_as;
	private String f_s;
	private String f_p;
	private String app_rand;

	public int getT() {
		return t;
	}

	public void setT(int t) {
		this.t = t;
	}

	public String getD_p() {
		return d_p;
	}

	public void setD_p(String d_p) {
		this.d_p = d_p;
	}

	public String getD_s() {
		return d_s;
	}

	public void setD_s(String d_s) {
		this.d_s = d_s;
	}

	public String getD_r() {
		return d_r;
	}

	public void setD_r(String d_r) {
		this.d_r = d_r;
	}

	public String getD_as() {
		return d_as;
	}

	public void setD_as(String d_as) {
		this.d_as = d_as;
	}

	public String getF_s() {
		return f_s;
	}

	public void setF_s(String f_s) {
		this.f_s = f_s;
	}

	public String getF_p() {
		return f_p;
	}

	public void setF_p(String f_p) {
		this.f_p = f_p;
	}

	public String getApp_rand() {
		return app_rand;
	}

	public void setApp_rand(String app_rand) {
		this.app_rand = app_rand;
	}

	/**
	 * Gson writes every field under its own name (t, d_p, ..., app_rand) and leaves out null
	 * strings by default. The text is then parsed back into a JSONObject. On a JSONException the
	 * trace is printed and null is returned, so callers must check for null.
	 */
	public JSONObject toJSONObject() {
		try {
			Gson gs = new Gson();
			return new JSONObject(gs.toJson(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String toString() {
		return "DeviceIdt{" +
				"t=" + t +
				", d_p='" + d_p + '\'' +
				", d_s='" + d_s + '\'' +
				", d_r='" + d_r + '\'' +
				", d_as='" + d_as + '\'' +
				", f_s='" + f_s + '\'' +
				", f_p='" + f_p + '\'' +
				", app_rand='" + app_rand + '\'' +
				'}';
	}
}
