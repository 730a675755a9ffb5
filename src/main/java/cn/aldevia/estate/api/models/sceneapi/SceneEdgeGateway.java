/*
 * Gateway bound to a scene, identified by mac and product_id; SceneCreated lists these as
 * edge_gateways.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneEdgeGateway {
    /**
     * 网关的mac
     */
    public String mac;

    /**
     * 网关的产品id
     */
    @SerializedName("product_id")
    public String productId;
}
