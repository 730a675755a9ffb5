/*
 * Declares Retrofit calls for property notices whose responses are parsed into typed models: a
 * notice list wrapped in BaseListResponse, and a single notice by id, both inside
 * BaseStatusResponse. Paths here have no leading slash, so Retrofit resolves them against the base
 * URL's path instead of the host root.
 */
package cn.aldevia.estate.api.interfaces.property;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.property.PropertyNotice;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 物业相关接口
 */

public interface IPropertyApi {

    // notice
    @POST("v2/service/kaisa/iccp-zuul/bkd/cms/notices")
    @Headers("Content-Type: application/json")
    Call<BaseStatusResponse<BaseListResponse<PropertyNotice>>> getPropertyNoticeList(@Body String body);

    /**
     * The long notice id is written into the path as text.
     */
    @GET("v2/service/kaisa/iccp-zuul/bkd/cms/notice/{id}")
    @Headers("Content-Type: application/json")
    Call<BaseStatusResponse<PropertyNotice>> getPropertyNoticeDetail(
            @Path("id") long noticeId);
}
