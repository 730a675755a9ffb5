/*
 * Brand entry made of an id and a name; it is the element type of both the brand list response and
 * the brands-by-operator response.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

public class InfraredControlRemoteBrand {
    /**
     * 品牌ID
     */
    @SerializedName("brand_id")
    public String brandId;

    /**
     * 品牌名称
     */
    @SerializedName("brand_name")
    public String brandName;
}
