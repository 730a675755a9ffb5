/*
 * Shows a pre-step screen for setting up one product's network connection, then opens the setup
 * screen for that product. newInstance stores the product id in the arguments. initView reads the
 * id back, looks up the product's config, and fills an image and a tip text from the config's
 * guide, using bundled ones when the guide has none. The next button reads the same argument again
 * when it opens NetworkConfigFragment.
 */
package cn.aldevia.smarthome_v2_android.ui.wificonfig;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;

public class NetworkConfigPreFragment extends BaseFragment {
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

    /**
     * Use this factory rather than the constructor. initView and onViewClicked both read
     * KEY_PRODUCT_ID from the arguments it sets, and a fragment built without arguments would fail
     * there.
     */
    public static NetworkConfigPreFragment newInstance(String productId) {
        Bundle args = new Bundle();
        args.putString("KEY_PRODUCT_ID", productId);
        NetworkConfigPreFragment fragment = new NetworkConfigPreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // This is the pairing-failure layout. initView hides its failure label and turns its retry
        // button into a next-step button.
        return R.layout.fragment_pair_device_fail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        String productId = getArguments().getString("KEY_PRODUCT_ID");
        view.setBackgroundColor(CommonUtil.getColor(R.color.color_FFFFFF));
        mTopToolbar.setOnLeftItemClick(v -> finishFragment());
        mTopToolbar.setCenterText(R.string.network_config);
        mTvAddFailed.setVisibility(View.GONE);
        mBtnNext.setText(R.string.next_step);
        String icon = null;
        String text = null;
        // A null config, or a config without a guide, leaves both icon and text null, so the
        // defaults below are shown.
        ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
        if (productConfig != null && productConfig.getGuide() != null) {
            // Only the first intro image is used. An empty list leaves icon null, while the text
            // can still come from the guide.
            if (!CommonUtil.isCollectionEmpty(productConfig.getGuide().getIntroImg())) {
                icon = productConfig.getGuide().getIntroImg().get(0);
            }
            text = productConfig.getGuide().getIntroText();
        }
        // Fall back to default image and tips when the product has no guide content
        if (!TextUtils.isEmpty(icon)) {
            ImageLoaderUtil.loadImage(icon, mIvIcon);
        } else {
            ImageLoaderUtil.loadImage(R.drawable.img_fail_n, mIvIcon);
        }
        if (!TextUtils.isEmpty(text)) {
            mTvText.setText(text);
        } else {
            mTvText.setText(R.string.network_config_pre_tips);
        }

    }

    /**
     * Bound to the retry button, which initView relabels as the next step. The click reaches here
     * through the debouncing listener set in the binding class.
     */
    @OnClick(R.id.btn_retry)
    public void onViewClicked() {
        // The product id goes on with the default way 0 (Wi-Fi quick connect), as the way picker offers it.
        getActivityAsFragmentActivity().showHideFragment(NetworkConfigFragment.newInstance(getArguments().getString("KEY_PRODUCT_ID"), 0));
    }
}
