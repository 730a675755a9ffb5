/*
 * Share page for one house, built on a shared base activity that renders the QR code. The
 * HouseDetail passed to enter is read back in initIntentData, and a missing one closes the page.
 * refreshShareData asks the house module for a share token. It wraps the house name and token into
 * a QRCodeHousesShare and hands its JSON text to showQRCode together with the server's expiry
 * time. A failed request shows an error toast and the base class's refresh-error state.
 */
package com.aldevia.smartcloud.ui.home;

import android.content.Intent;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.HouseDetail;
import com.aldevia.smartcloud.core.common.bean.HouseShare;
import com.aldevia.smartcloud.core.common.bean.QRCodeHousesShare;
import com.aldevia.smartcloud.core.common.bean.ShareHouse;
import com.aldevia.smartcloud.ui.base.SmartCloudSharePageBaseActivity;

public class SmartCloudShareHouseActivity extends SmartCloudSharePageBaseActivity {


    private static final String KEY_HOUSE_DETAIL = "houseDetail";


    public static void enter(BaseActivity activity, HouseDetail houseDetail) {
        Intent intent  = new Intent(activity, SmartCloudShareHouseActivity.class);
        intent.putExtra(KEY_HOUSE_DETAIL, houseDetail);
        activity.startActivityRILO(intent);
    }

    private HouseDetail mHouseDetail;


    @Override
    protected void initIntentData() {
        super.initIntentData();
        // The detail is carried as a Parcelable extra, so it must be read with getParcelableExtra
        // under the same key enter used.
        mHouseDetail = getIntent().getParcelableExtra(KEY_HOUSE_DETAIL);
        if (XObjectUtils.isEmpty(mHouseDetail)) {
            finishActivityLIRO();
        }
    }

    @Override
    protected String getTitleCenterText() {
        return getString(R.string.smart_cloud_share_house_title);
    }

    @Override
    protected String getShareTips() {
        return getString(R.string.text_smart_cloud_share_house_tips);
    }

    @Override
    protected void refreshShareData() {
        getSmartCloudContext()
                .getHouseModule()
                .shareHouse(mHouseDetail.getHouseId())
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> { getDialogHelper().showProgress();})
                .success(result -> {
                    ShareHouse share = result.getResult();
                    // The QR payload holds the house name from the page's own detail and only the
                    // token from the server reply.
                    HouseShare houseShare = new HouseShare(mHouseDetail.getHouseName(), share.getToken());
                    QRCodeHousesShare qrCodeHousesShare = new QRCodeHousesShare(houseShare);
                    // Expiry comes in seconds from the server, and the QR text is the JSON form of
                    // the wrapper object.
                    showQRCode(share.getExpiredSeconds(), XJSONUtils.objToJsonStr(qrCodeHousesShare));
                })
                .fail(result -> {
                    toastError(result);
                    // Besides the toast, the base page is told to show its refresh-error state.
                    showRefreshError();
                })
                .onFinal(() -> {
                    getDialogHelper().hideProgress();
                })
                .subscribe();
    }

}
