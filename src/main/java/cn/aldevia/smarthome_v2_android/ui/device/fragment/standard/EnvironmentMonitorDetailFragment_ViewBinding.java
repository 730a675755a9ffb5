/*
 * Binds EnvironmentMonitorDetailFragment's views on top of the bindings made by
 * BaseDefaultNativeDetailFragment_ViewBinding, and routes clicks on the off and on buttons to
 * onViewClicked.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class EnvironmentMonitorDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
    private EnvironmentMonitorDetailFragment target;

    /**
     * Kept so that unbind can remove the click listeners after the fragment's fields have been
     * cleared.
     */
    private View deviceOffView;
    private View deviceOnView;

    public EnvironmentMonitorDetailFragment_ViewBinding(EnvironmentMonitorDetailFragment target,
            View source) {
        // The base binding runs first, so the views the base class uses are bound before this
        // class's own views.
        super(target, source);
        this.target = target;

        target.mIvDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvDeviceIcon'", ImageView.class);
        View view;
        // The view is looked up once and used twice: it is cast into the field and it also
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.iv_device_off, "field 'mIvDeviceOff' and method 'onViewClicked'");
        target.mIvDeviceOff = Utils.castView(view, R.id.iv_device_off, "field 'mIvDeviceOff'", ImageView.class);
        deviceOffView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so
        // a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_device_on, "field 'mIvDeviceOn' and method 'onViewClicked'");
        target.mIvDeviceOn = Utils.castView(view, R.id.iv_device_on, "field 'mIvDeviceOn'", ImageView.class);
        deviceOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRvDeviceState = Utils.findRequiredViewAsType(source, R.id.rv_device_state, "field 'mRvDeviceState'", RecyclerView.class);
        target.mRvDeviceController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvDeviceController'", RecyclerView.class);
        target.mClDeviceState = Utils.findRequiredViewAsType(source, R.id.cl_device_state, "field 'mClDeviceState'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        EnvironmentMonitorDetailFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDeviceIcon = null;
        target.mIvDeviceOff = null;
        target.mIvDeviceOn = null;
        target.mRvDeviceState = null;
        target.mRvDeviceController = null;
        target.mClDeviceState = null;

        // The listeners are removed so the views no longer call back into the released fragment.
        deviceOffView.setOnClickListener(null);
        deviceOffView = null;
        deviceOnView.setOnClickListener(null);
        deviceOnView = null;

        // The base unbind runs last, after this class's own fields and listeners have been
        // cleared.
        super.unbind();
    }
}
