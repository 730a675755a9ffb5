/*
 * Request holder for checkUpdate that carries only the application ID, which is null by default.
 */
package cn.aldevia.home.sdk.module.update.model.param;

public class CheckUpdateParam {
    /** 应用ID */
    public String appId;
}
