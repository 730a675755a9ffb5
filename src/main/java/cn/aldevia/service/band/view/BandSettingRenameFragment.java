/*
 * Edits a band's name. It reads the IMEI and current name from its arguments and fills the text
 * field with the name. The toolbar's right item checks the entered name and, if it is valid, asks
 * the presenter to save it. A successful save returns the IMEI and name as the activity's
 * RESULT_OK data and closes the screen.
 */
package cn.aldevia.service.band.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.model.BandServiceModel;
import cn.aldevia.service.band.presenter.BandListPresenterImpl;

/**
 * 编辑手表名
 */

public class BandSettingRenameFragment extends BaseFragment<BandListPresenterImpl>{

    /**
     * Keys for both the arguments and the result intent; BandSettingFragment reads the result
     * using keys with the same values.
     */
    public static final String BAND_NAME = "BAND_NAME";
    public static final String BAND_IMEI = "BAND_IMEI";

    CustomerToolBar toolBar;
    EditText etName;

    /**
     * Kept as a field because the save click runs after initView and needs the IMEI again.
     */
    String bandImei;

    public static BandSettingRenameFragment newInstance(String bandImei,String bandName){
        Bundle args = new Bundle();
        BandSettingRenameFragment fragment = new BandSettingRenameFragment();
        args.putString(BAND_IMEI,bandImei);
        args.putString(BAND_NAME,bandName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolBar = view.findViewById(R.id.toolbar);
        etName = view.findViewById(R.id.et_band_setting_rename);
        bandImei = getArguments().getString(BAND_IMEI);
        String bandName = getArguments().getString(BAND_NAME);
        etName.setText(bandName);
        toolBar.setOnRightItemClick(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString();
                // Invalid names never reach the presenter; the user sees a prompt instead.
                if (BandServiceModel.getInstance().isValidBandName(name)) {
                    //修改手表名
                    getPresenter().setBandName(bandImei,name);
                } else {
                    showTipMsg(R.string.text_band_input_valid_name);
                }
            }
        });
    }

    @Override
    protected BandListPresenterImpl createPresenter() {
        return new BandListPresenterImpl(new ViewImpl(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_band_setting_rename;
    }

    private class ViewImpl extends BandServiceContract.BandListViewImpl{

        public ViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void setBandNameResult(boolean success, String bandImei, String bandName, int err, String errMsg) {
            // On success, the IMEI and name echoed by the presenter are handed back and the screen
            // closes. On failure it stays open with the entered text, so the user can retry.
            if (success){
                Intent intent = new Intent();
                intent.putExtra(BAND_IMEI,bandImei);
                intent.putExtra(BAND_NAME,bandName);
                BandSettingRenameFragment.this.showTipMsg(R.string.text_band_rename_save_success);
                BandSettingRenameFragment.this.getActivity().setResult(Activity.RESULT_OK, intent);
                BandSettingRenameFragment.this.finishFragment();
            }else {
                BandSettingRenameFragment.this.showTipMsg(errMsg);
            }
        }
    }
}
