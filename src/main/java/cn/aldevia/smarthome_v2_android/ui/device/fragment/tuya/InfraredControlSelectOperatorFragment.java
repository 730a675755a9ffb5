/*
 * Lists the operators available for one area and routes the user's pick to the next step of remote
 * setup. newInstance packs the base device and category arguments plus the province, city and area
 * ids into the bundle. initData reads them back and asks the presenter for the area's operators;
 * the reply arrives in SelectBrandView and is handed to setResultData. Clicking an operator stores
 * it in selectedOperator, which the later index-lookup callback reads, so that callback relies on
 * a click having come first. Depending on the operator's IPTV type, the flow goes either to a
 * brand picker or straight to command testing.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.IndexSearchEntity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.contract.InfraredControlContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteOperator;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.InfraredControlPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择机顶盒
 *
 */

public class InfraredControlSelectOperatorFragment extends AbsInfraredControlSelectFragment<InfraredControlPresenterImpl> {
    private String provinceId;
    private String cityId;
    /**
     * Area id sent with both presenter requests and copied onto the device built for testing.
     */
    private String areaId;
    /**
     * Set on each click and read by getSupportRemoteDeviceIndexsInAreaResult to fill the new
     * device; the last click wins.
     */
    private InfraredRemoteOperator selectedOperator;

    public static Fragment newInstance(String deviceId, String categoryId, String categoryName,
                                       String provinceId, String cityId, String areaId) {
        // The base bundle carries the device id, category id and category name; the three location
        // ids are added under their own keys, which initData reads back.
        Bundle arguments = createBaseBundleArgument(deviceId, categoryId, categoryName);
        arguments.putString("KEY_PROVINCE_ID", provinceId);
        arguments.putString("KEY_CITY_ID", cityId);
        arguments.putString("KEY_AREA_ID", areaId);

        InfraredControlSelectOperatorFragment fragment = new InfraredControlSelectOperatorFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        provinceId = bundle.getString("KEY_PROVINCE_ID");
        cityId = bundle.getString("KEY_CITY_ID");
        areaId = bundle.getString("KEY_AREA_ID");

        // Loading stays visible until getRemoteDeviceOperatorsResult calls hideLoading.
        showLoading();
        getPresenter().getRemoteDeviceOperators(getDeviceId(), areaId);
    }

    @Override
    protected void onItemContentClick(IndexSearchEntity indexEntity) {
        // The cast relies on the list items coming from getRemoteDeviceOperatorsResult, whose
        // result holds InfraredRemoteOperator entries.
        selectedOperator = (InfraredRemoteOperator) indexEntity;
        // An IPTV type of exactly "1" opens brand selection with the operator id, area id and
        // country code; any other value, null included, asks the presenter which remote indexes
        // the operator supports in the area.
        if (TextUtils.equals(selectedOperator.getIptvType(), "1")) {
            Fragment fragment = InfraredControlSelectOperatorBrandFragment.newInstance(
                    getDeviceId(), getCategoryId(), getCategoryName(),
                    selectedOperator.getOperatorId(), areaId, selectedOperator.getCountryCode());
            getActivityAsFragmentActivity().showHideFragment(fragment);
        } else {
            showLoading();
            getPresenter().getSupportRemoteDeviceIndexsInArea(getDeviceId(), selectedOperator.getOperatorId(), areaId);
        }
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
        public void getSupportRemoteDeviceIndexsInAreaResult(Result<List<String>> result) {
            hideLoading();
            if (result.isSuccess()) {
                // A null or empty index list shows the no-data tip and the user stays on this
                // screen.
                if (CommonUtil.isCollectionEmpty(result.result)) {
                    showTipMsg(CommonUtil.getString(R.string.no_data));
                } else {
                    // Only the category id goes to the constructor; the operator fields and area
                    // id are set afterwards so the test screen can add the device with them.
                    InfraredRemoteDevice device = new InfraredRemoteDevice(getCategoryId(), null, null, null);
                    device.setOperatorId(selectedOperator.getOperatorId());
                    device.setOperateName(selectedOperator.getOperatorName());
                    device.setIptyType(selectedOperator.getIptvType());
                    device.setAreaId(areaId);

                    // The cast is needed because newInstance takes an ArrayList for
                    // putStringArrayList; it assumes the presenter returned an ArrayList.
                    Fragment fragment = InfraredControlTestCommandFragment.newInstance(getDeviceId(), (ArrayList<String>) result.result,
                            getCategoryId(), getCategoryName(), device);
                    getActivityAsFragmentActivity().showHideFragment(fragment);
                }
            } else {
                result.showErrorMsg(this);
            }
        }

        @Override
        public void getRemoteDeviceOperatorsResult(Result<List<InfraredRemoteOperator>> result) {
            hideLoading();
            setResultData(result);
        }

    }
}
