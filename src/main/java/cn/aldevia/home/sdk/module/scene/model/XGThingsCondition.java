/*
 * Condition tagged tml_attribute that lists field comparisons on a thing named by xnms, thing id
 * and product id.
 */
package cn.aldevia.home.sdk.module.scene.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XGThingsCondition implements XGCondition {
    public final String type = "tml_attribute";
    public String xnms;
    @SerializedName("thing_id")
    public String thingId;
    @SerializedName("product_id")
    public String productId;
    public List<XGConditionField> condition;
}
