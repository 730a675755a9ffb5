package cn.aldevia.home.sdk.module.update.model.response;

/**
 * 检查App是否有新版本
 */
public class CheckUpdateResponse {

    /**
     * app最新发布的版本
     */
    public String version;

    /**
     * App升级介绍
     */
    public String illustration;

    /**
     * App下载地址
     */
    public String url;

    /**
     * app升级文件的MD5值
     */
    public String md5;

}
