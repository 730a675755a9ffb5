/*
 * Device entry in a scene log, read by Gson; product_id maps to productId.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneLogDevice {

    public String id;
    public String name;
    public String mac;
    @SerializedName("product_id")
    public String productId;

}
