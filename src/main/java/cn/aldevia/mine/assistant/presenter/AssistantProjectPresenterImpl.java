/*
 * Loads the projects an installer can work on and hands them to a SelectProjectView. getProjects
 * asks EstateApiRepository for the installer's houses and maps them, off the view, to a list of
 * Project, one per distinct projectId. It then reports either an empty state or the list to the
 * view, and reports a failure as a tip message. Every view call is skipped once isViewValid() is
 * false.
 */
package cn.aldevia.mine.assistant.presenter;

import android.text.TextUtils;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.common.RequestQuery;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.House;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetInstallerHouses;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.mine.house.contract.SelectProjectContract;
import cn.aldevia.mine.house.model.Project;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AssistantProjectPresenterImpl extends BasePresenter<SelectProjectContract.SelectProjectView> implements SelectProjectContract.SelectProjectPresenter {

    public AssistantProjectPresenterImpl(SelectProjectContract.SelectProjectView baseView) {
        super(baseView);
    }

    @Override
    public void getProjects(String city) {
        RequestQuery requestQuery = new RequestQuery();
        // All houses are requested at once with a limit of 1000; no paging is done, so houses past
        // that limit never reach the dedup below.
        requestQuery.withLimit(1000);
        EstateApiRepository.getInstance().postHouseAssistantGetInstallerHouses(requestQuery)
                .map(new Function<ResponseHouseGetInstallerHouses, List<Project>>() {
                    @Override
                    public List<Project> apply(ResponseHouseGetInstallerHouses responseHouseGetInstallerHouses) throws Exception {
                        List<Project> projects = new ArrayList<>();
                        BaseListResponse<House> houseBaseListResponse = responseHouseGetInstallerHouses.data;
                        List<House> houses = houseBaseListResponse.list;

                        // 去除同一工程下的重复房屋，每个工程只保留一条
                        for (int i = 0; i < houses.size(); i++) {
                            // For each i, j walks from the end down to i+1 and removes later
                            // houses with the same projectId, so the first house of each project
                            // survives and removals never shift an index still to be visited.
                            // Example: projectIds A,B,A,C,B give A,B,C. TextUtils.equals also
                            // treats two null ids as equal.
                            for (int j = houses.size() - 1; j > i; j--) {
                                if (TextUtils.equals(houses.get(i).projectId, houses.get(j).projectId)) {
                                    houses.remove(j);
                                }
                            }
                        }

                        for (House house : houses) {
                            // Null entries are left out of the project list.
                            if (house != null) {
                                // The project's third field is taken from the house's fullName.
                                Project project = new Project(house.projectId, house.projectName, house.fullName);
                                projects.add(project);
                            }
                        }

                        return projects;
                    }
                })
                .subscribe(new DefaultApiObserver<List<Project>>() {
                    @Override
                    public void onSuccess(List<Project> projects) {
                        // The response can arrive after the view has gone, so the view is only
                        // touched while it is still valid.
                        if (isViewValid()) {
                            // An empty list shows the no-message state and never calls
                            // showProjects.
                            if (projects.isEmpty()) {
                                getView().showNoMessage();
                            } else {
                                getView().hideNoMessage();
                                getView().showProjects(projects);
                            }
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            // The view is shown only the error's description string; the throwable
                            // is not used.
                            getView().showTipMsg(error.getErrorDescStr());
                        }
                    }
                });
    }

    @Override
    public void getCurrentCity(double latitude, double longitude) {

    }
}
