/*
 * Presenter for the house-certification list screen: it loads the user's certifications, cancels a
 * pending application and leaves a certified house, sending each outcome back to the bound view.
 * Loading and cancelling go through BusinessIdentifyManager when MineCommonUtil reports the
 * business module, and through IdentifyManager otherwise. Loading delivers a list of lists whose
 * last entry is split off and handled apart from the others. A successful cancel triggers a fresh
 * load, so the list screen and subscribers to RefreshSortedHouseIdentifyEvent receive the updated
 * data.
 */
package cn.aldevia.mine.house.presenter;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IIndexFragmentService;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.mine.event.RefreshSortedHouseIdentifyEvent;
import cn.aldevia.mine.house.contract.HouseIdentifyListContract;
import cn.aldevia.mine.house.model.HouseIdentify;
import cn.aldevia.mine.manager.BusinessIdentifyManager;
import cn.aldevia.mine.manager.IdentifyManager;
import cn.aldevia.mine.utils.MineCommonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 房屋认证列表页面Presenter
 */

public class HouseIdentifyListPresenterImpl extends BasePresenter<HouseIdentifyListContract.View> implements HouseIdentifyListContract.Presenter {

    public HouseIdentifyListPresenterImpl(HouseIdentifyListContract.View view) {
        super(view);
    }

    @Override
    public void getHouseIdentifyList() {
        // One callback instance serves both manager branches, so both results are parsed the same
        // way.
        HouseIdentifyCallback callback = new HouseIdentifyCallback();
        if (MineCommonUtil.isBusinessModule()) {
            BusinessIdentifyManager.getInstance().getBusienssHouseCertification(callback);
        } else {
            IdentifyManager.getInstance().getHouseCertification(callback);
        }
    }

    @Override
    public void cancelHouseIdentify(String applyId) {
        // Loading is hidden in both branches, and the view receives a Result whose shape (success
        // flag, or code and message) tells it which outcome occurred.
        OnResponseCallback<String> callback = new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The reload below sits outside the view check, so it runs even after the view is
                // detached.
                if (getView() != null) {
                    getView().hideLoading();

                    getView().showCancelHouseIdentifyResult(new Result<Boolean>(true));
                }

                //重新加载认证列表
                getHouseIdentifyList();
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();

                    getView().showCancelHouseIdentifyResult(new Result<Boolean>(code, message));
                }
            }
        };
        if (MineCommonUtil.isBusinessModule()) {
            BusinessIdentifyManager.getInstance().cancelBusinessHouseCertification(applyId, callback);
        } else {
            IdentifyManager.getInstance().cancelHouseCertification(applyId,callback);
        }
    }

    @Override
    public void exitHouseIdentify(final String houseCode, String xLoginUid) {
        // Leaving a house goes straight to the estate repository and never touches the identify
        // managers, so it does not depend on the business-module switch.
        EstateApiRepository.getInstance().deleteHouseExitHouse(houseCode, xLoginUid)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The index component is told about the exit before the view, and only if
                        // that service is registered; a null lookup simply skips the notice.
                        IIndexFragmentService service = ComponentServiceFactory.getInstance().getComponentService(IIndexFragmentService.class);
                        if (service != null) {
                            service.onExitHouseIdentify(houseCode);
                        }
                        // This uses isViewValid rather than a bare null check, so delivery depends
                        // on the base presenter's idea of a live view.
                        if (isViewValid()) {
                            getView().showExitHouseIdentifyResult(new Result<Boolean>(true));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable t) {
                        if (isViewValid()) {
                            getView().showExitHouseIdentifyResult(new Result<Boolean>(error));
                        }
                    }
                });
    }

    /**
     * Splits the manager's list of lists into the unaudited applications (the last inner list) and
     * the grouped houses (the rest).
     */
    private class HouseIdentifyCallback implements OnResponseCallback<List<List<HouseIdentify>>> {

        @Override
        public void onSuccess(List<List<HouseIdentify>> data) {
            if (getView() != null) {
                getView().hideLoading();

                // remove() changes data in place: with four inner lists, index 3 is taken out and
                // data keeps the three left. An empty outer list gives index -1 here, so at least
                // one inner list is expected.
                List<HouseIdentify> mUnAuditApplications = data.remove(data.size() - 1);
                // With no unaudited applications, the view gets the empty-state call and no event
                // is posted.
                if (mUnAuditApplications.size() == 0) {
                    //未认证房屋列表为空，跳转界面
                    getView().showUnIdentifyHouse();
                } else {
                    //未认证列表不为空，显示界面
                    List<HouseIdentify> mOwnerHouses = data.get(0);
                    // Reading indexes 0 to 2 needs at least three lists left after the removal,
                    // which is four in the original data.
                    List<HouseIdentify> mMemberHouses = data.get(1);
                    List<HouseIdentify> mTenantHouses = data.get(2);
                    // The view gets the already shortened data, so it never sees the unaudited
                    // list twice.
                    getView().showHouseIdentifySortList(mUnAuditApplications, data);
                    EventBus.getDefault().post(new RefreshSortedHouseIdentifyEvent(mUnAuditApplications
                            , mOwnerHouses, mMemberHouses, mTenantHouses));
                }
            }
        }

        @Override
        public void onFailed(int code, String message) {
            if (getView() != null) {
                getView().hideLoading();
                // Failure passes the raw code and message to the view, with no retry.
                getView().onFail(code, message);
            }
        }
    }
}
