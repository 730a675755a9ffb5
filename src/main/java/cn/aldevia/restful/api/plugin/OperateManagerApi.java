/*
 * Retrofit endpoint declarations for an app's operation positions and the content entries listed
 * under them. Both kinds support a paged list through CommonQuery.Request, save, update by id and
 * delete by id, and there is also a content navigation lookup that takes no body. A position's
 * content list holds only objects with an id, while the full content entries are listed and edited
 * through the separate content endpoints. Save calls return only the new "_id", and update and
 * delete calls return raw response text through the scalars converter.
 */
package cn.aldevia.restful.api.plugin;

import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface OperateManagerApi {

    @Headers("Content-Type: application/json")
    @POST("/module/operatePosition/{app_id}/api/operatePosition/list")
    Call<CommonQuery.Response<ListItem>> postOperatePositionList(@Path("app_id") String appId, @Body CommonQuery.Request request);
    /**
     * width, height and createId are ints, so they read as 0 when their keys are absent.
     */
    class ListItem {
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("create_id")
        public int createId;
        public String creator;
        public int height;
        @SerializedName("_id")
        public String id;
        /**
         * Each element carries only the JSON key "id"; the field name already matches, so no
         * annotation is needed.
         */
        public List<Content> content;
        public String name;
        public int width;

        public static class Content {
            public String id;
        }
    }


    @Headers("Content-Type: application/json")
    @POST("/module/operatePosition/{app_id}/api/operatePosition/save")
    Call<SaveResponse> postOperatePositionSave(@Path("app_id") String appId, @Body SaveRequest request);
    class SaveResponse {
        @SerializedName("_id")
        public String id;
    }
    /**
     * ListItem, SaveRequest and UpdateRequest each declare their own Content class; the JSON shape
     * is the same, but copying between them needs a field-by-field copy.
     */
    class SaveRequest {
        @SerializedName("create_time")
        public String createTime;
        public String creator;
        public int height;
        public String name;
        public List<Content> content;
        public int width;

        public static class Content {
            public String id;
        }
    }

    @Headers("Content-Type: application/json")
    @PUT("/module/operatePosition/{app_id}/api/operatePosition/update/{operatePosition_id}")
    Call<String> putOperatePositionUpdate(@Path("app_id") String appId, @Path("operatePosition_id") String operatePositionId, @Body UpdateRequest request);
    /**
     * Has no creator or create time; width and height are ints, so they are always sent, as 0 when
     * not set.
     */
    class UpdateRequest {
        public int height;
        public String name;
        public List<Content> content;
        public int width;

        public static class Content {
            public String id;
        }
    }

    @DELETE("/module/operatePosition/{app_id}/api/operatePosition/delete/{operatePosition_id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteOperatePositionDelete(@Path("app_id") String appId, @Path("operatePosition_id") String operatePositionId);



    @Headers("Content-Type: application/json")
    @POST("/module/operatePosition/{app_id}/api/content/list")
    Call<CommonQuery.Response<ContentListItem>> postOperatePositionContentList(@Path("app_id") String appId, @Body CommonQuery.Request request);
    /**
     * Two id fields: the Java field id takes the JSON key "_id", while moduleId takes the JSON key
     * "id", so renaming one annotation without the other swaps their values.
     */
    class ContentListItem {
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("create_id")
        public int createId;
        public String creator;
        public List<String> images;
        @SerializedName("_id")
        public String id;
        public String name;
        @SerializedName("id")
        public int moduleId;
        @SerializedName("api")
        public int moduleApi;
        /**
         * module, moduleApi and moduleId are ints and default to 0 when their keys are missing.
         */
        public int module;
    }


    @Headers("Content-Type: application/json")
    @POST("/module/operatePosition/{app_id}/api/content/save")
    Call<ContentSaveResponse> postOperatePositionContentSave(@Path("app_id") String appId, @Body ContentSaveRequest request);
    class ContentSaveResponse {
        @SerializedName("_id")
        public String id;
    }
    /**
     * Mirrors ContentListItem without the server-set _id and create_id.
     */
    class ContentSaveRequest {
        @SerializedName("create_time")
        public String createTime;
        public String creator;
        public List<String> images;
        public String name;
        @SerializedName("id")
        public int moduleId;
        @SerializedName("api")
        public int moduleApi;
        public int module;
    }



    @Headers("Content-Type: application/json")
    @PUT("/module/operatePosition/{app_id}/api/content/update/{content_id}")
    Call<String> putOperatePositionContentUpdate(@Path("app_id") String appId, @Path("content_id") String contentId, @Body ContentUpdateRequest request);
    /**
     * Has no creator or create time; the target entry is chosen by contentId in the path.
     */
    class ContentUpdateRequest {
        public List<String> images;
        public String name;
        @SerializedName("id")
        public int moduleId;
        @SerializedName("api")
        public int moduleApi;
        public int module;
    }



    @DELETE("/module/operatePosition/{app_id}/api/content/delete/{content_id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteOperatePositionContentDelete(@Path("app_id") String appId, @Path("content_id") String contentId);

    @Headers("Content-Type: application/json")
    @POST("/module/operatePosition/{app_id}/api/content/navigation")
    Call<ContentNavigationResponse> postOperatePositionContentNavigation(@Path("app_id") String appId);
    class ContentNavigationResponse {
        public List<ContentNavigation> list;
        public static class ContentNavigation {
            public int module;
            @SerializedName("api")
            public int moduleApi;
            public int name;
        }
    }
}
