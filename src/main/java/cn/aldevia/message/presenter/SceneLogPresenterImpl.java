package cn.aldevia.message.presenter;

import android.text.TextUtils;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneGetSceneLogsDetail;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneGetSceneLogsDetail;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.message.contract.SceneLogContract;
import cn.aldevia.message.converter.SHSceneLogDetailConverter;
import cn.aldevia.message.model.SHSceneLogDetail;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the paged scene-log screen.
 */
public class SceneLogPresenterImpl extends BasePresenter<SceneLogContract.View> implements SceneLogContract.Presenter {

    public SceneLogPresenterImpl(SceneLogContract.View view) {
        super(view);
    }

    @Override
    public void getSceneLogList(String homeId, final int offset, final int limit) {
        RequestSceneGetSceneLogsDetail param = new RequestSceneGetSceneLogsDetail();
        Map<String, Object> orders = new HashMap<>();
        // Logs are sorted newest first, so offset 0 always returns the most recent entries.
        orders.put("create_time", "desc");
        param.order = orders;

        Map<String, cn.aldevia.api.model.common.IQuery> querys = new HashMap<>();
        // Only logs created on or after seven days before now are requested; getNextDay(-7, ...)
        // formats that cutoff as a timestamp string.
        querys.put("create_time", new IQuery.GreaterAndEqual(DateUtil.getNextDay(-7, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z)));
        param.query = querys;
        param.offset = offset;
        param.limit = limit;
        HomeApiRepository.getInstance().postHomeSceneGetSceneLogsDetail(homeId, param)
                .map(new Function<ResponseSceneGetSceneLogsDetail, List<SHSceneLogDetail>>() {
                    @Override
                    public List<SHSceneLogDetail> apply(ResponseSceneGetSceneLogsDetail responseSceneGetSceneLogsDetail) throws Exception {
                        // The converter maps the API entities to SHSceneLogDetail inside the
                        // stream, so the observer receives only model objects.
                        return EntityConverter.getConverter(SHSceneLogDetailConverter.class).convertList(
                                responseSceneGetSceneLogsDetail.list
                        );
                    }
                })
                .subscribe(new DefaultApiObserver<List<SHSceneLogDetail>>() {
                    @Override
                    public void onSuccess(List<SHSceneLogDetail> list) {
                        if (getView() != null)
                            getView().showSceneLogList(list);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error apiError, Throwable throwable) {
                        if (getView() != null) {
                            getView().showErrorMsg(apiError.msg);
                            // The empty state is shown only when the first page fails; a failed
                            // later page keeps the entries already loaded.
                            if (offset == 0)
                                getView().showNoLog();
                        }
                    }
                });
    }

    @Override
    public void clearSceneLog(String homeId) {
        // With an empty home id no request is made and the view gets no callback at all.
        if (!TextUtils.isEmpty(homeId))
            HomeApiRepository.getInstance().deleteHomeSceneClearSceneLogs(homeId)
                    .subscribe(new DefaultApiObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            if (getView() != null)
                                getView().showNoLog();
                        }

                        @Override
                        public void onFail(cn.aldevia.api.model.common.Error apiError, Throwable throwable) {
                            if (getView() != null)
                                getView().showErrorMsg(apiError.msg);
                        }
                    });
    }

}
