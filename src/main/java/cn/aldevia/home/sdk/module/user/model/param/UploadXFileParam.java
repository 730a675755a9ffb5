package cn.aldevia.home.sdk.module.user.model.param;

/**
 * 平台文件上传
 */
public class UploadXFileParam {

    /**
     * 流内容
     */
    public byte[] content;
    /**
     * 媒体类型，示例：image/png
     */
    public String mediaType;
    /**
     * 文件名 如 a.jpg
     */
    public String fileName;
    /**
     * 业务标识 如 userAvatar:用户头像
     */
    public String type;
    /**
     * 公共读权限
     */
    public boolean publicRead;
}
