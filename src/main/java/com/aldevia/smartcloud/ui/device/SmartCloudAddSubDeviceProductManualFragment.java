/*
 * Shows the product manual for the chosen sub-device type before scanning. init sets the title
 * from the type, wires Next to open the scan fragment and requests the manual by product id. The
 * result is stored in mProductManual and drawn by refreshUI, which also reruns whenever the
 * fragment becomes visible. refreshUI draws nothing until a manual has arrived.
 */
package com.aldevia.smartcloud.ui.device;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.lib.android.imageloader.ImageLoader;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.ProductManual;
import com.aldevia.smartcloud.ui.device.base.SmartCloudAddGatewaySubDeviceBaseFragment;

/**
 * 产品说明
 */

public class SmartCloudAddSubDeviceProductManualFragment extends SmartCloudAddGatewaySubDeviceBaseFragment {
    ImageView ivConfigImg;
    TextView tvConfigContent;
    private ProductManual mProductManual;

    public static SmartCloudAddSubDeviceProductManualFragment getInstance() {
        Bundle bundle = new Bundle();
        SmartCloudAddSubDeviceProductManualFragment fragment = new SmartCloudAddSubDeviceProductManualFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_cloud_add_sub_device_product_manual;
    }

    @Override
    protected void init() {
        ivConfigImg = (ImageView) findViewById(R.id.iv_config_img);
        tvConfigContent = (TextView) findViewById(R.id.tv_config_content);
        setToolbarTitle(getSubDeviceType().getProductName());
        findViewById(R.id.btn_smart_cloud_next).setOnClickListener(v ->
                getBaseActivity().navigateTo(SmartCloudAddSubDeviceFragment.getInstance()));
        getProductManual(getSubDeviceType().getProductId());
    }

    /**
     * Redraws each time the fragment is reported visible; before the manual arrives, refreshUI
     * skips drawing.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            refreshUI();
        }
    }

    private void refreshUI() {
        if (mProductManual != null) {
            // The application context is used for loading, so the request is not tied to the
            // activity instance.
            ImageLoader.with(getBaseActivity().getApplicationContext())
                    .url(mProductManual.getUrl())
                    .fitCenter()
                    .into(ivConfigImg);
            // 内容为富文本
            tvConfigContent.setText(Html.fromHtml(mProductManual.getContent()));
        }
    }

    /**
     * Shows a progress dialog for the request and hides it in the final callback, whether the
     * request succeeded or failed. A failure goes to toastError and leaves any earlier manual in
     * place.
     */
    private void getProductManual(Long productId) {
        getDeviceContext().getProductManual(productId)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(rxResult -> {
                    mProductManual = rxResult.getResult();
                    refreshUI();
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }
}
