/*
 * Gson-mapped reply telling whether the account behind an open_id is bound, read from the JSON
 * keys open_id and is_bind.
 */
package cn.aldevia.api.model.thirdpartyapi.response;

import com.google.gson.annotations.SerializedName;

public class ResponseThirdPartyCheckHasBound {
    @SerializedName("open_id")
    public String openId;
    @SerializedName("is_bind")
    public boolean isBind;
}
