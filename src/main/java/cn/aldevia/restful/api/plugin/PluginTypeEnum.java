/*
 * Selects which plugin a Retrofit client and its access-token interceptor serve.
 */
package cn.aldevia.restful.api.plugin;

public enum PluginTypeEnum {
    ENVIRONMENTAL,
    FEEDBACK,
    OPERATE_MANAGER,
}
