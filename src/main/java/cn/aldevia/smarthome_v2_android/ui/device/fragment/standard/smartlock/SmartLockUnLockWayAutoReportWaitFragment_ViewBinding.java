/*
 * Connects the wait fragment to its layout: the constructor finds the toolbar and the next button
 * in the inflated view and routes button clicks to onViewClicked, and unbind undoes both. unbind
 * works once after construction; a second call throws because the target has already been cleared.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockUnLockWayAutoReportWaitFragment_ViewBinding implements Unbinder {
    private SmartLockUnLockWayAutoReportWaitFragment target;

    /**
     * Held only so that unbind can remove the click listener installed on the next button.
     */
    private View view7f0905a0;

    public SmartLockUnLockWayAutoReportWaitFragment_ViewBinding(final SmartLockUnLockWayAutoReportWaitFragment target, View source) {
        this.target = target;

        View view;
        // The required lookup fails with an exception naming the field if the layout lacks this id
        // or the view is of another type.
        target.toolbarSmartHome = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolbarSmartHome'", CustomerToolBar.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view7f0905a0 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap opens the confirmation dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SmartLockUnLockWayAutoReportWaitFragment target = this.target;
        // A null target means unbind already ran; failing here makes a double unbind visible
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarSmartHome = null;

        view7f0905a0.setOnClickListener(null);
        view7f0905a0 = null;
    }
}
