/*
 * Loads the business house certification list and cancels an application through
 * EstateApiRepository, reporting to OnResponseCallback objects. The list request registers its
 * callback under key 20 with the inherited IdentifyManager helpers, converts the response to
 * HouseIdentify objects and splits them by status into four lists before delivery. Cancellation
 * bypasses that cache and calls its callback directly. One shared instance is exposed through
 * getInstance.
 */
package cn.aldevia.mine.manager;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetBusinessCertificates;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseCancelBusinessCertificateApplication;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetBusinessCertificates;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.mine.api.converter.HouseIdentifyConverter;
import cn.aldevia.mine.house.model.HouseIdentify;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessIdentifyManager extends IdentifyManager {

    public static BusinessIdentifyManager getInstance() {
        return Holder.sInstance;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily and class initialisation makes that happen once even across threads.
     */
    private static class Holder {
        private static final BusinessIdentifyManager sInstance = new BusinessIdentifyManager();
    }

    private BusinessIdentifyManager() {

    }


    /**
     * 获取商业房屋认证列表
     */
    public void getBusienssHouseCertification(OnResponseCallback<List<List<HouseIdentify>>> callback) {
        // When putCallbackCache returns false for key 20, no request is sent and the callback is
        // not called here; the same key 20 is used for success and failure delivery below.
        if (!putCallbackCache(20, callback)) {
            return;
        }
        Map order = new HashMap();
        // Newest certificates first; limit 1000 caps how many come back in one response, and no
        // further pages are requested.
        order.put("create_time", "desc");
        RequestHouseGetBusinessCertificates project = new RequestHouseGetBusinessCertificates();
        project.order = order;
        project.limit = 1000;
        EstateApiRepository.getInstance().postHouseGetBusinessCertificates(project)
                .map(new Function<ResponseHouseGetBusinessCertificates, List<List<HouseIdentify>>>() {
                    @Override
                    public List<List<HouseIdentify>> apply(ResponseHouseGetBusinessCertificates response) throws Exception {
                        List<HouseIdentify> houseIdentifyList = new HouseIdentifyConverter().
                                convertList(response.data.list);
                        //状态为1的
                        List<HouseIdentify> houseIdentifyIngList = new ArrayList<>();
                        //状态为0的
                        List<HouseIdentify> houseIdentifyNOneList = new ArrayList<>();
                        //状态为2或3的
                        List<HouseIdentify> houseIdentifyFailList = new ArrayList<>();
                        for (HouseIdentify editHouseIdentify : houseIdentifyList) {
                            // Statuses other than 0 to 3 match no case, so those items appear only
                            // in the fourth, unfiltered list.
                            switch (editHouseIdentify.getStatus()) {
                                case 1:
                                    houseIdentifyIngList.add(editHouseIdentify);
                                    break;
                                case 0:
                                    houseIdentifyNOneList.add(editHouseIdentify);
                                    break;
                                case 2:
                                case 3:
                                    houseIdentifyFailList.add(editHouseIdentify);
                                    break;
                            }
                        }
                        // Callers read this list by position. Example: items a, b, c, d with
                        // statuses 1, 0, 3, 5 give [[a], [b], [c], [a, b, c, d]], where d is
                        // reachable only through the last list.
                        List<List<HouseIdentify>> list = new ArrayList<>();
                        // 第一个状态为1的
                        list.add(houseIdentifyIngList);
                        // 第二个状态为0的
                        list.add(houseIdentifyNOneList);
                        // 第三个状态为2或3的
                        list.add(houseIdentifyFailList);
                        // 第四个原始列表
                        list.add(houseIdentifyList);
                        return list;
                    }
                }).subscribe(new DefaultApiObserver<List<List<HouseIdentify>>>() {
            @Override
            public void onSuccess(List<List<HouseIdentify>> houseIdentifyList) {
                returnCallbackSuccess(20, houseIdentifyList);
            }

            @Override
            public void onFail(Error error, Throwable error1) {
                // Failures reach the cached callback through onCommonError with the server's code
                // and message under the same key 20.
                onCommonError(20, error.code, error.msg);
            }
        });
    }

    /**
     * 取消商业房屋认证申请
     */
    public void cancelBusinessHouseCertification(String id, final OnResponseCallback<String> callback) {
        // Unlike the list request, this call is not registered in the callback cache, so every
        // call sends its own request and its callback is invoked directly.
        EstateApiRepository.getInstance().deleteHouseCancelBusinessCertificateApplication(id)
                .subscribe(new DefaultApiObserver<ResponseHouseCancelBusinessCertificateApplication>() {
                    @Override
                    public void onSuccess(ResponseHouseCancelBusinessCertificateApplication response) {
                        // The callback receives the response's data field as its result string.
                        callback.onSuccess(response.data);
                    }

                    @Override
                    public void onFail(Error error, Throwable error1) {
                        onCommonError(error.code, error.msg, callback);
                    }
                });
    }
}
