/*
 * Lets the user pick a brand for one remote category, then checks which remote indexes that brand
 * supports before opening the command test screen. initData requests the brand list, and a tap
 * stores the chosen brand and requests its indexes. Both replies come back through
 * SelectBrandView. On a non-empty index list, a partly filled InfraredRemoteDevice carrying the
 * category and brand travels with the indexes to InfraredControlTestCommandFragment.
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

public class InfraredControlSelectBrandFragment extends AbsInfraredControlSelectFragment<InfraredControlPresenterImpl> {
    /**
     * Set on tap before the index request and read when the reply arrives, so a second tap before
     * that reply replaces the brand the new device is built with.
     */
    private InfraredRemoteBrand selectedBrand;

    public static Fragment newInstance(String deviceId, String categoryId, String categoryName) {
        Bundle args = AbsInfraredControlSelectFragment.createBaseBundleArgument(deviceId, categoryId, categoryName);
        InfraredControlSelectBrandFragment fragment = new InfraredControlSelectBrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected InfraredControlPresenterImpl createPresenter() {
        return new InfraredControlPresenterImpl(new SelectBrandView(this));
    }

    @Override
    protected void initData(Bundle arguments) {
        showLoading();
        getPresenter().getRemoteDeviceBrands(getDeviceId(), getCategoryId());
    }

    @Override
    protected void onItemContentClick(IndexSearchEntity checkedEntity) {
        this.selectedBrand = (InfraredRemoteBrand) checkedEntity;
        // Loading is shown here and hidden at the top of the index result handler.
        showLoading();
        getPresenter().getSupportRemoteDeviceIndexsOfBrand(getDeviceId(), getCategoryId(), selectedBrand.getBrandId());
    }

    private class SelectBrandView extends InfraredControlContract.ViewImpl {

        public SelectBrandView(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void getRemoteDeviceBrandsResult(Result<List<InfraredRemoteBrand>> result) {
            hideLoading();
            setResultData(result);
        }

        @Override
        public void getSupportRemoteDeviceIndexsOfBrandResult(Result<List<String>> result) {
            hideLoading();
            // There are three outcomes. A failure shows the result's own error message, a success
            // with no indexes shows the no_data tip and stays on this list, and only a non-empty
            // list moves on.
            if (!result.isSuccess()) {
                result.showErrorMsg(this);
                return;
            }
            if (CommonUtil.isCollectionEmpty(result.result)) {
                showTipMsg(CommonUtil.getString(R.string.no_data));
                return;
            }
            // Constructor values other than the category are null here, and only the brand id and
            // name are added. The index list is cast to ArrayList for the next fragment, so the
            // presenter must deliver one.
            InfraredRemoteDevice device = new InfraredRemoteDevice(getCategoryId(), null, null, null);
            device.setBrandId(selectedBrand.getBrandId());
            device.setBrandName(selectedBrand.getBrandName());
            getActivityAsFragmentActivity().showHideFragment(InfraredControlTestCommandFragment.newInstance(
                    getDeviceId(), (ArrayList<String>) result.result, getCategoryId(), getCategoryName(), device));
        }
    }
}
