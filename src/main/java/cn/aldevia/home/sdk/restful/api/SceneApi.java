/*
 * Retrofit interface for scene operations within a home. Each method fills the path placeholders
 * from its @Path arguments and serializes the nested request classes as the JSON body. Calls typed
 * Call<String> return the raw response text, and the others are parsed into scene or log models.
 * Create and update send the same condition, action, trigger and push configuration fields, but
 * creation carries a type where update carries a status.
 */
package cn.aldevia.home.sdk.restful.api;

import cn.aldevia.home.sdk.module.scene.model.XGActions;
import cn.aldevia.home.sdk.module.scene.model.XGConditions;
import cn.aldevia.home.sdk.module.scene.model.XGPushConfig;
import cn.aldevia.home.sdk.module.scene.model.XGScene;
import cn.aldevia.home.sdk.module.scene.model.XGTrigger;
import cn.aldevia.home.sdk.module.scene.model.response.SceneListResponse;
import cn.aldevia.home.sdk.module.scene.model.response.SceneLogDetailListResponse;
import cn.aldevia.home.sdk.module.scene.model.response.SceneLogListResponse;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * 联动api
 */

public interface SceneApi {

    /**
     * 删除场景操作历史
     * @param homeId
     * @return
     */
    @DELETE("/v2/homes/{home_id}/scenes/logs")
    @Headers({"Content-Type: application/json"})
    Call<String> clearSceneLog(@Path("home_id") String homeId);

    /**
     * 执行场景
     * @param homeId
     * @param request
     * @return
     */
    @POST("/v2/homes/{home_id}/scenes/execute")
    @Headers({"Content-Type: application/json"})
    Call<String> executeScene(@Path("home_id")String homeId, @Body ExecuteSceneRequest request);

    /**
     * 获取场景操作历史详细
     * @param homeId
     * @param request
     * @return
     */
    @POST("/v2/homes/{home_id}/scenes/log_detail")
    @Headers({"Content-Type: application/json"})
    Call<SceneLogDetailListResponse> getSceneLogDetailList(@Path("home_id")String homeId, @Body SceneLogListRequest request);

    /**
     * 获取场景操作历史列表
     * @param homeId
     * @param request
     * @return
     */
    @POST("/v2/homes/{home_id}/scenes/logs")
    @Headers({"Content-Type: application/json"})
    Call<SceneLogListResponse> getSceneLogList(@Path("home_id")String homeId, @Body SceneLogListRequest request);

    /**
     * 获取场景列表
     * @param homeId
     * @param request
     * @return
     */
    @POST("/v2/homes/{home_id}/scenes/scene_list")
    @Headers({"Content-Type: application/json"})
    Call<SceneListResponse> getSceneList(@Path("home_id")String homeId, @Body SceneListRequest request);

    /**
     * 创建场景
     * @param homeId
     * @param request
     * @return
     */
    @POST("/v2/homes/{home_id}/scenes/scene")
    @Headers({"Content-Type: application/json"})
    Call<XGScene> createScene(@Path("home_id")String homeId, @Body CreateSceneRequest request);

    /**
     * 更新场景
     * @param homeId
     * @param request
     * @return
     */
    @PUT("/v2/homes/{home_id}/scenes/scene/{scene_id}")
    @Headers({"Content-Type: application/json"})
    Call<XGScene> updateScene(@Path("home_id")String homeId, @Path("scene_id") String sceneId, @Body UpdateSceneRequest request);

    /**
     * 删除场景
     * @param homeId
     * @return
     */
    @DELETE("/v2/homes/{home_id}/scenes/scene/{scene_id}")
    @Headers({"Content-Type: application/json"})
    Call<String> deleteScene(@Path("home_id") String homeId, @Path("scene_id") String sceneId);

    /**
     * Body for executeScene; Gson writes the single field under the key scene_id.
     */
    class ExecuteSceneRequest {
        @SerializedName("scene_id")
        public String sceneId;
    }

    /**
     * Paging body for getSceneList. limit and offset are primitives, so Gson always writes them,
     * as 0 when left unset, while a null query map is left out of the JSON.
     */
    class SceneListRequest {
        public int limit;
        public int offset;
        /**
         * Each value is written through the XGQueryAdapter that XGRestfulUtil.getGsonBuilder
         * registers for CommonQuery.Query.
         */
        public Map<String, CommonQuery.Query> query;
    }

    class CreateSceneRequest {
        public String name;
        public String description;
        public String icon;
        /**
         * Serialized through the SceneType adapter registered in XGRestfulUtil.getGsonBuilder.
         */
        public XGRestfulEnum.SceneType type;

        public XGConditions conditions;
        public XGActions actions;
        public List<XGTrigger> triggers;

        /**
         * Push settings keyed by string, sent under the JSON key push_config.
         */
        @SerializedName("push_config")
        public Map<String, XGPushConfig> pushConfig;
    }

    /**
     * Body for updateScene. The Gson built in XGRestfulUtil does not enable null serialization, so
     * any field left null is omitted from the PUT body.
     */
    class UpdateSceneRequest {
        public String name;
        public String description;
        public String icon;
        /**
         * Takes the place of the create request's type field and is written through the
         * SceneStatus adapter.
         */
        public XGRestfulEnum.SceneStatus status;

        public XGConditions conditions;
        public XGActions actions;
        public List<XGTrigger> triggers;

        @SerializedName("push_config")
        public Map<String, XGPushConfig> pushConfig;
    }

    /**
     * Shared by getSceneLogList and getSceneLogDetailList. It adds an order map to the paging
     * fields, and its Order values are written by CommonQueryJsonAdapter.OrderAdapter.
     */
    class SceneLogListRequest {
        public int limit;
        public int offset;
        public Map<String, CommonQuery.Query> query;
        public Map<String, CommonQuery.Order> order;
    }


}
