/*
 * Connects InfraredControlTestCommandFragment to its layout. The constructor finds each required
 * view in the source view, assigns it to the matching fragment field, and wires the test button to
 * onViewClicked through a debouncing listener. unbind reverses this, clearing the fields and the
 * button listener, and can succeed only once per binding.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class InfraredControlTestCommandFragment_ViewBinding implements Unbinder {
    private InfraredControlTestCommandFragment target;

    /**
     * Kept so unbind can remove the click listener from the test button.
     */
    private View ivInfraredControlTestCommandView;

    public InfraredControlTestCommandFragment_ViewBinding(final InfraredControlTestCommandFragment target,
                                                          View source) {
        this.target = target;

        // The description string names the field in the error raised when a required view is
        // missing or has the wrong type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'toolBar'", CustomerToolBar.class);
        target.tvTestingCommandGroup = Utils.findRequiredViewAsType(source, R.id.tv_infrared_control_test_command_tip, "field 'tvTestingCommandGroup'", TextView.class);
        target.tvTestOperationTip = Utils.findRequiredViewAsType(source, R.id.tv_infrared_control_test_command_operation_desc, "field 'tvTestOperationTip'", TextView.class);
        target.ivOperationIcon = Utils.findRequiredViewAsType(source, R.id.iv_infrared_control_test_command_operation_icon, "field 'ivOperationIcon'", ImageView.class);
        target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_infrared_control_test_command_operation, "field 'tvOperation'", TextView.class);

        ivInfraredControlTestCommandView = Utils.findRequiredView(source, R.id.iv_infrared_control_test_command, "method 'onViewClicked'");
        // The debouncing listener suppresses rapid repeated clicks, so quick taps do not each
        // trigger onViewClicked.
        ivInfraredControlTestCommandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfraredControlTestCommandFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to views of the layout that is being
        // torn down.
        target.toolBar = null;
        target.tvTestingCommandGroup = null;
        target.tvTestOperationTip = null;
        target.ivOperationIcon = null;
        target.tvOperation = null;

        // The listener is removed too, because it holds the fragment through target.
        ivInfraredControlTestCommandView.setOnClickListener(null);
        ivInfraredControlTestCommandView = null;
    }
}
