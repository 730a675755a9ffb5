package cn.aldevia.home.sdk.module.user.model.response;

/**
 * 平台文件上传 返回
 */
public class UploadXFileResponse {

    /**
     * 唯一标识
     */
    public String id;
    /**
     * 直接下载链接
     */
    public String downloadUrl;

}
