/*
 * Shows a QR code that lets the current user hand over a house labelled SELF. initIntentData reads
 * the HouseDetail extra and finishes the screen unless the label is SELF and the member list holds
 * an entry whose ID equals the detail's member ID; that entry becomes mSelf. refreshShareData, the
 * share-page base class's hook, asks the house module to create a transfer record from the house
 * ID, house name and mSelf's user pin and uid. It then renders the returned result, serialized to
 * JSON, as the QR code.
 */
package com.aldevia.smartcloud.ui.home;

import android.content.Context;
import android.content.Intent;

import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.HouseDetail;
import com.aldevia.smartcloud.core.common.bean.HouseLabel;
import com.aldevia.smartcloud.core.common.bean.HouseMember;
import com.aldevia.smartcloud.ui.base.SmartCloudSharePageBaseActivity;

public class SmartCloudHousesManagerTransferActivity extends SmartCloudSharePageBaseActivity {

    private static final String KEY_HOUSE_DETAIL = "houseDetail";

    /**
     * Uses a plain startActivity, so any Context can launch it; the HouseDetail travels as a
     * parcelable extra.
     */
    public static void enter(Context context, HouseDetail houseDetail) {
        Intent intent = new Intent(context, SmartCloudHousesManagerTransferActivity.class);
        intent.putExtra(KEY_HOUSE_DETAIL, houseDetail);
        context.startActivity(intent);
    }

    private HouseDetail mHouseDetail;
    private HouseMember mSelf;

    @Override
    protected void initIntentData() {
        super.initIntentData();
        mHouseDetail = getIntent().getParcelableExtra(KEY_HOUSE_DETAIL);
        // A missing extra or a house not labelled SELF ends the screen at once.
        if (mHouseDetail == null || mHouseDetail.getHouseLabel() != HouseLabel.SELF) {
            finishActivityLIRO();
        } else {
            // Finds the caller's own member entry by matching the detail's member ID against each
            // member's ID; findFirst keeps only the first match if IDs repeat.
            Optional<HouseMember> houseMember = Stream.of(mHouseDetail.getMemberList())
                    .filter(item -> XObjectUtils.equals(mHouseDetail.getMemberId(), item.getId()))
                    .findFirst();
            // With no matching member the screen finishes and mSelf stays null.
            if (!houseMember.isPresent()) {
                finishActivityLIRO();
                return;
            }

            mSelf = houseMember.get();
        }
    }

    @Override
    protected String getTitleCenterText() {
        return getString(R.string.smart_cloud_houses_manager_transfer_title);
    }

    @Override
    protected String getShareTips() {
        return getString(R.string.text_smart_cloud_houses_manager_transfer_tips);
    }

    @Override
    protected void refreshShareData() {

        // Relies on mHouseDetail and mSelf having been set by initIntentData; the request uses the
        // owner's user pin and uid.
        getSmartCloudContext().getHouseModule().createHousesTransferCommon(mHouseDetail.getHouseId(), mHouseDetail.getHouseName(), mSelf.getUserPin(), mSelf.getUid())
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    // Encodes the whole result object as a JSON string in a QR code, with 600
                    // passed as the size argument.
                    showQRCode(600, XJSONUtils.objToJsonStr(result.getResult()));
                })
                .fail(result -> {
                    toastError(result);
                    // On failure, after the error toast, it switches to the base class's
                    // refresh-error state instead of showing a code.
                    showRefreshError();
                })
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }
}
