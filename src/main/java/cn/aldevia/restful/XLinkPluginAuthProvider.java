/*
 * Per-plugin-type source of app ids, and store for each plugin type's access token.
 */
package cn.aldevia.restful;

import cn.aldevia.restful.api.plugin.PluginTypeEnum;

/**
 * plugin授权管理器
 */
public interface XLinkPluginAuthProvider {

    String getPluginAppId(PluginTypeEnum pluginTypeEnum);

    void setPluginAccessToken(PluginTypeEnum pluginTypeEnum, String token);

    String getPluginAccessToken(PluginTypeEnum pluginTypeEnum);
}
