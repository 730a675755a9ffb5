/*
 * Binds BaseDefaultNativeDetailFragment's annotated fields to views. The constructor looks up the
 * toolbar, the empty view and both containers in the source view, and unbind clears them again.
 */
package cn.aldevia.smarthome_v2_android.ui.device;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class BaseDefaultNativeDetailFragment_ViewBinding implements Unbinder {
    private BaseDefaultNativeDetailFragment target;

    @UiThread
    public BaseDefaultNativeDetailFragment_ViewBinding(BaseDefaultNativeDetailFragment target, View source) {
        this.target = target;

        // Each lookup is required, and all but the empty view are also typed. A missing id fails
        // at bind time, and so does a wrong view class for the typed lookups; the error names the
        // quoted field.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolBar'", CustomerToolBar.class);
        target.emptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'emptyView'");
        target.flBottomContainer = Utils.findRequiredViewAsType(source, R.id.fl_detail_device_bottom_container, "field 'flBottomContainer'", FrameLayout.class);
        target.flMainContainer = Utils.findRequiredViewAsType(source, R.id.fl_detail_device_main_container, "field 'flMainContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second unbind throw instead of clearing again. Subclass
        // bindings call this after clearing their own fields.
        BaseDefaultNativeDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.emptyView = null;
        target.flBottomContainer = null;
        target.flMainContainer = null;
    }
}
