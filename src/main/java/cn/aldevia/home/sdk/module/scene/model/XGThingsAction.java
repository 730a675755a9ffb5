/*
 * Action tagged invoke_service that calls a named service on a thing identified by xnms, product
 * id and thing id. The input map carries the arguments as String-to-Object entries.
 */
package cn.aldevia.home.sdk.module.scene.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class XGThingsAction implements XGAction {
    public final String type = "invoke_service";

    public String xnms;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("thing_id")
    public String thingId;
    public String service;
    public String description;
    public Map<String, Object> input;
}
