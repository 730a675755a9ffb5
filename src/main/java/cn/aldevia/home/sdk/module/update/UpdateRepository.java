/*
 * Contract for asking whether a newer app version exists. checkUpdate returns nothing and reports
 * its outcome through the given callback.
 */
package cn.aldevia.home.sdk.module.update;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.module.update.model.param.CheckUpdateParam;
import cn.aldevia.home.sdk.module.update.model.response.CheckUpdateResponse;

public interface UpdateRepository {
    /**
     * 检查是否需要升级
     * @param param
     * @param callBack
     */
    void checkUpdate(CheckUpdateParam param, XGCallBack<CheckUpdateResponse> callBack);
}
