/*
 * Presenter and view pair for choosing a final house by stepping down through area, building,
 * unit, floor and house. Each level has one presenter fetch and one view display method, and all
 * of them carry BusinessContactEntity lists.
 */
package cn.aldevia.mine.house.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.mine.house.model.BusinessContactEntity;

import java.util.List;

/**
 * @Description:选取最终房源
 */
public interface SelectFinalHouseContract {
    interface View extends BaseContract.BaseView{

        void showAreaList(List<BusinessContactEntity> list);

        void showBuildingList(List<BusinessContactEntity> list);

        void showUnitList(List<BusinessContactEntity> list);

        void showFloorList(List<BusinessContactEntity> list);

        void showHouseList(List<BusinessContactEntity> list);

    }

    interface Presenter extends BaseContract.BasePresenter{

        void getAreaList(String id);

        void getBuildingList(String id, String name);

        void getUnitList(String id);

        void getFloorList(String id,boolean curUnit);

        void getHouseList(String id,boolean curFloor);

        /**
         * Takes the area, building, unit and floor ids only; no house id is among its parameters.
         */
        void submit(String areaId,String buildingId,String unitId,String floorId);
    }
}
