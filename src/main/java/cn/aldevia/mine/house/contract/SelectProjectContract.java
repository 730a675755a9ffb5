/*
 * Presenter and view pair for choosing a project. Projects are fetched by city code, the current
 * city is resolved from coordinates, and the view shows or hides an empty-state message.
 */
package cn.aldevia.mine.house.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.mine.house.model.City;
import cn.aldevia.mine.house.model.Project;

import java.util.List;

public interface SelectProjectContract {


    interface SelectProjectView extends BaseContract.BaseView{

        void showProjects(List<Project> list);

        void hideNoMessage();

        void showNoMessage();

        void showCurrentCity(City city);
    }
    interface SelectProjectPresenter extends BaseContract.BasePresenter{
        void getProjects(String cityCode);

        void getCurrentCity(double latitude, double longitude);
    }
}
