/*
 * One button of a remote: its id and name, a nullable standard flag, and key. Because key has no
 * annotation, it is read from a JSON key of the same name.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

public class InfraredControlRemoteKey {
    /**
     * 按键类型ID
     */
    @SerializedName("key_id")
    public String keyId;

    /**
     * 按键类型名称
     */
    @SerializedName("key_name")
    public String keyName;

    /**
     * 是否为标准按键
     */
    @SerializedName("standard_key")
    public Boolean standardKey;

    /**
     * 按键标识
     */
    public String key;
}
