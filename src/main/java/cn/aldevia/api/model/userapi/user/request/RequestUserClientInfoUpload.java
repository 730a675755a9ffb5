/*
 * Uploads client language, machine type and operating system; machineName is serialized as
 * machine_type.
 */
package cn.aldevia.api.model.userapi.user.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserClientInfoUpload {

    public String language;
    @SerializedName("machine_type")
    public String machineName;
    @SerializedName("operate_system")
    public String operateSystem;
}
