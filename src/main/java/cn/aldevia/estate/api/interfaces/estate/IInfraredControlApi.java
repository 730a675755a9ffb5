/*
 * Declares Retrofit endpoints for an infrared-command service that manages remote controls under
 * one device, named by device_id in every path. Lookups walk a hierarchy, with each level's path
 * carrying the ids of the levels above. One route runs from province to city to area, then to
 * operator or brand. Another runs from category to brand. Both routes yield remote indexes.
 * Separate calls add, rename, list and delete remotes, read their keys and send commands. Bodies
 * are JSON strings and responses are raw Strings.
 */
package cn.aldevia.estate.api.interfaces.estate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The first path argument of every method is device_id, so each Call is scoped to a single device.
 */
public interface IInfraredControlApi {
    /**
     * Adds remotes to the device; only the device id is in the path, and the JSON body describes
     * what to add.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/infrared-command/device/{device_id}/add-remote")
    Call<String> postInfraredControlAddRemotes(
            @Path("device_id") String deviceId,
            @Body String body);

    /**
     * Sets an alias through PUT. Only the device id is in the path, and everything else is taken
     * from the JSON body.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v1/infrared-command/device/{device_id}/set-alias")
    Call<String> putInfraredControlRenameRemoteDevice(
            @Path("device_id") String deviceId,
            @Body String body);

    /**
     * Deletes one remote of the device; both ids are path segments and no body is sent.
     */
    @DELETE("/v1/infrared-command/device/{device_id}/remotes/{remote_id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteInfraredControlRemoteDevice(
            @Path("device_id") String deviceId,
            @Path("remote_id") String remoteId);

    /**
     * Lists the remotes of the device with a plain GET that takes no body.
     */
    @GET("/v1/infrared-command/device/{device_id}/remotes")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlRemotes(
            @Path("device_id") String deviceId);

    /**
     * This is the top of the address route: provinces for the device, with no other parameters.
     */
    @GET("/v1/infrared-command/device/{device_id}/address/provinces")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlProvinces(
            @Path("device_id") String deviceId);

    /**
     * This is the second level: the cities of the given province.
     */
    @GET("/v1/infrared-command/device/{device_id}/address/provinces/{province_id}/cities")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlCities(
            @Path("device_id") String deviceId,
            @Path("province_id") String provinceId);

    /**
     * This is the third level: areas, which need both the province id and the city id in the path.
     */
    @GET("/v1/infrared-command/device/{device_id}/address/provinces/{province_id}/cities/{city_id}/areas")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlAreas(
            @Path("device_id") String deviceId,
            @Path("province_id") String provinceId,
            @Path("city_id") String cityId);

    /**
     * Lists the IPTV operators of an area; only the area id is needed here, not its province or
     * city.
     */
    @GET("/v1/infrared-command/device/{device_id}/address/areas/{area_id}/iptvs")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlIPTVOperatorsByArea(
            @Path("device_id") String deviceId,
            @Path("area_id") String areaId);

    /**
     * Combines an operator id and an area id to fetch remote indexes.
     */
    @GET("/v1/infrared-command/device/{device_id}/address/operators/{operator_id}/areas/{area_id}")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlRemoteIndexByArea(
            @Path("device_id") String deviceId,
            @Path("operator_id") String operatorId,
            @Path("area_id") String areaId);

    /**
     * Lists the brands of an operator. country_code is a query parameter that Retrofit omits
     * entirely when it is null. A non-null value is appended as ?country_code=value.
     */
    @GET("/v1/infrared-command/device/{device_id}/address/operators/{operator_id}/brands")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlBrandsByOperator(
            @Path("device_id") String deviceId,
            @Path("operator_id") String operatorId,
            @Query("country_code") String countryCode);

    /**
     * Fetches remote indexes for an operator narrowed to one brand, a second route to indexes
     * beside the area-based one.
     */
    @GET("/v1/infrared-command/device/{device_id}/address/operators/{operator_id}/brands/{brand_id}/iptvs")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlRemoteIndexByBrand(
            @Path("device_id") String deviceId,
            @Path("operator_id") String operatorId,
            @Path("brand_id") String brandId);

    /**
     * Starts the category route by listing remote categories for the device.
     */
    @GET("/v1/infrared-command/device/{device_id}/categories")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlRemoteCategories(
            @Path("device_id") String deviceId);

    /**
     * Lists the brands within one category.
     */
    @GET("/v1/infrared-command/device/{device_id}/categories/{category_id}/brands")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlRemoteBrands(
            @Path("device_id") String deviceId,
            @Path("category_id") String categoryId);

    /**
     * Fetches remote indexes for a category and brand pair.
     */
    @GET("/v1/infrared-command/device/{device_id}/categories/{category_id}/brands/{brand_id}")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlRemoteIndexs(
            @Path("device_id") String deviceId,
            @Path("category_id") String categoryId,
            @Path("brand_id") String brandId);

    /**
     * Reads the keys of one remote, addressed by remote_id under the device.
     */
    @GET("/v1/infrared-command/device/{device_id}/remotes/{remote_id}/keys")
    @Headers("Content-Type: application/json")
    Call<String> getInfraredControlRemoteKeys(
            @Path("device_id") String deviceId,
            @Path("remote_id") String remoteId);

    /**
     * Sends a command to one remote. The path picks the device and the remote, and the JSON body
     * carries the command.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/infrared-command/device/{device_id}/remotes/{remote_id}/command")
    Call<String> postInfraredControlSendCommand(
            @Path("device_id") String deviceId,
            @Path("remote_id") String remoteId,
            @Body String body);

    /**
     * This test variant has no remote_id in the path, so the body alone describes what to send.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/infrared-command/device/{device_id}/testing/command")
    Call<String> postInfraredControlTestCommand(
            @Path("device_id") String deviceId,
            @Body String body);


}
