/*
 * Serializable bean of thirteen plain fields, each with a getter and setter and no checks, so any
 * value, null included, is stored as given. The sub_devices list holds full Result objects,
 * linking this class back to the container that holds it, and toString prints every field.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;
import java.util.List;

public class ResultDevice implements Serializable {

	/**
	 * Printed by toString like the other fields, so it appears wherever this object is logged.
	 */
	private String access_key;
	private String active_time;
	private String device_id;
	private String device_name;
	private String feed_id;
	private String guid;
	private String status;
	/**
	 * Int fields read 0 until set, so an unset value cannot be told from an explicit 0.
	 */
	private int main_sub_type;
	private int sub_display_in_list;
	/**
	 * Each entry is a whole Result with its own device, so printing a device prints every
	 * sub-device's full details in turn.
	 */
	private List<Result> sub_devices;
	private int timed_task_count;
	private String current_version;
	private String sn;

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getSn() {
		return sn;
	}

	public void setCurrent_version(String current_version) {
		this.current_version = current_version;
	}

	public String getCurrent_version() {
		return current_version;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
	public int getTimed_task_count() {
		return timed_task_count;
	}

	public void setTimed_task_count(int timed_task_count) {
		this.timed_task_count = timed_task_count;
	}

	public List<Result> getSub_devices() {
		return sub_devices;
	}

	public void setSub_devices(List<Result> sub_devices) {
		this.sub_devices = sub_devices;
	}

	public int getSub_display_in_list() {
		return sub_display_in_list;
	}

	public void setSub_display_in_list(int sub_display_in_list) {
		this.sub_display_in_list = sub_display_in_list;
	}

	public int getMain_sub_type() {
		return main_sub_type;
	}

	public void setMain_sub_type(int main_sub_type) {
		this.main_sub_type = main_sub_type;
	}

	public String getAccess_key() {
		return access_key;
	}

	public void setAccess_key(String access_key) {
		this.access_key = access_key;
	}

	public String getActive_time() {
		return active_time;
	}

	public void setActive_time(String active_time) {
		this.active_time = active_time;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getDevice_name() {
		return device_name;
	}

	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}

	public String getFeed_id() {
		return feed_id;
	}

	public void setFeed_id(String feed_id) {
		this.feed_id = feed_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes, so an unset one prints as 'null'; ints and
		// the list are printed bare.
		return "ResultDevice{" +
				"access_key='" + access_key + '\'' +
				", active_time='" + active_time + '\'' +
				", device_id='" + device_id + '\'' +
				", device_name='" + device_name + '\'' +
				", feed_id='" + feed_id + '\'' +
				", guid='" + guid + '\'' +
				", status='" + status + '\'' +
				", main_sub_type=" + main_sub_type +
				", sub_display_in_list=" + sub_display_in_list +
				", sub_devices=" + sub_devices +
				", timed_task_count=" + timed_task_count +
				", current_version='" + current_version + '\'' +
				", sn='" + sn + '\'' +
				'}';
	}
}
