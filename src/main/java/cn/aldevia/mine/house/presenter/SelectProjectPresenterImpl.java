/*
 * Backs the project picker screen. It resolves a city from coordinates through GeographyModel and
 * loads the project list for a city through one of two identify managers, then hands each result
 * to the view. Both requests are asynchronous and report back through OnResponseCallback. Every
 * callback re-reads getView() and drops the result when it is null.
 */
package cn.aldevia.mine.house.presenter;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.mine.house.contract.SelectProjectContract;
import cn.aldevia.mine.house.model.City;
import cn.aldevia.mine.house.model.GeographyModel;
import cn.aldevia.mine.house.model.Project;
import cn.aldevia.mine.manager.BusinessIdentifyManager;
import cn.aldevia.mine.manager.IdentifyManager;
import cn.aldevia.mine.utils.MineCommonUtil;

import java.util.List;

public class SelectProjectPresenterImpl extends BasePresenter<SelectProjectContract.SelectProjectView> implements SelectProjectContract.SelectProjectPresenter {

    public SelectProjectPresenterImpl(SelectProjectContract.SelectProjectView view) {
        super(view);
    }

    /**
     * Passes the coordinates and context to GeographyModel, and a resolved city goes straight to
     * showCurrentCity.
     */
    @Override
    public void getCurrentCity(double latitude, double longitude) {
        GeographyModel.getInstance().getCity(getContext(), latitude, longitude, new OnResponseCallback<City>() {
            @Override
            public void onSuccess(City city) {
                if (getView() != null) {
                    getView().showCurrentCity(city);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // On failure the message is shown and the view goes on without a city, as when
                // location is off ("全部").
                if (getView() != null) {
                    getView().showTipMsg(message);
                    getView().showCurrentCity(null);
                }
            }
        });
    }

    @Override
    public void getProjects(String cityId) {
        // One listener serves both managers, so the view gets the same success and failure
        // handling whichever branch runs below.
        OnResponseCallback<List<Project>> listener = new OnResponseCallback<List<Project>>() {
            @Override
            public void onSuccess(List<Project> projects) {
                if (getView() != null) {
                    getView().showProjects(projects);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // A failed load shows the message and then switches the view to its no-content
                // state.
                if (getView() != null) {
                    getView().showTipMsg(message);
                    getView().showNoMessage();
                }
            }
        };

        // The business module fetches from BusinessIdentifyManager and any other module from
        // IdentifyManager; both receive the same city id and the same 0 argument.
        if (MineCommonUtil.isBusinessModule()){
            BusinessIdentifyManager.getInstance().getProjectList(cityId, 0, listener);
        }else {
            IdentifyManager.getInstance().getProjectList(cityId, 0, listener);
        }
    }
}
