/*
 * Edits one lamp setting, brightness or colour temperature, on a single seek bar chosen by the
 * type argument. The starting progress arrives as a string and is parsed to an int. Saving returns
 * the shown bar's progress under LUM_TEMP to the target fragment, while back closes the screen
 * with no result.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

/**
 * 亮度/色温调节
 */
public class LampLumColorTempFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read in initView.
     */
    private final static String FROM_TYPE = "fromType";
    private final static String TITLE = "title";
    private final static String PROGRESS = "progress";

    /**
     * Extra key for the int progress returned on save.
     */
    public final static String LUM_TEMP = "lumTemp";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.sb_lum)
    SeekBar mSbLum;
    @BindView(R.id.sb_color_temp)
    SeekBar mSbColorTemp;

    private int mFromType;
    private int mProgress;

    /**
     * TYPE_LUM selects the brightness bar; any other type value selects the colour temperature
     * bar.
     */
    public static final int TYPE_LUM = 0;
    public static final int TYPE_COLOR_TEMP = 1;

    public LampLumColorTempFragment() {
    }

    /**
     * progress must be an integer string, because initView parses it with Integer.parseInt: "75"
     * becomes 75, and a non-numeric string throws NumberFormatException.
     */
    public static LampLumColorTempFragment newInstance(int type, String title, String progress) {
        LampLumColorTempFragment fragment = new LampLumColorTempFragment();
        Bundle args = new Bundle();
        args.putInt(FROM_TYPE, type);
        args.putString(TITLE, title);
        args.putString(PROGRESS, progress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lamp_lum_color_temp;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }

        mFromType = getArguments().getInt(FROM_TYPE);
        mProgress = Integer.parseInt(getArguments().getString(PROGRESS));
        String title = getArguments().getString(TITLE);
        mToolbar.setCenterText(title);

        // Only the chosen bar is made visible here; the other keeps whatever visibility the layout
        // gives it.
        if (mFromType == TYPE_LUM) {
            mTvNotice.setText(R.string.luminance);
            mSbLum.setVisibility(View.VISIBLE);
            mSbLum.setProgress(mProgress);
        } else {
            mTvNotice.setText(R.string.color_temperature);
            mSbColorTemp.setVisibility(View.VISIBLE);
            mSbColorTemp.setProgress(mProgress);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_item://返回键
                finishFragment();
                break;
            case R.id.toolbar_right_item://保存
                // Without a target fragment there is nowhere to send the result, so save does
                // nothing.
                if (getTargetFragment() == null)
                    return;
                // Reads from the same bar initView showed; for example, with TYPE_COLOR_TEMP and
                // that bar at 40, the result is 40.
                int lumTemp = mFromType == TYPE_LUM ? mSbLum.getProgress() : mSbColorTemp.getProgress();
                Intent intent = new Intent();
                intent.putExtra(LUM_TEMP, lumTemp);
                finishFragmentWithResultOK(intent);
                break;
        }
    }
}
