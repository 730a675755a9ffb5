/*
 * Wires the floor-heating detail fragment's widgets and buttons onto the given root view, after
 * the base binding has done its own lookups. The constructor assigns four view fields of the
 * target and attaches a debounced click listener to four buttons, all of which call the same
 * onViewClicked handler, so that handler must tell the buttons apart by view id. Each lookup is
 * required: if the view is missing from the layout, the ButterKnife lookup throws instead of
 * leaving the field null. unbind reverses this and may run only once per binding.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;
import cn.aldevia.smarthome_v2_android.utils.widgets.VerticalSeekBar;

public class FloorHeatDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
    /**
     * Held only between construction and unbind; unbind sets it to null and uses that null to
     * detect a second call.
     */
    private FloorHeatDetailFragment target;

    private View viewOn;
    private View viewOff;
    private View viewTempReduce;
    private View viewTempAdd;

    public FloorHeatDetailFragment_ViewBinding(final FloorHeatDetailFragment target, View source) {
        // The base binding runs first, so its fields on the shared base part of the fragment are
        // set before the ones below.
        super(target, source);

        this.target = target;

        // The quoted strings only label the error thrown when a required view is missing; they do
        // not affect the lookup.
        target.mTvHeatTemp = Utils.findRequiredViewAsType(source, R.id.tv_heat_temp, "field 'mTvHeatTemp'", TextView.class);
        target.mSbTempShow = Utils.findRequiredViewAsType(source, R.id.sb_tem_show, "field 'mSbTempShow'", VerticalSeekBar.class);
        target.mSbTem = Utils.findRequiredViewAsType(source, R.id.sb_temp, "field 'mSbTem'", SeekBar.class);
        target.mVControlBar = Utils.findRequiredView(source,R.id.layout_control_bar,"field 'mVControlBar'");
        viewOn = Utils.findRequiredView(source, R.id.iv_device_on, "method 'onViewClicked'");
        // All four buttons share one handler on the fragment, and ButterKnife's debouncing
        // listener drops repeat taps that arrive before the previous one is handled.
        viewOn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewOff = Utils.findRequiredView(source, R.id.iv_device_off, "method 'onViewClicked'");
        viewOff.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewTempReduce = Utils.findRequiredView(source, R.id.iv_temp_reduce, "method 'onViewClicked'");
        viewTempReduce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewTempAdd = Utils.findRequiredView(source, R.id.iv_temp_add, "method 'onViewClicked'");
        viewTempAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FloorHeatDetailFragment target = this.target;
        // A second unbind fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeatTemp = null;
        target.mSbTempShow = null;
        target.mSbTem = null;
        target.mVControlBar = null;

        viewOn.setOnClickListener(null);
        viewOn = null;
        viewOff.setOnClickListener(null);
        viewOff = null;
        viewTempReduce.setOnClickListener(null);
        viewTempReduce = null;
        viewTempAdd.setOnClickListener(null);
        viewTempAdd = null;

        // This binding's own references are dropped first, then the base binding clears the fields
        // it set in super(target, source).
        super.unbind();
    }
}
