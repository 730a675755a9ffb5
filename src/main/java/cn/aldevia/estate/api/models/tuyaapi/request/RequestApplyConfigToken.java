/*
 * Request body whose three strings are set once through the constructor and serialized by Gson
 * under "schema", "paring_type" and "home_id".
 */
package cn.aldevia.estate.api.models.tuyaapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestApplyConfigToken {

    @SerializedName(value = "schema")
    public String schema;

    /**
     * The JSON key is spelled "paring_type", and the field name follows it.
     */
    @SerializedName(value = "paring_type")
    public String paringType;

    @SerializedName(value = "home_id")
    public String homeId;


    public RequestApplyConfigToken(String schema, String paringType, String homeId) {
        this.schema = schema;
        this.paringType = paringType;
        this.homeId = homeId;
    }

}
