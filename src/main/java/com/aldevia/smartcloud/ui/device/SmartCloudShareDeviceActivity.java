/*
 * Screen that shows a QR code for sharing one or more devices. enter starts it with a list of feed
 * IDs. initIntentData reads the list and finishes the activity when it is empty. refreshShareData
 * asks the device context for a shared token covering all the IDs. It then wraps the token in
 * DeviceShare and then QRCodeDeviceShare, turns that into JSON and passes the JSON and the token's
 * expiry in seconds to showQRCode. On failure it shows an error toast and the refresh-error state.
 */
package com.aldevia.smartcloud.ui.device;

import android.content.Intent;
import android.view.View;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.DeviceShare;
import com.aldevia.smartcloud.core.common.bean.DeviceSharedToken;
import com.aldevia.smartcloud.core.common.bean.QRCodeDeviceShare;
import com.aldevia.smartcloud.ui.base.SmartCloudSharePageBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 设备分享码页面
 * </p>
 *
 */

public class SmartCloudShareDeviceActivity extends SmartCloudSharePageBaseActivity implements View.OnClickListener {

    private static final String KEY_FEED_ID_LIST = "feedIdList";

    /**
     * Starts the screen from any BaseActivity, passing the feed IDs as a string-array-list extra.
     */
    public static void enter(BaseActivity baseActivity, ArrayList<String> feedIdList) {
        Intent intent = new Intent(baseActivity, SmartCloudShareDeviceActivity.class);
        intent.putStringArrayListExtra(KEY_FEED_ID_LIST, feedIdList);
        baseActivity.startActivityRILO(intent);
    }

    /**
     * Feed IDs of the devices to share; all of them go into one token request.
     */
    private List<String> mFeedIdList;

    @Override
    protected void initIntentData() {
        super.initIntentData();
        mFeedIdList = getIntent().getExtras().getStringArrayList(KEY_FEED_ID_LIST);
        // A null or empty list finishes the screen, since a token cannot be requested for no
        // devices.
        if (XObjectUtils.isEmpty(mFeedIdList)) {
            finishActivityLIRO();
        }
    }

    @Override
    protected String getTitleCenterText() {
        return getString(R.string.smart_cloud_share_device_title);
    }


    @Override
    protected String getShareTips() {
        return getString(R.string.text_smart_cloud_share_device_tips);
    }

    @Override
    protected void refreshShareData() {
        // A progress dialog is shown from reqSuccess and hidden in onFinal, which also runs after
        // a failure.
        getDeviceContext()
                .generateDeviceSharedToken(mFeedIdList)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(r -> {
                    DeviceSharedToken deviceSharedToken = r.getResult();
                    String sharedToken = deviceSharedToken.getToken();
                    // The QR payload is the JSON of the token wrapped twice: first in DeviceShare,
                    // then in QRCodeDeviceShare.
                    DeviceShare deviceShare = new DeviceShare(sharedToken);
                    QRCodeDeviceShare qrCodeDeviceShare = new QRCodeDeviceShare(deviceShare);
                    showQRCode(deviceSharedToken.getExpiredSeconds(), XJSONUtils.objToJsonStr(qrCodeDeviceShare));
                })
                .fail(r -> {
                    toastError(r);
                    // Besides the toast, the base class is told to show its refresh-error state in
                    // place of the code.
                    showRefreshError();
                })
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

}
