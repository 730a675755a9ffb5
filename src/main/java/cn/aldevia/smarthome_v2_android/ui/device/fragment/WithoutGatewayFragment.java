package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.List;

/**
 * Shows the screen for adding a device when there is no gateway. On creation it puts the intro
 * image of the first product configuration of type "GW" into the icon view, and leaves the icon as
 * it is if none matches. Pressing back finishes the hosting activity. The add-device button
 * finishes this fragment with an OK result, but only when a target fragment was set to receive it.
 */
public class WithoutGatewayFragment extends BaseFragment {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    public static WithoutGatewayFragment newInstance() {
        WithoutGatewayFragment fragment = new WithoutGatewayFragment();
        // An empty argument bundle is attached so that getArguments() returns a bundle, even
        // though nothing in this class reads from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_without_gateway;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        List<ProductConfig> productConfigs = ProductConfigHelper.getInstance().getProductConfigs();
        // The loop stops at the first "GW" match, so a later GW entry in the list is never used.
        for (ProductConfig config : productConfigs) {
            if ("GW".equals(config.getType())) {
                DeviceUtil.setProductIntroImge2ImageView(config, mIvIcon);
                break;
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        finishActivity();
        return true;
    }

    @OnClick(R.id.btn_add_device)
    public void onViewClicked() {
        Fragment targetFragment = getTargetFragment();
        // Without a target fragment there is nobody to deliver the result to, so the tap is
        // ignored and the screen stays open.
        if (targetFragment == null) {
            return;
        }
        finishFragmentWithResultOK(new Intent());
    }
}
