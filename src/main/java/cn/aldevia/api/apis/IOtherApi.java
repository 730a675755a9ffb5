/*
 * Declares Retrofit endpoints for uploading files, editing file details, downloading by sign,
 * listing files and posting snapshot statistics. Each method returns a Call that sends nothing
 * until it is executed, and replies come back as raw strings.
 */
package cn.aldevia.api.apis;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IOtherApi {

    /**
     * No Content-Type is declared here, so the upload's media type is whatever the caller set on
     * the RequestBody. The content value goes into the query string and is left out when it is
     * null.
     */
    @POST("/v2/xfile/upload")
    Call<String> postXFileUpload(@Query("content") String content, @Body RequestBody file);

    @PUT("/v2/xfile/{file_id}/information")
    @Headers({"Content-Type: application/json"})
    Call<String> putXFileModifyInformation(@Path("file_id") String fileId, @Body String body);

    @GET("/v2/xfile/download")
    @Headers({"Content-Type: application/json"})
    Call<String> getXFileDownload(@Query("sign") String sign);

    @POST("/v2/xfile_list")
    @Headers({"Content-Type: application/json"})
    Call<String> postXFileGetFiles(@Body String body);

    @POST("/v2/statistics/snapshot/{snapshot_id}/snapshot_statistic/{snapshot_statistic_id}/{device_id}")
    @Headers({"Content-Type: application/json"})
    Call<String> postDataGetSnapshotStatistic(@Path("snapshot_id") String snapshotId, @Path("snapshot_statistic_id") String snapshotStatisticId, @Path("device_id") int deviceId, @Body String body);

}
