/*
 * Serializable bean of twenty-two product fields, mostly Strings with a few ints and one boolean.
 * Each field has a setter and getter except isSupportStreamAlias, which has only a getter, so
 * through this class's own methods it reads its default 0. The boolean's getter is named
 * is_show_resetjoinnet() rather than taking a get or is prefix. toString prints all fields.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;

public class ResultProduct implements Serializable {

	private String p_description;
	private String p_img_url;
	private String pro_type;
	private String product_id;
	private String product_name;
	private String type_desc;
	private String prod_des_url;
	private String type_name;
	private String share_flag;
	private String config_type;
	private String product_uuid;
	private String protocol_version;
	private String template_type;
	/**
	 * Kept as a plain String and included in toString output, so logging a product writes this
	 * value out too.
	 */
	private String secret_key;
	/**
	 * supportAFS and isSupportStreamAlias are stored as ints, not booleans, so any int value is
	 * accepted.
	 */
	private int isSupportStreamAlias;
	private int supportAFS;
	private String category_img;
	private boolean is_show_resetjoinnet;
	private String cid;

	/**
	 * transtype, like the other int fields, reads 0 when never set, which cannot be told apart
	 * from a stored 0.
	 */
	private int transtype;
	/**
	 * The explicit 0 is the same as the int default; getLancon returns it until setLancon runs.
	 */
	private int lancon = 0;
	private String script_url;

	/**
	 * No validation; any String, null included, is stored as given.
	 */
	public void setCategory_img(String category_img){
		this.category_img= category_img;
	}

	public String getCategory_img(){
		return this.category_img;
	}

	public void setSupportAFS(int supportAFS) {
		this.supportAFS = supportAFS;
	}

	public int getSupportAFS() {
		return supportAFS;
	}

	/**
	 * Returns the field directly; false when never set.
	 */
	public boolean is_show_resetjoinnet() {
		return is_show_resetjoinnet;
	}

	public void setIs_show_resetjoinnet(boolean is_show_resetjoinnet) {
		this.is_show_resetjoinnet = is_show_resetjoinnet;
	}

	public String getSecret_key() {
		return secret_key;
	}

	public void setSecret_key(String secret_key) {
		this.secret_key = secret_key;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getTemplate_type() {
		return template_type;
	}

	public void setTemplate_type(String template_type) {
		this.template_type = template_type;
	}

	public int getTranstype() {
		return transtype;
	}

	public void setTranstype(int transtype) {
		this.transtype = transtype;
	}

	public int getLancon() {
		return lancon;
	}

	public void setLancon(int lancon) {
		this.lancon = lancon;
	}

	public String getScript_url() {
		return script_url;
	}

	public void setScript_url(String script_url) {
		this.script_url = script_url;
	}

	public String getProd_des_url() {
		return prod_des_url;
	}

	public void setProd_des_url(String prod_des_url) {
		this.prod_des_url = prod_des_url;
	}

	public String getP_description() {
		return p_description;
	}

	public void setP_description(String p_description) {
		this.p_description = p_description;
	}

	public String getP_img_url() {
		return p_img_url;
	}

	public void setP_img_url(String p_img_url) {
		this.p_img_url = p_img_url;
	}

	public String getPro_type() {
		return pro_type;
	}

	public void setPro_type(String pro_type) {
		this.pro_type = pro_type;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getType_desc() {
		return type_desc;
	}

	public void setType_desc(String type_desc) {
		this.type_desc = type_desc;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getShare_flag() {
		return share_flag;
	}

	public void setShare_flag(String share_flag) {
		this.share_flag = share_flag;
	}

	public String getConfig_type() {
		return config_type;
	}

	public void setConfig_type(String config_type) {
		this.config_type = config_type;
	}

	public String getProduct_uuid() {
		return product_uuid;
	}

	public void setProduct_uuid(String product_uuid) {
		this.product_uuid = product_uuid;
	}

	public String getProtocol_version() {
		return protocol_version;
	}

	public void setProtocol_version(String protocol_version) {
		this.protocol_version = protocol_version;
	}

	/**
	 * Only accessor for this field; there is no matching setter in this class.
	 */
	public int getIsSupportStreamAlias() {
		return isSupportStreamAlias;
	}

	@Override
	public String toString() {
		// Fields appear in declaration order; String values are single-quoted so an unset one
		// prints as 'null', while ints and the boolean print bare, for example lancon=0.
		return "ResultProduct{" +
				"p_description='" + p_description + '\'' +
				", p_img_url='" + p_img_url + '\'' +
				", pro_type='" + pro_type + '\'' +
				", product_id='" + product_id + '\'' +
				", product_name='" + product_name + '\'' +
				", type_desc='" + type_desc + '\'' +
				", prod_des_url='" + prod_des_url + '\'' +
				", type_name='" + type_name + '\'' +
				", share_flag='" + share_flag + '\'' +
				", config_type='" + config_type + '\'' +
				", product_uuid='" + product_uuid + '\'' +
				", protocol_version='" + protocol_version + '\'' +
				", template_type='" + template_type + '\'' +
				", secret_key='" + secret_key + '\'' +
				", isSupportStreamAlias=" + isSupportStreamAlias +
				", supportAFS=" + supportAFS +
				", category_img='" + category_img + '\'' +
				", is_show_resetjoinnet=" + is_show_resetjoinnet +
				", cid='" + cid + '\'' +
				", transtype=" + transtype +
				", lancon=" + lancon +
				", script_url='" + script_url + '\'' +
				'}';
	}
}
