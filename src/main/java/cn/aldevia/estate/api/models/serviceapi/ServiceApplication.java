/*
 * Describes how a service opens: address, home page, route, open mode, open URL and form
 * parameters. It serves as both the app and the web entry.
 */
package cn.aldevia.estate.api.models.serviceapi;

import com.google.gson.annotations.SerializedName;

public class ServiceApplication {

    @SerializedName("address")
    public String address;
    @SerializedName("service_id")
    public String serviceId;
    @SerializedName("home_page")
    public String homePage;
    @SerializedName("route")
    public String route;
    /**
     * A primitive int, so an absent open_type reads 0, and this class attaches no meaning to the
     * values.
     */
    @SerializedName("open_type")
    public int openType;
    @SerializedName("open_url")
    public String openUrl;
    @SerializedName("form_parameter")
    public String formParameter;

}
