/*
 * Upload request for a certificate image: the bytes go under the bytearray JSON key, with a file
 * type, and an extend map that stays null unless assigned.
 */
package cn.aldevia.home.sdk.module.user.model.param;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UploadCertificateFileParam {

    @SerializedName("bytearray")
    public byte[] data;
    public XGRestfulEnum.CertificateFileType type;
    public Map<String, Object> extend;

    public UploadCertificateFileParam(byte[] data, XGRestfulEnum.CertificateFileType type) {
        this.data = data;
        this.type = type;
    }
}
