/*
 * Lets the user pick an area within a given province and city for a device, then opens the
 * operator choice for that area. initData reads the two ids from the arguments and requests the
 * areas. The reply arrives in SelectBrandView, which hides the loading state and hands the result
 * to setResultData.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.IndexSearchEntity;
import cn.aldevia.smarthome_v2_android.ui.device.contract.InfraredControlContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteArea;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.InfraredControlPresenterImpl;

import java.util.List;

public class InfraredControlSelectAreaFragment extends AbsInfraredControlSelectFragment<InfraredControlPresenterImpl> {

    /**
     * Read from the arguments in initData and used only for the area request.
     */
    private String provinceId;
    private String cityId;

    /**
     * Adds the province and city ids to the common device and category arguments; initData reads
     * them back under the same keys.
     */
    public static Fragment newInstance(String deviceId, String categoryId, String categoryName, String provinceId, String cityId) {
        Bundle args = AbsInfraredControlSelectFragment.createBaseBundleArgument(deviceId, categoryId, categoryName);
        args.putString("KEY_PROVINCE_ID", provinceId);
        args.putString("KEY_CITY_ID", cityId);
        InfraredControlSelectAreaFragment fragment = new InfraredControlSelectAreaFragment();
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
        this.cityId = arguments.getString("KEY_CITY_ID");
        showLoading();
        getPresenter().getRemoteDeviceBelongAreas(getDeviceId(), this.provinceId, this.cityId);
    }

    @Override
    protected void onItemContentClick(IndexSearchEntity checkedEntity) {
        InfraredRemoteArea area = (InfraredRemoteArea) checkedEntity;
        // The ids for the next step come from the picked area entity, not from the fields, so
        // whatever the server returned for that area is passed on.
        getActivityAsFragmentActivity().showHideFragment(
                InfraredControlSelectOperatorFragment.newInstance(getDeviceId(), getCategoryId(), getCategoryName(), area.getProvinceId(), area.getCityId(), area.getAreaId()));
    }

    private class SelectBrandView extends InfraredControlContract.ViewImpl {

        public SelectBrandView(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void getRemoteDeviceBelongAreasResult(Result<List<InfraredRemoteArea>> result) {
            hideLoading();
            setResultData(result);
        }
    }
}
