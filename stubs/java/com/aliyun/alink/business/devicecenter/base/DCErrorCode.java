// Stand-in for the Aliyun device-center SDK (not served): a provisioning error.
package com.aliyun.alink.business.devicecenter.base;

public class DCErrorCode {
    public String codeName;
    public String code;
    public String msg;

    public DCErrorCode(String codeName, String code) {
        this.codeName = codeName;
        this.code = code;
    }

    public DCErrorCode setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public static DCErrorCode notAvailable() {
        return new DCErrorCode("NOT_AVAILABLE", "-1").setMsg("Aliyun device center not available");
    }

    @Override
    public String toString() {
        return "DCErrorCode{codeName=" + codeName + ", code=" + code + ", msg=" + msg + "}";
    }
}
