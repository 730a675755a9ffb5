/*
 * Binds the gateway detail fragment's picture, status text and two action labels to the root view
 * after the base binding has run. Each action label is looked up once and then serves two jobs: it
 * is cast to TextView for the fragment's field and it gets a debounced click listener that calls
 * the fragment's single onViewClicked handler. unbind clears all four fields and both listeners
 * and then calls the base unbind. A second call throws.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class GatewayDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
    private GatewayDetailFragment target;

    private View viewWifiConfig;
    private View viewRecaptureChild;

    public GatewayDetailFragment_ViewBinding(final GatewayDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'mIvImage'", ImageView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'mTvState'", TextView.class);
        // A single required lookup feeds both the field and the click listener. castView then
        // checks that the view really is a TextView before it is assigned.
        viewWifiConfig = Utils.findRequiredView(source, R.id.tv_device_enter_wifi_config,"field 'mTvEnterWifiConfig' and method 'onViewClicked'");
        target.mTvEnterWifiConfig = Utils.castView(viewWifiConfig, R.id.tv_device_enter_wifi_config,"field 'mTvEnterWifiConfig'", TextView.class);
        viewWifiConfig.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the re-sync label: the fragment tells the two actions apart by the
        // clicked view's id.
        viewRecaptureChild = Utils.findRequiredView(source, R.id.tv_recapture_child_device, "field 'mTvRecaptureChildDevice' and method 'onViewClicked'");
        target.mTvRecaptureChildDevice = Utils.castView(viewRecaptureChild, R.id.tv_recapture_child_device, "field 'mTvRecaptureChildDevice'", TextView.class);
        viewRecaptureChild.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GatewayDetailFragment target = this.target;
        // Calling unbind twice fails here without touching any fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
        target.mTvState = null;
        target.mTvEnterWifiConfig = null;
        target.mTvRecaptureChildDevice = null;

        viewWifiConfig.setOnClickListener(null);
        viewWifiConfig = null;
        viewRecaptureChild.setOnClickListener(null);
        viewRecaptureChild = null;

        super.unbind();
    }
}
