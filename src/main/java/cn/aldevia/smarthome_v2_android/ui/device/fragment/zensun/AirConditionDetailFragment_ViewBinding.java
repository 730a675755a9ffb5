/*
 * Connects the air conditioner fragment to its layout. The constructor looks up each required
 * view, stores it in the fragment's fields, and routes taps on six controls to onViewClicked;
 * unbind undoes all of this. The base binding is set up first and released last. The bottom-sheet
 * views are not handled here, because the fragment looks them up itself.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class AirConditionDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
    private AirConditionDetailFragment target;

    /**
     * Click targets are kept so that unbind can detach their listeners.
     */
    private View view19db;
    private View view19d9;
    private View view1960;
    private View view195f;
    private View view1cfe;
    private View view1d77;

    public AirConditionDetailFragment_ViewBinding(final AirConditionDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws an exception that names the description string when the id is
        // missing, so every id here must exist in the layout.
        target.mVStateContainer = Utils.findRequiredView(source, R.id.cl_device_state, "field 'mVStateContainer'");
        target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
        target.mIvModeIcon = Utils.findRequiredViewAsType(source, R.id.iv_mode_icon, "field 'mIvModeIcon'", ImageView.class);
        target.mIvWindIcon = Utils.findRequiredViewAsType(source, R.id.iv_wind_icon, "field 'mIvWindIcon'", ImageView.class);
        // The reduce button is both a field and a click target, so it is looked up once and then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.iv_temp_reduce, "field 'mIvTempReduce' and method 'onViewClicked'");
        target.mIvTempReduce = Utils.castView(view, R.id.iv_temp_reduce, "field 'mIvTempReduce'", ImageView.class);
        view19db = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the first one, then forwards the click to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSbTemp = Utils.findRequiredViewAsType(source, R.id.sb_temp, "field 'mSbTemp'", SeekBar.class);
        // The add, power, mode and wind-speed buttons are click targets only and have no fields.
        view = Utils.findRequiredView(source, R.id.iv_temp_add, "method 'onViewClicked'");
        view19d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_device_on, "method 'onViewClicked'");
        view1960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_device_off, "method 'onViewClicked'");
        view195f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mode, "method 'onViewClicked'");
        view1cfe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wind_speed, "method 'onViewClicked'");
        view1d77 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AirConditionDetailFragment target = this.target;
        // A second call throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVStateContainer = null;
        target.mTvTemp = null;
        target.mIvModeIcon = null;
        target.mIvWindIcon = null;
        target.mIvTempReduce = null;
        target.mSbTemp = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the fragment.
        view19db.setOnClickListener(null);
        view19db = null;
        view19d9.setOnClickListener(null);
        view19d9 = null;
        view1960.setOnClickListener(null);
        view1960 = null;
        view195f.setOnClickListener(null);
        view195f = null;
        view1cfe.setOnClickListener(null);
        view1cfe = null;
        view1d77.setOnClickListener(null);
        view1d77 = null;

        // The base bindings are released last, the reverse of the constructor.
        super.unbind();
    }
}
