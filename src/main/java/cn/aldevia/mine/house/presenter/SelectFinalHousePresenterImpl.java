/*
 * Presenter for the step-by-step house picker: each level (area, building, unit, floor, house) has
 * a method that asks IdentifyManager for a list of BusinessContactEntity and gives it to the
 * matching view method. Each level is keyed by an id from the level above, so the view calls them
 * in order. submit posts the final choice as a SelectHouseEvent and closes the hosting activity.
 */
package cn.aldevia.mine.house.presenter;

import android.app.Activity;
import android.content.Context;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.mine.event.SelectHouseEvent;
import cn.aldevia.mine.house.contract.SelectFinalHouseContract;
import cn.aldevia.mine.house.model.BusinessContactEntity;
import cn.aldevia.mine.manager.IdentifyManager;
import cn.aldevia.mine.utils.MineCommonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectFinalHousePresenterImpl extends BasePresenter<SelectFinalHouseContract.View> implements SelectFinalHouseContract.Presenter {

    public SelectFinalHousePresenterImpl(SelectFinalHouseContract.View view) {
        super(view);
    }

    @Override
    public void getAreaList(String areaId) {
        // Each loader shows the server list as received; on failure it hides loading and shows the
        // message, and the list is left as it was.
        IdentifyManager.getInstance().getAreaList(areaId, new OnResponseCallback<List<BusinessContactEntity>>() {
            @Override
            public void onSuccess(List<BusinessContactEntity> data) {
                if (getView() != null) {
                    getView().showAreaList(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void getBuildingList(String areaId, String modelTypeCode) {
        // modelTypeCode is passed through unchanged, to filter the building query.
        IdentifyManager.getInstance().getBuildingList(areaId, modelTypeCode, new OnResponseCallback<List<BusinessContactEntity>>() {
            @Override
            public void onSuccess(List<BusinessContactEntity> data) {
                if (getView() != null) {
                    getView().showBuildingList(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void getUnitList(String buildingId) {
        IdentifyManager.getInstance().getUnitList(buildingId, new OnResponseCallback<List<BusinessContactEntity>>() {
            @Override
            public void onSuccess(List<BusinessContactEntity> data) {
                if (getView() != null) {
                    getView().showUnitList(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void getFloorList(String unitId, boolean isOnlyFloor) {
        // isOnlyFloor is forwarded unchanged to the floor query and to getHouseList.
        IdentifyManager.getInstance().getFloorList(unitId, isOnlyFloor, new OnResponseCallback<List<BusinessContactEntity>>() {
            @Override
            public void onSuccess(List<BusinessContactEntity> data) {
                if (getView() != null) {
                    getView().showFloorList(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void getHouseList(String floorPlateId, boolean isOnlyFloor) {
        // The house query's use type is 1 by default and 4 when the business module is active;
        // nothing else sets it.
        int useTypeCode = 1;
        if (MineCommonUtil.isBusinessModule()) {
            useTypeCode = 4;
        }
        IdentifyManager.getInstance().getHouseList(floorPlateId, isOnlyFloor, useTypeCode, new OnResponseCallback<List<BusinessContactEntity>>() {
            @Override
            public void onSuccess(List<BusinessContactEntity> data) {
                if (getView() != null) {
                    getView().showHouseList(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void submit(String areaId, String houseCode, String objectAreaId, String objectHouseCode) {
        //通过EventBus把最终选中的数据发送出去并关闭当前页面
        SelectHouseEvent event = new SelectHouseEvent(objectAreaId, objectHouseCode, areaId, houseCode);
        // The event is built with the object area and house first and the current area and house
        // after, matching the SelectHouseEvent constructor order.
        EventBus.getDefault().post(event);

        Context context = getContext();
        // Only an Activity context is finished, so a fragment view whose getContext is not an
        // Activity leaves the page open after posting.
        if (context instanceof Activity) {
            ((Activity)context).finish();
        }
    }
}
