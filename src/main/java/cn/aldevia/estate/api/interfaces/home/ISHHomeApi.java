/*
 * Declares Retrofit endpoints for managing a home under the v3 realty-master-data path. They cover
 * handing over and accepting the administrator role, joining and leaving a home, inviting,
 * accepting and removing members, and granting a QR code authorization. Each method returns an
 * unexecuted Call<String>, so the caller chooses execute or enqueue and reads the raw response
 * text itself. JSON bodies are passed in as already serialized strings.
 */
package cn.aldevia.estate.api.interfaces.home;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * strongHome的Home相关接口
 */

public interface ISHHomeApi {
    /**
     * Uses the home_transfer path, which the accept call below extends with a further accept
     * segment.
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/home_transfer")
    Call<String> postSpaceTransferHomeManager(
            @Path("home_id") String homeId, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/home_transfer/accept")
    Call<String> postSpaceAcceptAdminPermissionTransfer(
            @Path("home_id") String homeId, @Body String body);

    /**
     * Phone and code travel as URL path segments, which Retrofit percent-encodes; no body is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses/{phone}/{verifycode}/join-home")
    Call<String> postSpaceOwnerJoinHome(
            @Path("phone") String phone, @Path("verifycode") String verifycode);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/home_return")
    Call<String> postSpaceReturnHome(@Path("home_id") String homeId);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/user_invite")
    Call<String> postSpaceInviteHomeMember(
            @Path("home_id") String homeId, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/user_accept")
    Call<String> postSpaceAcceptHomeInvite(
            @Path("home_id") String homeId, @Body String body);

    /**
     * The int user id is written into the path as its decimal text, and no body is sent.
     */
    @DELETE("/v3/realty-master-data/homes/{home_id}/user/{user_id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteSpaceDeleteHomeMember(
            @Path("home_id") String homeId, @Path("user_id") int userId);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/admin_switch")
    Call<String> postSpaceHomeAdminTransfer(
            @Path("home_id") String homeId, @Body String body);

    /**
     * Unlike the other calls here, this path uses the singular home segment.
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/home/{home_id}/auth/qrcode/{qr_id}")
    Call<String> postSpaceGrantQrCodeAuthorized(@Path("home_id") String homeId,
                                                @Path("qr_id") String qrId,
                                                @Body String body);
}
