/*
 * Single sign-on login and logout URLs for a service.
 */
package cn.aldevia.estate.api.models.serviceapi;

import com.google.gson.annotations.SerializedName;

public class ServiceSSO {
    @SerializedName("login_url")
    public String loginUrl;

    @SerializedName("logout_url")
    public String logoutUrl;

}
