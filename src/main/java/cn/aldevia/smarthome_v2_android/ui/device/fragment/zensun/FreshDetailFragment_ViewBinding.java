/*
 * Binds the fresh-air detail fragment's fan blade image and speed list to the root view after the
 * base binding has run. It also routes both power icons to the fragment's onViewClick through
 * debounced listeners. The fragment tells on from off by view id. unbind clears the fields and
 * listeners and then the base binding, and it throws if called twice.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

/**
 * ================================================
 * 新风
 * ================================================
 */
public class FreshDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
    private FreshDetailFragment target;

    private View viewFanOn;
    private View viewFanOff;

    public FreshDetailFragment_ViewBinding(final FreshDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups are required and checked against the type: a missing view or a view of the
        // wrong class throws at bind time.
        target.mIvFanBlade = Utils.findRequiredViewAsType(source, R.id.iv_fan_blade, "field 'mIvFanBlade'", ImageView.class);
        target.mRvController = Utils.findRequiredViewAsType(source,R.id.rv_fan_controller,"field 'mRvController'",RecyclerView.class);
        // The on and off icons share one handler, so which icon was tapped is known only from p0's
        // id.
        viewFanOn = Utils.findRequiredView(source, R.id.iv_fan_changed_on, "method 'onViewClick'");
        viewFanOn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewFanOff = Utils.findRequiredView(source, R.id.iv_fan_changed_off, "method 'onViewClick'");
        viewFanOff.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FreshDetailFragment target = this.target;
        // The null target marks a binding that has already been cleared, so a second unbind fails
        // before anything is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFanBlade = null;
        target.mRvController = null;

        viewFanOn.setOnClickListener(null);
        viewFanOn = null;
        viewFanOff.setOnClickListener(null);
        viewFanOff = null;

        super.unbind();
    }
}
