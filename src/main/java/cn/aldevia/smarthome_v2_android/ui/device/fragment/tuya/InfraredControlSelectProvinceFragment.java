/*
 * First screen of the location chain: it loads the provinces for the device and, on a pick, opens
 * the city screen with that province id. initData starts the request behind a loading indicator.
 * SelectBrandView receives the province list, hides the loading state and passes the list to
 * setResultData. The device id, category id and category name travel unchanged through each step's
 * arguments.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.IndexSearchEntity;
import cn.aldevia.smarthome_v2_android.ui.device.contract.InfraredControlContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteProvince;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.InfraredControlPresenterImpl;

import java.util.List;

/**
 * 选择省
 */

public class InfraredControlSelectProvinceFragment extends AbsInfraredControlSelectFragment<InfraredControlPresenterImpl> {

    public static Fragment newInstance(String deviceId, String categoryId, String categoryName) {
        Bundle arguments = createBaseBundleArgument(deviceId, categoryId, categoryName);

        InfraredControlSelectProvinceFragment fragment = new InfraredControlSelectProvinceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loading is cleared in getRemoteDeviceBelongProvincesResult.
        showLoading();
        getPresenter().getRemoteDeviceBelongProvinces(getDeviceId());
    }

    @Override
    protected void onItemContentClick(IndexSearchEntity indexEntity) {
        // The cast relies on the list holding the provinces delivered by
        // getRemoteDeviceBelongProvincesResult.
        InfraredRemoteProvince province = (InfraredRemoteProvince) indexEntity;
        // The chosen province id is passed on so the city screen can load that province's cities.
        Fragment fragment = InfraredControlSelectCityFragment.newInstance(getDeviceId(), getCategoryId(), getCategoryName(), province.getProvinceId());
        getActivityAsFragmentActivity().showHideFragment(fragment);
    }

    @Override
    protected InfraredControlPresenterImpl createPresenter() {
        return new InfraredControlPresenterImpl(new SelectBrandView(this));
    }

    private class SelectBrandView extends InfraredControlContract.ViewImpl {

        public SelectBrandView(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void getRemoteDeviceBelongProvincesResult(Result<List<InfraredRemoteProvince>> result) {
            hideLoading();
            setResultData(result);
        }

        /**
         * This override has an empty body; this screen makes no brand-index request.
         */
        @Override
        public void getSupportRemoteDeviceIndexsOfBrandResult(Result<List<String>> result) {
        }
    }
}
