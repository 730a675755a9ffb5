/*
 * Gson maps the is_bind and open_id JSON keys onto these public fields when deserializing.
 */
package cn.aldevia.home.sdk.module.auth.model.response;

import com.google.gson.annotations.SerializedName;

public class ThirdIsBindResponse {

    @SerializedName("is_bind")
    public boolean isBind;
    @SerializedName("open_id")
    public String openId;

}
