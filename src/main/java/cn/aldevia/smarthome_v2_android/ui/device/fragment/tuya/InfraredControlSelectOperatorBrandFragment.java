/*
 * Lists the brands offered under one operator and country code. After a pick, it fetches the
 * remote indexes that brand supports in the given area before opening the command test screen. The
 * operator id, country code and area id come in through the arguments: the first two drive the
 * brand request, and the area id is kept for the index request. Replies reach SelectBrandView,
 * which either fills the list or builds a device record for InfraredControlTestCommandFragment.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.IndexSearchEntity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.contract.InfraredControlContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteBrand;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.InfraredControlPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class InfraredControlSelectOperatorBrandFragment extends AbsInfraredControlSelectFragment<InfraredControlPresenterImpl> {

    private String operatorId;
    private String countryCode;
    /**
     * Not part of the brand request; it only narrows the later index request and is copied onto
     * the device record.
     */
    private String areaId;
    private InfraredRemoteBrand selectedBrand;

    /**
     * The parameter order is operator, area, country, while the keys are stored in a different
     * order, so callers must pass values by this signature.
     */
    public static Fragment newInstance(String deviceId, String categoryId, String categoryName, String operatorId, String areaId, String countryCode) {
        Bundle args = AbsInfraredControlSelectFragment.createBaseBundleArgument(deviceId, categoryId, categoryName);
        args.putString("KEY_OPERATOR_ID", operatorId);
        args.putString("KEY_COUNTRY_CODE", countryCode);
        args.putString("KEY_AREA_ID", areaId);
        InfraredControlSelectOperatorBrandFragment fragment = new InfraredControlSelectOperatorBrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected InfraredControlPresenterImpl createPresenter() {
        return new InfraredControlPresenterImpl(new SelectBrandView(this));
    }

    @Override
    protected void initData(Bundle arguments) {
        this.operatorId = arguments.getString("KEY_OPERATOR_ID");
        this.countryCode = arguments.getString("KEY_COUNTRY_CODE");
        this.areaId = arguments.getString("KEY_AREA_ID");
        showLoading();
        getPresenter().getRemoteDeviceOperatorBrands(getDeviceId(), operatorId, countryCode);
    }

    @Override
    protected void onItemContentClick(IndexSearchEntity checkedEntity) {
        // Stored before the request because the reply handler reads it to fill in the brand id and
        // name.
        this.selectedBrand = (InfraredRemoteBrand) checkedEntity;
        showLoading();
        getPresenter().getSupportRemoteDeviceIndexsOfBrandInArea(getDeviceId(), operatorId, selectedBrand.getBrandId(), areaId);
    }

    private class SelectBrandView extends InfraredControlContract.ViewImpl {

        public SelectBrandView(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void getRemoteDeviceOperatorBrandsResult(Result<List<InfraredRemoteBrand>> result) {
            hideLoading();
            setResultData(result);
        }

        @Override
        public void getSupportRemoteDeviceIndexsOfBrandInAreaResult(Result<List<String>> result) {
            // Same three-way handling as the plain brand picker: an error message on failure, the
            // no_data tip on an empty list, otherwise continue.
            hideLoading();
            if (!result.isSuccess()) {
                result.showErrorMsg(this);
                return;
            }
            if (CommonUtil.isCollectionEmpty(result.result)) {
                showTipMsg(CommonUtil.getString(R.string.no_data));
                return;
            }
            // Beyond the brand, this record also carries the operator id, the area id and
            // setIptyType "1", fields the plain brand flow leaves unset.
            InfraredRemoteDevice device = new InfraredRemoteDevice(getCategoryId(), null, null, null);
            device.setBrandId(selectedBrand.getBrandId());
            device.setBrandName(selectedBrand.getBrandName());
            device.setOperatorId(operatorId);
            device.setIptyType("1");
            device.setAreaId(areaId);
            getActivityAsFragmentActivity().showHideFragment(InfraredControlTestCommandFragment.newInstance(
                    getDeviceId(), (ArrayList<String>) result.result, getCategoryId(), getCategoryName(), device));
        }
    }
}
