/*
 * Retrofit endpoint declarations for an app's user-feedback module. It covers statistics, listing,
 * creating, updating and deleting feedback items, managing the label set, and listing, saving and
 * deleting records tied to a feedback id. Every endpoint is scoped by an app id in the path. List
 * and statistics calls send a CommonQuery.Request body, and writes send the request classes
 * declared here. Call<String> responses come back as raw body text through the scalars converter,
 * and the other responses are parsed by Gson. Status and source enums go through adapters
 * registered when PluginApiProxy builds its Gson.
 */
package cn.aldevia.restful.api.plugin;

import cn.aldevia.restful.XLinkRestfulPluginEnum;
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

public interface FeedbackApi {

    @Headers("Content-Type: application/json")
    @POST("/module/feedback/{app_id}/api/feedback/group")
    Call<GroupResponse> postFeedbackGroup(@Path("app_id") String appId, @Body CommonQuery.Request request);
    /**
     * All counts and percentages are Strings; Gson reads both quoted and bare JSON numbers into
     * them, so callers must parse them before doing arithmetic.
     */
    class GroupResponse {
        public String senvenCount;
        public String senvenCountPercent;
        public String thirtyCount;
        public String thirtyCountPercent;
        public String total;
        public String untreatedTotal;
        public List<DayGroup> dayGroupCount;
        public List<LabelGroup> labelGroupCount;

        public static class DayGroup {
            /**
             * With no annotation and no naming policy set on the Gson builder, the matched key is
             * "Count" with a capital C, and the match is case-sensitive.
             */
            public String Count;
            public String day;
            public String label;
        }

        public static class LabelGroup {
            public String Count;
            public String label;
            public String treatedCount;
            public String treatedPercent;
            public String untreatedCount;
            public String untreatedPercent;
        }
    }


    @Headers("Content-Type: application/json")
    @POST("/module/feedback/{app_id}/api/class/list")
    Call<CommonQuery.Response<ListItem>> postFeedbackList(@Path("app_id") String appId, @Body CommonQuery.Request request);
    class ListItem {
        public String content;
        @SerializedName("create_id")
        public int createId;
        @SerializedName("create_time")
        public String createTime;
        public String creator;
        @SerializedName("dealer_scope")
        public String dealerScope;
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("device_info")
        public String deviceInfo;
        public String distinguishability;
        public String email;
        @SerializedName("heavy_buyer")
        public String heavyBuyer;
        /**
         * Server-side id bound from "_id"; SaveResponse.id is read from the same key.
         */
        @SerializedName("_id")
        public String id;
        public List<String> image;
        public String label;
        public String phone;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("product_name")
        public String productName;
        /**
         * Converted by the ProcessedStatus adapter registered in PluginApiProxy's Gson, not by
         * Gson's default enum handling.
         */
        public XLinkRestfulPluginEnum.ProcessedStatus status;
        @SerializedName("system_language")
        public String systemLanguage;
        @SerializedName("system_version")
        public String systemVersion;
        @SerializedName("treated_time")
        public String treatedTime;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("user_name")
        public String userName;
    }


    @Headers("Content-Type: application/json")
    @POST("/module/feedback/{app_id}/api/feedback/save")
    Call<SaveResponse> postFeedbackSave(@Path("app_id") String appId, @Body SaveRequest request);
    class SaveResponse {
        @SerializedName("_id")
        public String id;
    }
    /**
     * Same shape as ListItem minus the fields create_id, _id, status, treated_time, dealer_scope
     * and heavy_buyer.
     */
    class SaveRequest {
        public String content;
        @SerializedName("create_time")
        public String createTime;
        public String creator;
        /**
         * deviceId and userId are primitive ints, so when unset they are sent as 0 rather than
         * left out.
         */
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("device_info")
        public String deviceInfo;
        public String distinguishability;
        public String email;
        public List<String> image;
        public String label;
        public String phone;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("product_name")
        public String productName;
        @SerializedName("system_language")
        public String systemLanguage;
        @SerializedName("system_version")
        public String systemVersion;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("user_name")
        public String userName;
    }


    @Headers("Content-Type: application/json")
    @PUT("/module/feedback/{app_id}/api/feedback/update/{feedback_id}")
    Call<String> putFeedbackUpdate(@Path("app_id") String appId, @Path("feedback_id") String feedbackId, @Body UpdateRequest request);
    /**
     * Gson's default skips null fields when serializing, so a null status or treatedTime is left
     * out of the body.
     */
    class UpdateRequest {
        public XLinkRestfulPluginEnum.ProcessedStatus status;
        @SerializedName("treated_time")
        public String treatedTime;
    }


    @DELETE("/module/feedback/{app_id}/api/feedback/delete/{feedback_id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteFeedbackDelete(@Path("app_id") String appId, @Path("feedback_id") String feedbackId);


    @Headers("Content-Type: application/json")
    @POST("/module/feedback/{app_id}/api/feedback_label/list")
    Call<LabelListResponse> postFeedbackLabelList(@Path("app_id") String appId);
    class LabelListResponse {
        public List<String> label;
    }


    @Headers("Content-Type: application/json")
    @POST("/module/feedback/{app_id}/api/feedback_label/save")
    Call<String> postFeedbackLabelSave(@Path("app_id") String appId, @Body LabelSaveRequest request);
    class LabelSaveRequest {
        public List<String> label;
    }


    @Headers("Content-Type: application/json")
    @POST("/module/feedback/{app_id}/api/feedback_record/list")
    Call<CommonQuery.Response<RecordListItem>> postFeedbackRecordList(@Path("app_id") String appId, @Body CommonQuery.Request request);
    class RecordListItem {
        public String content;
        @SerializedName("create_id")
        public String createId;
        @SerializedName("create_time")
        public String createTime;
        public int creator;
        @SerializedName("dealer_scope")
        public String dealerScope;
        @SerializedName("feedback_id")
        public String feedbackId;
        @SerializedName("heavy_buyer")
        public String heavyBuyer;
        @SerializedName("_id")
        public String id;
        public List<String> image;
        public String name;
        /**
         * Converted by the IdentitySource adapter registered in PluginApiProxy's Gson.
         */
        public XLinkRestfulPluginEnum.IdentitySource source;
        @SerializedName("user_id")
        public int userId;
    }


    @Headers("Content-Type: application/json")
    @POST("/module/feedback/{app_id}/api/feedback_record/save")
    Call<RecordSaveResponse> postFeedbackRecordSave(@Path("app_id") String appId, @Body RecordSaveRequest request);
    class RecordSaveResponse {
        @SerializedName("_id")
        public String id;
    }
    /**
     * The link to the feedback item travels in the body as feedback_id, not in the path as it does
     * for feedback updates.
     */
    class RecordSaveRequest {
        public String content;
        @SerializedName("create_time")
        public String createTime;
        public String creator;
        @SerializedName("feedback_id")
        public String feedbackId;
        public List<String> image;
        public String name;
    }


    @Headers("Content-Type: application/json")
    @DELETE("/module/feedback/{app_id}/api/feedback_record/delete/{feedback_record_id}")
    Call<String> deleteFeedbackRecordDelete(@Path("app_id") String appId, @Path("feedback_record_id") String feedbackRecordId);
}
