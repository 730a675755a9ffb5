/*
 * Shows the Wi-Fi network configuration failure screen: a fail image, a title and an explanatory
 * text. Both the toolbar's left item and the retry button only close this fragment, returning to
 * the screen beneath it.
 */
package cn.aldevia.smarthome_v2_android.ui.wificonfig;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.bumptech.glide.request.RequestOptions;

/**
 * 配网失败
 */
public class NetworkConfigFailFragment extends BaseFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mTopToolbar;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_add_failed)
    TextView mTvAddFailed;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.btn_retry)
    CommonIconButton mBtnNext;

    public static NetworkConfigFailFragment newInstance() {
        return new NetworkConfigFailFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because the screen has no logic beyond initView and the click handler.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pair_device_fail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Sets the host activity's background to white while this screen is shown.
        getActivityAsFragmentActivity().setBackgroundColor(R.color.color_FFFFFF);
        mTopToolbar.setOnLeftItemClick(v -> finishFragment());
        mTopToolbar.setCenterText(R.string.network_config);

        // Glide's override sizes the decoded image to 90dp, converted to pixels for this device's
        // density.
        RequestOptions requestOptions = new RequestOptions().override(DisplayUtils.dip2px(90));
        ImageLoaderUtil.loadImage(R.drawable.img_fail_n, requestOptions, mIvIcon);
        mTvAddFailed.setText(R.string.network_config_wifi_failed_title);
        mTvText.setText(R.string.scan_device_failed_content);
    }


    /**
     * Retry does not restart configuration; like the back action, it only closes the fragment.
     */
    @OnClick(R.id.btn_retry)
    public void onViewClicked() {
        finishFragment();
    }
}
