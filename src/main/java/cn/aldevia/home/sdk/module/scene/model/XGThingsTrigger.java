/*
 * Trigger tagged tml that names a thing by xnms, product id and thing id, together with an event.
 * Optional field comparisons are nested inside Extra as a list of XGConditionField.
 */
package cn.aldevia.home.sdk.module.scene.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class XGThingsTrigger implements XGTrigger {
    public final String type = "tml";

    public String xnms;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("thing_id")
    public String thingId;
    public String event;
    public Extra extra;

    public static class Extra implements Serializable {
        public List<XGConditionField> condition;
    }
}
