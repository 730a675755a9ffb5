/*
 * Lists the cities of one province for a device and, when one is picked, opens area selection for
 * it. The province id arrives in the arguments and initData requests the cities. SelectBrandView
 * then hides loading and passes the reply to setResultData.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.IndexSearchEntity;
import cn.aldevia.smarthome_v2_android.ui.device.contract.InfraredControlContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteCity;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.InfraredControlPresenterImpl;

import java.util.List;

public class InfraredControlSelectCityFragment extends AbsInfraredControlSelectFragment<InfraredControlPresenterImpl> {

    /**
     * Only used to build the city request.
     */
    private String provinceId;

    /**
     * Stores the province id beside the common arguments under KEY_PROVINCE_ID, the key initData
     * reads.
     */
    public static Fragment newInstance(String deviceId, String categoryId, String categoryName, String provinceId) {
        Bundle args = AbsInfraredControlSelectFragment.createBaseBundleArgument(deviceId, categoryId, categoryName);
        args.putString("KEY_PROVINCE_ID", provinceId);
        InfraredControlSelectCityFragment fragment = new InfraredControlSelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected InfraredControlPresenterImpl createPresenter() {
        return new InfraredControlPresenterImpl(new SelectBrandView(this));
    }

    @Override
    protected void initData(Bundle arguments) {
        this.provinceId = arguments.getString("KEY_PROVINCE_ID");
        showLoading();
        getPresenter().getRemoteDeviceBelongCities(getDeviceId(), this.provinceId);
    }

    @Override
    protected void onItemContentClick(IndexSearchEntity checkedEntity) {
        InfraredRemoteCity city = (InfraredRemoteCity) checkedEntity;
        // The picked city supplies both ids for the area step. For example, a city with province
        // id P and city id C becomes KEY_PROVINCE_ID P and KEY_CITY_ID C there.
        getActivityAsFragmentActivity().showHideFragment(InfraredControlSelectAreaFragment.newInstance(
                getDeviceId(), getCategoryId(), getCategoryName(), city.getProvinceId(), city.getCityId()));
    }

    /**
     * Overrides only the city list reply; other callbacks keep the ViewImpl behaviour.
     */
    private class SelectBrandView extends InfraredControlContract.ViewImpl {

        public SelectBrandView(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void getRemoteDeviceBelongCitiesResult(Result<List<InfraredRemoteCity>> result) {
            hideLoading();
            setResultData(result);
        }
    }
}
