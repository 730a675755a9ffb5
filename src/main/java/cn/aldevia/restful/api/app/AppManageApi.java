/*
 * Declares Retrofit calls for app management. One fetches the latest Android APK record of an app
 * for a corp; the other posts a corp and app id pair to list splash-window pictures. The nested
 * classes are the JSON bodies Gson maps, and SerializedName maps snake_case keys to camelCase
 * fields.
 */
package cn.aldevia.restful.api.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppManageApi {

    @Headers({
            "Content-Type: application/json"
    })
    @GET("/v2/plugin/app_android_apk/{app_id}/latest")
    Call<ApkLatestResponse> getApkLatest(@Path("app_id") String appId, @Query("corp_id") String corpId);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/v2/plugin/app_splashwnd_list")
    Call<SplashWndListResponse> postSplashWndList(@Body SplashWndListRequest body);

    class SplashWndListRequest {

        @SerializedName("corp_id")
        public String corpId;

        @SerializedName("app_id")
        public String appId;

    }

    class ApkLatestResponse {

        public String url;

        public String version;

        public String illustration;

        public String md5;

    }

    class SplashWndListResponse {

        public List<PictureInfo> list;

        public int count;

        public static class PictureInfo {

            @SerializedName("picture_id")
            public String pictureId;

            @SerializedName("picture_url")
            public String pictureUrl;

            @SerializedName("picture_description")
            public String pictureDescription;

            /**
             * Size arrives as a String, so any numeric use needs parsing by the caller.
             */
            @SerializedName("picture_size")
            public String pictureSize;

            @SerializedName("create_time")
            public String createTime;

        }

    }

}
