/*
 * Extends the base binding so it also binds mRvBottomController from the bottom control layout,
 * failing if that RecyclerView is absent.
 */
package cn.aldevia.smarthome_v2_android.ui.device;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;

public class BaseFunctionPanelDeviceDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
    private BaseFunctionPanelDeviceDetailFragment target;

    @UiThread
    public BaseFunctionPanelDeviceDetailFragment_ViewBinding(BaseFunctionPanelDeviceDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRvBottomController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvBottomController'", RecyclerView.class);
    }

    /**
     * Clears its own field and marks itself spent before delegating, so a repeated unbind throws
     * here before the base unbind runs.
     */
    @Override
    public void unbind() {
        BaseFunctionPanelDeviceDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvBottomController = null;

        super.unbind();
    }
}
