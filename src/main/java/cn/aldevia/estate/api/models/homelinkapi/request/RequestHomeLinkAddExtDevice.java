/*
 * Gson request body for adding an external device. Each constructor copies the product key into
 * both product_id and ext_product_id, and the iot id into both iot_id and ext_device_id.
 */
package cn.aldevia.estate.api.models.homelinkapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestHomeLinkAddExtDevice {
    @SerializedName("product_id")
    public String pkey;
    @SerializedName("ext_product_id")
    public String extProductId;
    @SerializedName("iot_id")
    public String iotId;
    @SerializedName("ext_device_id")
    public String extDeviceId;
    @SerializedName("ext_source")
    public Integer extSource;

    @SerializedName("mac")
    public String deviceName;

    public RequestHomeLinkAddExtDevice(String pkey, String deviceName, String iotId) {
        // The delegate takes iotId first, so the arguments are reordered here, ext_source is fixed
        // at 0, and mac is set afterwards.
        this(iotId, pkey, 0);
        this.deviceName = deviceName;
    }

    public RequestHomeLinkAddExtDevice(String iotId, String pkey, int extSource) {
        this.pkey = pkey;
        this.extProductId = pkey;
        this.iotId = iotId;
        this.extDeviceId = iotId;
        this.extSource = extSource;
    }
}
