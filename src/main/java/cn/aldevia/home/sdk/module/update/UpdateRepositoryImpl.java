/*
 * Forwards update checks to whichever protocol adapter the SDK manager currently holds.
 */
package cn.aldevia.home.sdk.module.update;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.manager.XGHomeSDKManager;
import cn.aldevia.home.sdk.module.update.model.param.CheckUpdateParam;
import cn.aldevia.home.sdk.module.update.model.response.CheckUpdateResponse;

public class UpdateRepositoryImpl implements UpdateRepository{

    private XGHomeSDKManager adapterManager;

    public UpdateRepositoryImpl(XGHomeSDKManager adapterManager){
        this.adapterManager = adapterManager;
    }

    @Override
    public void checkUpdate(CheckUpdateParam param, XGCallBack<CheckUpdateResponse> callBack) {
        // The adapter is looked up on every call rather than cached, so a change of current
        // adapter takes effect on the next check.
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if(adapter != null){
            adapter.checkUpdate(param, callBack);
        }else if(callBack != null){
            callBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }
}
