/*
 * Declares Retrofit endpoints for a home's scenes. They cover listing, creating, editing, deleting
 * and running scenes, reading and clearing run logs, and handling incomplete scenes and scene
 * templates. Most calls sit under /v2/homes/{home_id}/scenes, while the incomplete-scene and
 * template calls use v3 paths. Each returns an unexecuted Call<String> of raw response text.
 */
package cn.aldevia.estate.api.interfaces.home;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * strongHome 的场景模块
 */
public interface ISHSceneApi {
    /**
     * The list is fetched with POST, so its criteria go in the JSON body rather than in query
     * parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/homes/{home_id}/scenes/scene_list")
    Call<String> postHomeSceneGetScenes(@Path("home_id") String homeID, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/v2/homes/{home_id}/scenes/scene")
    Call<String> postHomeSceneCreateScene(@Path("home_id") String homeID, @Body String body);

    /**
     * Both ids are path segments, and the JSON body is sent with PUT to that scene's own path.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/homes/{home_id}/scenes/scene/{scene_id}")
    Call<String> putHomeSceneModifyScene(@Path("home_id") String homeID, @Path("scene_id") String sceneID, @Body String body);

    @DELETE("/v2/homes/{home_id}/scenes/scene/{scene_id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteHomeSceneDeleteScene(@Path("home_id") String homeID, @Path("scene_id") String sceneID);

    @Headers("Content-Type: application/json")
    @POST("/v2/homes/{home_id}/scenes/execute")
    Call<String> postHomeSceneExecuteScene(@Path("home_id") String homeID, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/v2/homes/{home_id}/scenes/logs")
    Call<String> postHomeSceneGetSceneLogs(@Path("home_id") String homeID, @Body String body);

    /**
     * Clears logs for the whole home at once: only the home id is given, with no body.
     */
    @DELETE("/v2/homes/{home_id}/scenes/logs")
    @Headers("Content-Type: application/json")
    Call<String> deleteHomeSceneClearSceneLogs(@Path("home_id") String homeID);

    @Headers("Content-Type: application/json")
    @POST("/v2/homes/{home_id}/scenes/log_detail")
    Call<String> postHomeSceneGetSceneLogsDetail(@Path("home_id") String homeID, @Body String body);

    /**
     * Marked deprecated, so the compiler warns at each use; it works on the same incomplate-scene
     * resource as the PUT below.
     */
    @GET("/v3/realty-master-data/homes/{home_id}/incomplate-scene-list")
    @Headers("Content-Type: application/json")
    @Deprecated
    Call<String> getHomeSceneIncompleteScenes(@Path("home_id") String homeID);

    @Headers("Content-Type: application/json")
    @PUT("/v3/realty-master-data/homes/{home_id}/incomplate-scenes/{scene_id}")
    @Deprecated
    Call<String> putHomeSceneCompleteIncompleteScene(@Path("home_id") String homeID, @Path("scene_id") String sceneID, @Body String body);

    /**
     * Templates are addressed as virtual scenes under the v3 smart-home path, and
     * putHomeAssociateScene4SceneTemplate writes to one of them by its virtual_scene_id.
     */
    @GET("/v3/smart-home/homes/{home_id}/virtual-scene-list")
    @Headers("Content-Type: application/json")
    Call<String> getHomeSceneGetSceneTemplates(@Path("home_id") String homeID);

    @Headers("Content-Type: application/json")
    @PUT("/v3/smart-home/homes/{home_id}/virtual-scenes/{virtual_scene_id}")
    Call<String> putHomeAssociateScene4SceneTemplate(@Path("home_id") String homeID, @Path("virtual_scene_id") String virtualSceneID, @Body String body);
}
