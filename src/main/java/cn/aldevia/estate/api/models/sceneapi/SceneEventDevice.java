/*
 * Device reference made of a product_id key and an id.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneEventDevice {

    @SerializedName("product_id")
    public String productId;

    public String id;
}
