/*
 * Builds Retrofit clients for the environmental, feedback and operate-manager plugin endpoints and
 * exposes them through one facade. The Builder constructor creates four Retrofit instances on the
 * same base URL, each with its own Gson and OkHttpClient. build() then turns three of them into
 * typed API implementations and hands them to the private constructor. Every facade method
 * forwards its arguments to the matching interface method and returns the Call unexecuted, so the
 * caller chooses between execute and enqueue. Every get-prefixed method sends a POST.
 */
package cn.aldevia.restful.api.plugin;

import cn.aldevia.restful.XLinkPluginAuthProvider;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulPluginEnum;
import cn.aldevia.restful.api.CommonQuery;
import cn.aldevia.restful.interceptor.PluginAccessTokenInterceptor;
import cn.aldevia.restful.interceptor.XLinkHttpLoggingInterceptor;
import cn.aldevia.restful.json.CommonQueryJsonAdapter;
import cn.aldevia.restful.json.PluginEnumJsonAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PluginApiProxy {

    /**
     * Assigned once from the Builder and never reassigned; each is a Retrofit proxy whose client
     * carries that plugin type's access-token interceptor.
     */
    private EnvironmentalApi mEnvironmentalApi;
    private FeedbackApi mFeedbackApi;
    private OperateManagerApi mOperateManagerApi;

    /**
     * Reads the Builder's package-private API fields, which build() fills through init() just
     * before calling here.
     */
    private PluginApiProxy(Builder builder) {
        this.mEnvironmentalApi = builder.mEnvironmentalApi;
        this.mFeedbackApi = builder.mFeedbackApi;
        this.mOperateManagerApi = builder.mOperateManagerApi;
    }

    // <editor-fold desc="environmental">
    public Call<CommonQuery.Response<EnvironmentalApi.AirQuality>> getAirQualityList(String appId, CommonQuery.Request request) {
        // A Retrofit Call can be executed only once, so a caller must clone it to retry.
        return mEnvironmentalApi.postAirQualityList(appId, request);
    }

    public Call<CommonQuery.Response<EnvironmentalApi.WeatherQuality>> getWeatherQualityList(String appId, CommonQuery.Request request) {
        return mEnvironmentalApi.postWeatherQualityList(appId, request);
    }
    // </editor-fold>

    // <editor-fold desc="feedback">
    public Call<FeedbackApi.GroupResponse> getFeedbackGroup(String appId, CommonQuery.Request request) {
        // Returns one aggregate object rather than a paged response.
        return mFeedbackApi.postFeedbackGroup(appId, request);
    }

    public Call<CommonQuery.Response<FeedbackApi.ListItem>> getFeedbackList(String appId, CommonQuery.Request request) {
        return mFeedbackApi.postFeedbackList(appId, request);
    }

    public Call<FeedbackApi.SaveResponse> addFeedback(String appId, FeedbackApi.SaveRequest request) {
        // Method names follow the action, while the HTTP verb comes from the interface: add sends
        // a POST, update a PUT and delete a DELETE.
        return mFeedbackApi.postFeedbackSave(appId, request);
    }

    public Call<String> updateFeedback(String appId, String feedbackId, FeedbackApi.UpdateRequest request) {
        // The String result is the raw response body from the scalars converter, not a parsed
        // object.
        return mFeedbackApi.putFeedbackUpdate(appId, feedbackId, request);
    }

    public Call<String> deleteFeedback(String appId, String feedbackId) {
        return mFeedbackApi.deleteFeedbackDelete(appId, feedbackId);
    }


    public Call<FeedbackApi.LabelListResponse> getFeedbackLabelList(String appId) {
        // Takes no query, so only the app id reaches the server.
        return mFeedbackApi.postFeedbackLabelList(appId);
    }

    public Call<String> addFeedbackLabel(String appId, FeedbackApi.LabelSaveRequest request) {
        return mFeedbackApi.postFeedbackLabelSave(appId, request);
    }


    public Call<CommonQuery.Response<FeedbackApi.RecordListItem>> getFeedbackRecordList(String appId, CommonQuery.Request request) {
        return mFeedbackApi.postFeedbackRecordList(appId, request);
    }

    public Call<FeedbackApi.RecordSaveResponse> addFeedbackRecord(String appId, FeedbackApi.RecordSaveRequest request) {
        return mFeedbackApi.postFeedbackRecordSave(appId, request);
    }

    public Call<String> deleteFeedbackRecord(String appId, String feedbackRecordId) {
        return mFeedbackApi.deleteFeedbackRecordDelete(appId, feedbackRecordId);
    }
    // </editor-fold>

    // <editor-fold desc="operate manager">
    public Call<CommonQuery.Response<OperateManagerApi.ListItem>> getOperateList(String appId, CommonQuery.Request request) {
        // Positions and content entries use separate path segments and ids; the position methods
        // here address only the operatePosition resource.
        return mOperateManagerApi.postOperatePositionList(appId, request);
    }

    public Call<OperateManagerApi.SaveResponse> addOperate(String appId, OperateManagerApi.SaveRequest request) {
        return mOperateManagerApi.postOperatePositionSave(appId, request);
    }

    public Call<String> updateOperate(String appId, String operatePositionId, OperateManagerApi.UpdateRequest request) {
        return mOperateManagerApi.putOperatePositionUpdate(appId, operatePositionId, request);
    }

    public Call<String> deleteOperate(String appId, String operatePositionId) {
        return mOperateManagerApi.deleteOperatePositionDelete(appId, operatePositionId);
    }

    public Call<CommonQuery.Response<OperateManagerApi.ContentListItem>> getOperateContentList(String appId, CommonQuery.Request request) {
        return mOperateManagerApi.postOperatePositionContentList(appId, request);
    }

    public Call<OperateManagerApi.ContentSaveResponse> addOperateContent(String appId, OperateManagerApi.ContentSaveRequest request) {
        return mOperateManagerApi.postOperatePositionContentSave(appId, request);
    }

    public Call<String> updateOperateContent(String appId, String contentId, OperateManagerApi.ContentUpdateRequest request) {
        return mOperateManagerApi.putOperatePositionContentUpdate(appId, contentId, request);
    }

    public Call<String> deleteOperateContent(String appId, String contentId) {
        return mOperateManagerApi.deleteOperatePositionContentDelete(appId, contentId);
    }

    public Call<OperateManagerApi.ContentNavigationResponse> getOperateContentNavigation(String appId) {
        // Like the label list, this POST carries only the app id.
        return mOperateManagerApi.postOperatePositionContentNavigation(appId);
    }
    // </editor-fold>

    public static class Builder {
        /**
         * Created with a null plugin type, so it has no access-token interceptor; init() does not
         * use it, and it is reachable only through getPluginRetrofit().
         */
        private Retrofit mPluginRetrofit;
        private Retrofit mEnvironmentalRetrofit;
        private Retrofit mFeedbackRetrofit;
        private Retrofit mOperateManagerRetrofit;

        /**
         * Package-private so the outer constructor can read them; they stay null until build()
         * runs init().
         */
        EnvironmentalApi mEnvironmentalApi;
        FeedbackApi mFeedbackApi;
        OperateManagerApi mOperateManagerApi;

        /**
         * All four Retrofit instances are created eagerly, so an invalid base URL fails here
         * rather than in build(). Every endpoint path starts with "/", so Retrofit resolves it
         * against the host root and drops any path part of baseUrl.
         */
        public Builder(String baseUrl, XLinkPluginAuthProvider pluginAuthProvider, boolean debug) {
            mPluginRetrofit = createRetrofit(baseUrl, pluginAuthProvider, debug, null);
            mEnvironmentalRetrofit = createRetrofit(baseUrl, pluginAuthProvider, debug, PluginTypeEnum.ENVIRONMENTAL);
            mFeedbackRetrofit = createRetrofit(baseUrl, pluginAuthProvider, debug, PluginTypeEnum.FEEDBACK);
            mOperateManagerRetrofit = createRetrofit(baseUrl, pluginAuthProvider, debug, PluginTypeEnum.OPERATE_MANAGER);
        }

        public Retrofit getPluginRetrofit() {
            return mPluginRetrofit;
        }

        public Retrofit getEnvironmentalRetrofit() {
            return mEnvironmentalRetrofit;
        }

        public Retrofit getFeedbackRetrofit() {
            return mFeedbackRetrofit;
        }

        public Retrofit getOperateManagerRetrofit() {
            return mOperateManagerRetrofit;
        }

        public PluginApiProxy build() {
            // Each build() call creates fresh API proxies over the same Retrofit instances, so
            // several facades from one Builder share the same OkHttp clients.
            init();
            return new PluginApiProxy(this);
        }

        private void init() {
            // Each interface gets the Retrofit configured with its own plugin type, so its
            // requests pass through that type's token interceptor.
            mEnvironmentalApi = getEnvironmentalRetrofit().create(EnvironmentalApi.class);
            mFeedbackApi = getFeedbackRetrofit().create(FeedbackApi.class);
            mOperateManagerApi = getOperateManagerRetrofit().create(OperateManagerApi.class);
        }

        private Retrofit createRetrofit(String baseUrl, XLinkPluginAuthProvider pluginAuthProvider, boolean debug, PluginTypeEnum pluginType) {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
            // Added first so that the String responses of update and delete calls are returned as
            // raw text instead of being parsed as JSON.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            // Gson is added after scalars; Retrofit tries converters in order, and Gson claims
            // every type, so it handles the JSON body and response types that scalars leaves.
            builder.addConverterFactory(GsonConverterFactory.create(getGson()));
            builder.client(getOkHttpClient(pluginAuthProvider, debug, pluginType));
            return builder.build();
        }

        private Gson getGson() {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // CommonQuery.Request bodies contain Query and Order values, which these adapters
            // serialize instead of Gson's reflective defaults.
            gsonBuilder.registerTypeAdapter(CommonQuery.Query.class, new CommonQueryJsonAdapter.QueryAdapter());
            gsonBuilder.registerTypeAdapter(CommonQuery.Order.class, new CommonQueryJsonAdapter.OrderAdapter());

            // Needed to read and write the status and source enum fields of the feedback models.
            gsonBuilder.registerTypeAdapter(XLinkRestfulPluginEnum.ProcessedStatus.class, new PluginEnumJsonAdapter.ProcessedStatusAdapter())
                    .registerTypeAdapter(XLinkRestfulPluginEnum.IdentitySource.class, new PluginEnumJsonAdapter.IdentitySourceAdapter());
            return gsonBuilder.create();
        }

        private OkHttpClient getOkHttpClient(XLinkPluginAuthProvider pluginAuthProvider, boolean debug, PluginTypeEnum pluginType) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Only a client built for a plugin type gets the access-token interceptor, which is
            // created with the shared auth provider and that type.
            if (pluginType != null) {
                builder.addInterceptor(new PluginAccessTokenInterceptor(pluginAuthProvider, pluginType));
            }

            if (debug) {
                // Added after the token interceptor; OkHttp runs application interceptors in the
                // order they are added, so the logger sees the request as the token interceptor
                // passed it on.
                XLinkHttpLoggingInterceptor loggingInterceptor = new XLinkHttpLoggingInterceptor(new XLinkRestful.RetrofitLoggerImpl());
                loggingInterceptor.setLevel(XLinkHttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
            return builder.build();
        }
    }
}
