/*
 * Shows one band's IMEI and name and lets the user copy the IMEI, rename the band, or unbind it.
 * initView reads the arguments set by newInstance, fills the labels and attaches one click
 * listener that branches on the view id. Renaming starts another screen, whose answer comes back
 * in onActivityResult. Unbinding goes through the presenter, which answers on
 * ViewImpl.unboundBandResult; that callback sets the activity result and closes the screen.
 */
package cn.aldevia.service.band.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.service.R;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.presenter.BandListPresenterImpl;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;

/**
 * 手表设置
 */

public class BandSettingFragment extends BaseFragment<BandListPresenterImpl> {

    /**
     * Argument keys. Their values equal the keys BandSettingRenameFragment uses in its result
     * intent, which is how onActivityResult reads the new name back.
     */
    private static final String BAND_IMEI = "BAND_IMEI";
    private static final String BAND_NAME = "BAND_NAME";

    View btnSettingUnbound;
    View clSettingContainer;
    TextView tvImei;
    TextView tvName;

    /**
     * Filled from the arguments in initView. bandName is later replaced by the rename result, so a
     * second rename starts from the current name.
     */
    private String bandName;
    private String bandImei;

    public static final int REQUEST_CODE_BAND_RENAME = 0x301;

    public static final String BAND_UNBIND = "BAND_UNBIND";

    /**
     * initView reads both values from the arguments, so the fragment has to be created here; with
     * a bare constructor getArguments() returns null there.
     */
    public static final BandSettingFragment newInstance(String bandImei,String bandName){
        Bundle args = new Bundle();
        BandSettingFragment fragment = new BandSettingFragment();
        args.putString(BAND_NAME,bandName);
        args.putString(BAND_IMEI,bandImei);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvImei = view.findViewById(R.id.tv_band_setting_imei);
        tvName = view.findViewById(R.id.tv_band_setting_name);
        btnSettingUnbound = view.findViewById(R.id.btn_band_setting_unbound);
        clSettingContainer = view.findViewById(R.id.cl_band_setting_container);
        bandImei = getArguments().getString(BAND_IMEI);
        bandName = getArguments().getString(BAND_NAME);
        // The IMEI label gets a full-width-colon prefix; a null IMEI is formatted as the text
        // null.
        tvImei.setText(String.format("IMEI：%s",bandImei));
        tvName.setText(bandName);
        initViewClickListener();
    }

    @Override
    protected BandListPresenterImpl createPresenter() {
        return new BandListPresenterImpl(new ViewImpl(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_band_setting;
    }

    /**
     * Called at the end of initView, once the views are bound.
     */
    public void initViewClickListener() {
        View.OnClickListener onClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Tapping the IMEI copies it to the clipboard. An empty IMEI does nothing, and the
                // success tip appears only when the copy reports true.
                if (v.getId() == R.id.tv_band_setting_imei){
                    if (!TextUtils.isEmpty(bandImei)){
                        boolean copy = CommonUtil.copyToClipboard(getActivity(), bandImei);
                        if (copy){
                            showTipMsg(R.string.tip_copy_success);
                        }
                    }
                }else if(v.getId() == R.id.btn_band_setting_unbound){
                    DialogUtil.alert(getActivity(), "提示", "解绑手表后将无法继续在地图上查看宝贝的手表位置",
                            "确认解绑", "取消", new CocoaDialogAction.OnClickListener() {
                                @Override
                                public void onClick(CocoaDialog alertDialog) {
                                    // The loading state set here is cleared in
                                    // ViewImpl.unboundBandResult, whether the request succeeds or
                                    // fails.
                                    showLoading();
                                    getPresenter().unbindBand(bandImei);
                                }
                            },null)
                            .show();
                }else if(v.getId() == R.id.cl_band_setting_container){
                    // The rename screen's answer comes back through onActivityResult under
                    // REQUEST_CODE_BAND_RENAME.
                    Intent intent = BandActivity.buildRenameIntent(getActivity(),bandImei,bandName);
                    startActivityForResult(intent,REQUEST_CODE_BAND_RENAME);
                }
            }
        };
        tvImei.setOnClickListener(onClickListener);
        btnSettingUnbound.setOnClickListener(onClickListener);
        clSettingContainer.setOnClickListener(onClickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result updates the shown name from the BAND_NAME extra; the request code
        // is not inspected.
        if (resultCode == Activity.RESULT_OK){
            String bandName = data.getStringExtra(BAND_NAME);
            data.getStringExtra(BAND_IMEI);
            this.bandName = bandName;
            tvName.setText(bandName);
        }
    }

    /**
     * Turns presenter callbacks into updates on this fragment, which it wraps as the base view.
     */
    private class ViewImpl extends BandServiceContract.BandListViewImpl{

        public ViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void setBandNameResult(boolean success, String bandImei, String bandName, int err, String errMsg) {
            // Takes the name reported by the presenter as the current one and shows it.
            BandSettingFragment.this.bandName = bandName;
            tvName.setText(bandName);
        }

        @Override
        public void unboundBandResult(boolean success, int err, String errMsg) {
            // On success, an activity result carrying BAND_UNBIND true lets the caller tell that
            // the band was removed, and then this screen closes. On failure, only the server
            // message is shown.
            BandSettingFragment.this.hideLoading();
            if (success){
                BandSettingFragment.this.showTipMsg(R.string.text_band_unbind_success);
                Intent intent = new Intent();
                intent.putExtra(BAND_UNBIND,true);
                BandSettingFragment.this.getActivity().setResult(Activity.RESULT_OK, intent);
                BandSettingFragment.this.finishFragment();
            }else {
                BandSettingFragment.this.showTipMsg(errMsg);
            }
        }
    }
}
