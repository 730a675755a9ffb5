/*
 * Serializable container that groups one entry's device, product and share details with its
 * streams, an H5 part and a list of nested Result entries. Only some fields have accessors:
 * skill_id, is_weilian, upgrade_module and device_voice_control have none, capability is public,
 * and toString leaves all five out.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 设备, 产品, 分享信息
 */
public class Result implements Serializable {

	private ResultDevice device;
	private ResultProduct product;
	private List<Stream> streams;
	private ResultShareInfo shared_info;
	private ResultH5 h5;
	/**
	 * Holds further Result objects, so entries can nest to any depth and toString recurses into
	 * them.
	 */
	private List<Result> main_device;
	private int newdesc;

	private String skill_id;
	private int is_weilian;
	private int upgrade_module;
	public Map<String, Object> capability;
	/**
	 * Starts at -1, not Java's default 0, whenever no value is assigned.
	 */
	private int device_voice_control = -1;

	public void setNewdesc(int newdesc){
		this.newdesc = newdesc;
	}

	public int getNewdesc(){
		return this.newdesc;
	}


	public List<Result> getMain_device() {
		return main_device;
	}

	public void setMain_device(List<Result> main_device) {
		this.main_device = main_device;
	}

	public ResultH5 getH5() {
		return h5;
	}

	public void setH5(ResultH5 h5) {
		this.h5 = h5;
	}

	public ResultDevice getDevice() {
		return device;
	}

	public void setDevice(ResultDevice device) {
		this.device = device;
	}

	public ResultProduct getProduct() {
		return product;
	}

	public void setProduct(ResultProduct product) {
		this.product = product;
	}

	public List<Stream> getStreams() {
		return streams;
	}

	public void setStreams(List<Stream> streams) {
		this.streams = streams;
	}

	public ResultShareInfo getShared_info() {
		return shared_info;
	}

	public void setShared_info(ResultShareInfo shared_info) {
		this.shared_info = shared_info;
	}

	@Override
	public String toString() {
		return "Result{" +
				"device=" + device +
				", product=" + product +
				", shared_info=" + shared_info +
				", streams="+streams +
				", h5="+h5 +
				", main_device=" + main_device +
				", newdesc=" + newdesc +
				'}';
	}
}
