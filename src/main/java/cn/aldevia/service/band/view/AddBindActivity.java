/*
 * Collects a band IMEI and name from two text fields, checks them, and hands them back to the
 * caller as result extras. The complete button trims both inputs and runs three checks in order:
 * the IMEI must be at least 15 characters, the name must be non-empty, and BandServiceModel must
 * accept the name. The first failing check shows a tip and stops. When all pass, the activity
 * finishes with RESULT_OK carrying EXTRA_BAND_IMEI and EXTRA_BAND_NAME. The presenter's
 * addBandDone callback instead finishes with RESULT_OK and a "close" extra.
 */
package cn.aldevia.service.band.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.service.R;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.model.BandServiceModel;
import cn.aldevia.service.band.presenter.OperateBandPresenterImpl;

public class AddBindActivity extends BaseActivity<OperateBandPresenterImpl> implements BandServiceContract.OperateBandView{

    /**
     * Result extra keys the caller uses to read the entered IMEI and name from the returned
     * intent.
     */
    public static final String EXTRA_BAND_IMEI = "EXTRA_BAND_IMEI";
    public static final String EXTRA_BAND_NAME = "EXTRA_BAND_NAME";

    EditText         mEtImeiNum;
    EditText         mEtBandName;


    /**
     * Carries no extras; the values come back only through setResult, so the caller must start
     * this activity for a result to read them.
     */
    public static Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddBindActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_band_with_imei;
    }

    @Override
    public void initView() {
        mEtImeiNum = (EditText) findViewById(R.id.et_imei_num);
        mEtBandName = (EditText) findViewById(R.id.et_band_name);
        // Must be found before initViewClickListener runs, because the listener is attached to
        // this view.
        btnComplete = findViewById(R.id.btn_complete);

        initViewClickListener();
    }

    View btnComplete;

    public void initViewClickListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_complete) {
                    String imei = mEtImeiNum.getText().toString().trim();
                    String name = mEtBandName.getText().toString().trim();
                    // Only the length is checked, not the characters: a 14-character entry fails,
                    // while any 15-or-more-character text, digits or not, passes.
                    if (TextUtils.isEmpty(imei) || imei.length() < 15) {
                        showTipMsg(getString(R.string.text_band_input_valid_imei_hint));
                    } else if (TextUtils.isEmpty(name)) {
                        showTipMsg(getString(R.string.text_band_input_name));
                    } else if (!BandServiceModel.getInstance().isValidBandName(name)) {
                        showTipMsg(getString(R.string.text_band_input_valid_name));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_BAND_IMEI,imei);
                        intent.putExtra(EXTRA_BAND_NAME,name);
                        // RESULT_OK with both extras tells the caller to carry out the bind itself
                        // with these values.
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            }
        };
        btnComplete.setOnClickListener(listener);
    }

    @Override
    protected OperateBandPresenterImpl createPresenter() {
        return new OperateBandPresenterImpl(this);
    }

    @Override
    public void addBandDone(String msg) {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("close", "close");
        setResult(RESULT_OK,intent);
        finish();
    }
}
