/*
 * Gson model of the activate part of the response: feed id, access key and server lists, which
 * write2Device copies into ActivateData. Field names match the response keys, so they must stay as
 * they are for Gson to fill them.
 */
package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;
import java.util.List;

/***
 * 设备激活结果
 * 
 */
public class ActiveResult implements Serializable {
	/**
	 * A numeric id in string form. It becomes the payload's feedid and the result's feed id, and
	 * is used to unbind after failed writes.
	 */
	private String feed_id;
	private String access_key;
	private String server_time;
	/**
	 * server_ip becomes ActivateData.server, and aes_server_ip becomes tcpaes.
	 */
	private List<String> server_ip;
	private List<String> aes_server_ip;
	private List<String> joylink_server;		//joylink协议服务器列表
	/**
	 * Written through toJSONObject into the c_idt key of the device payload.
	 */
	private CloudIdt c_idt;
	/**
	 * Only its javs, opengw and router lists are copied, each one only when non-null.
	 */
	private ServersInfo servers_info;       //设备服务器地址列表

	public String getFeed_id() {
		return feed_id;
	}

	public void setFeed_id(String feed_id) {
		this.feed_id = feed_id;
	}

	public String getAccess_key() {
		return access_key;
	}

	public void setAccess_key(String access_key) {
		this.access_key = access_key;
	}

	public String getServer_time() {
		return server_time;
	}

	public void setServer_time(String server_time) {
		this.server_time = server_time;
	}

	public List<String> getServer_ip() {
		return server_ip;
	}

	public void setServer_ip(List<String> server_ip) {
		this.server_ip = server_ip;
	}

	public List<String> getAes_server_ip() {
		return aes_server_ip;
	}

	public void setAes_server_ip(List<String> aes_server_ip) {
		this.aes_server_ip = aes_server_ip;
	}

	public List<String> getJoylink_server() {
		return joylink_server;
	}

	public void setJoylink_server(List<String> joylink_server) {
		this.joylink_server = joylink_server;
	}

	public CloudIdt getC_idt() {
		return c_idt;
	}

	public void setC_idt(CloudIdt c_idt) {
		this.c_idt = c_idt;
	}

	public ServersInfo getServers_info() {
		return servers_info;
	}

	public void setServers_info(ServersInfo servers_info) {
		this.servers_info = servers_info;
	}

	@Override
	public String toString() {
		return "ActiveResult{" +
				"feed_id='" + feed_id + '\'' +
				", access_key='" + access_key + '\'' +
				", server_time='" + server_time + '\'' +
				", server_ip=" + server_ip +
				", aes_server_ip=" + aes_server_ip +
				", joylink_server=" + joylink_server +
				", c_idt=" + c_idt +
				", servers_info=" + servers_info +
				'}';
	}
}
