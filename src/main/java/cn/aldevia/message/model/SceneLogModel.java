/*
 * Fetches and clears a home's scene operation logs through HomeApiRepository and reports results
 * to an OnResponseCallback. getSceneLogList builds a paged request sorted by create_time
 * descending and limited to records at or after a date bound, then converts the response list with
 * SHSceneLogDetailConverter; clearSceneLog only signals completion. One shared instance is reached
 * through getInstance.
 */
package cn.aldevia.message.model;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneGetSceneLogsDetail;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneGetSceneLogsDetail;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.message.converter.SHSceneLogDetailConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 景象操作日志
 */
public class SceneLogModel {
    private SceneLogModel() {} //singleton

    public static SceneLogModel getInstance() {
        return Holder.sInstance;
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization runs
     * once, so all callers share a single instance without locking.
     */
    private static class Holder {
        private final static SceneLogModel sInstance = new SceneLogModel();
    }

    public void getSceneLogList(String homeId, int offset, int pageNum,
                                final OnResponseCallback<List<SHSceneLogDetail>> callback) {
        RequestSceneGetSceneLogsDetail request = new RequestSceneGetSceneLogsDetail();
        Map<String, Object> order = new HashMap<>();
        order.put("create_time", "desc");
        request.order = order;

        Map<String, IQuery> query = new HashMap<>();
        // The lower bound comes from DateUtil.getNextDay with -7, formatted to the pattern given
        // here; only records whose create_time is greater than or equal to it are returned.
        String nextDay = DateUtil.getNextDay(-7, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z);
        query.put("create_time", new IQuery.GreaterAndEqual<>(nextDay));
        request.query = query;
        request.offset = offset;
        // pageNum is sent as the page size, not a page index, while offset counts the records to
        // skip.
        request.limit = pageNum;

        HomeApiRepository.getInstance().postHomeSceneGetSceneLogsDetail(homeId, request)
                .subscribe(new DefaultApiObserver<ResponseSceneGetSceneLogsDetail>() {
                    @Override
                    public void onSuccess(ResponseSceneGetSceneLogsDetail data) {
                        callback.onSuccess(EntityConverter.getConverter(SHSceneLogDetailConverter.class).convertList(data.list));
                    }

                    @Override
                    public void onFail(Error error, Throwable cause) {
                        // Failures pass only the error code and message on; the cause is dropped.
                        callback.onFailed(error.code, error.msg);
                    }
                });
    }

    public void clearSceneLog(String homeId, final OnResponseCallback<String> callback) {
        HomeApiRepository.getInstance().deleteHomeSceneClearSceneLogs(homeId)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The server's response string is ignored and the fixed text "cleaned" is
                        // reported.
                        callback.onSuccess("cleaned");
                    }

                    @Override
                    public void onFail(Error error, Throwable cause) {
                        callback.onFailed(error.code, error.msg);
                    }
                });
    }
}
