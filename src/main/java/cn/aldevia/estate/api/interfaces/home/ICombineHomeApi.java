package cn.aldevia.estate.api.interfaces.home;

import cn.aldevia.api.apis.IHomeApi;

/**
 * 这是融合版本的 HomeApi
 */
public interface ICombineHomeApi extends IHomeApi, ISHHomeApi, ISHProductApi, ISHHomeLinkApi, ISHSceneApi {
}
