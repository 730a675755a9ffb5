/*
 * Gson-mapped parameters for a file upload call. They hold the upload type plus an optional file
 * name, public_read flag, permission and file_id. Every field is a boxed type, so an unset value
 * stays null instead of taking a default.
 */
package cn.aldevia.api.model.otherapi;

import com.google.gson.annotations.SerializedName;

public class RequestXFileUploadPathParam {

    /**
     * 上传类型
     */
    public String type;

    /**
     *  文件名 string
     */
    @SerializedName("file_name")
    public String fileName;

    /**
     * 是否开启访问权限，true允许任何人访问, false仅为您自己访问
     */
    @SerializedName("public_read")
    public Boolean publicRead;


    /**
     * 文件权限，为0表示仅创建者可读，为1表示任何人可读
     */
    public Integer permission;

    /**
     * 下载凭证id
     */
    @SerializedName("file_id")
    public String fileId;


    public RequestXFileUploadPathParam() {
    }

    /**
     * Sets only the type. The other fields stay null, and Gson by default leaves null fields out
     * when it serializes.
     */
    public RequestXFileUploadPathParam(String type) {
        this.type = type;
    }
}
