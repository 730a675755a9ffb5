/*
 * A serializable record of one device found on the local network: its id, address, LAN-control
 * flags and the raw JSON it came from. Equality is by feedid and accepts a String, a
 * DevDetailModel or another LanDevice, so list searches can match by id alone.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import com.jd.smartcloudmobilesdk.devicecontrol.model.DevDetailModel;

import java.io.Serializable;

import org.json.JSONObject;

class LanDevice implements Serializable {
    private static final long serialVersionUID = 1L;
    public String feedid;// 设备唯一识别id
    public String accesskey;
    public String ip;
    public int port;
    public int lancon;// 大于0表示可通过局域网链接通信控制
    public String opt;
    public String joySdkVersion;

    public int flag_valid;//flag是否有效的标志
    public int noSnapshot;//是否无法实时上传快照的标志

    public String productuuid;
    public String parentLocalKey; // 子设备才有
    public String mac;
    public String dbg;
    public JSONObject allData;// socket接收的Json数据
    public String scriptPath;
    public String devkey; // 局域网配置
    public int trantype;

    /**
     * Returns the stored JSON object itself, not one rebuilt from the fields.
     */
    public JSONObject bean2Json() {
        return allData;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof String) {
            String feedid = (String) o;
            return this.feedid.equals(feedid);
        } else if (o != null && o instanceof DevDetailModel) {
            DevDetailModel devVoModel = (DevDetailModel) o;
            return feedid.equals(devVoModel.getFeed_id());
        } else if (o != null && o instanceof LanDevice) {
            LanDevice device = (LanDevice) o;
            return feedid.equals(device.feedid);
        }
        return super.equals(o);
    }
}
