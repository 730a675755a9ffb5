/*
 * Declares Retrofit endpoints for file storage: upload raw bytes, exchange a sign for a download
 * URL, and page through file records with CommonQuery. No method declares a Content-Type header,
 * so the upload's media type comes from the RequestBody the caller builds.
 */
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.annotations.SerializedName;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>File upload and download</p>
 */
public interface XFileApi {

    class XFileUploadResponse {
        public String id;
        @SerializedName("download_url")
        public String downloadUrl;
    }

    /**
     * content travels as a query parameter beside the binary body. The reply gives the stored
     * file's id and download_url.
     */
    @POST("/v2/xfile/upload")
    Call<XFileUploadResponse> postXFileUpload(
            @Query("content") String content,
            @Body RequestBody fileBinary);

    class XFileDownloadResponse {
        public String url;
    }

    @GET("/v2/xfile/download")
    Call<XFileDownloadResponse> getXFileDownload(
            @Query("sign") String sign);

    /**
     * Item of postXFileList. ower is decoded as an OwnerType enum while ower_type stays a raw
     * String, and size is an int.
     */
    class XFile {
        public String id;
        public String name;
        public XLinkRestfulEnum.OwnerType ower;
        @SerializedName("ower_type")
        public String owerType;
        @SerializedName("public_read")
        public boolean publicRead;
        public int size;
        public String md5;
        @SerializedName("xlink_url")
        public String xlinkUrl;
        @SerializedName("real_url")
        public String realUrl;
        @SerializedName("create_time")
        public String createTime;
    }

    @POST("/v2/xfile_list")
    Call<CommonQuery.Response<XFile>> postXFileList(@Body CommonQuery.Request query);

    class XFileUploadRequest {
        public String type;
        public String permission;
        @SerializedName("public_read")
        public boolean publicRead;
        @SerializedName("file_name")
        public String fileName;
        @SerializedName("file_id")
        public String fileId;
    }
}
