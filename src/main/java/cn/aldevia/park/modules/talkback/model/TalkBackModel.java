/*
 * Fetches the intercom devices for a unit code through the estate API and hands the first one to
 * the caller, or null when none come back. Failures go to onCommonError with the error's code and
 * message. One lazily created instance serves all callers.
 */
package cn.aldevia.park.modules.talkback.model;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.intercomapi.IntercomDevice;
import cn.aldevia.estate.api.models.intercomapi.request.RequestIntercomGetIntercomDevices;
import cn.aldevia.estate.api.models.intercomapi.response.ResponseIntercomGetIntercomDevices;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;

public class TalkBackModel extends BaseModel {

    /**
     * The instance is created when getInstance first touches this class, and class initialization
     * makes that creation thread-safe.
     */
    private static class Holder {
        private static final TalkBackModel sInstance = new TalkBackModel();
    }


    private TalkBackModel() {
    }

    public void getTalkBackDevice(String unitCode, final OnResponseCallback<IntercomDevice> callback) {
        RequestIntercomGetIntercomDevices request = new RequestIntercomGetIntercomDevices();
        request.uc = unitCode;
        EstateApiRepository.getInstance()
                .postIntercomGetIntercomDevices(request)
                .subscribe(new DefaultApiObserver<ResponseIntercomGetIntercomDevices>() {
                    @Override
                    public void onSuccess(ResponseIntercomGetIntercomDevices response) {
                        // Only the first device of the list is used; a null or empty list still
                        // counts as success, with a null result.
                        if (response.data != null && !response.data.isEmpty()) {
                            callback.onSuccess(response.data.get(0));
                        } else {
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        TalkBackModel.this.onCommonError(error.code, error.msg, callback);
                    }
                });
    }

    public static TalkBackModel getInstance() {
        return Holder.sInstance;
    }
}
