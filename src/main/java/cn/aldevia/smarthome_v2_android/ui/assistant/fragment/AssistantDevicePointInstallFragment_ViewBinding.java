/*
 * Wires the fragment's four BindView fields by id against the inflated source view and clears them
 * again on unbind. The constructor throws if a required view is missing or has another type, and
 * the field name appears in the message.
 */
package cn.aldevia.smarthome_v2_android.ui.assistant.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

public class AssistantDevicePointInstallFragment_ViewBinding implements Unbinder {
    private AssistantDevicePointInstallFragment target;

    public AssistantDevicePointInstallFragment_ViewBinding(AssistantDevicePointInstallFragment target, View source) {
        this.target = target;

        target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_assistant_device_point, "field 'rvDevices'", RecyclerView.class);
        target.rVTabRoom = Utils.findRequiredViewAsType(source, R.id.rv_assistant_room, "field 'rVTabRoom'", RecyclerView.class);
        target.emptyViewContainer = Utils.findRequiredView(source, R.id.nsv_device_empty_container, "field 'emptyViewContainer'");
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
    }

    /**
     * Can run only once: target is cleared first, so a second call throws IllegalStateException.
     * Afterwards every bound view field on the fragment is null.
     */
    @Override
    public void unbind() {
        AssistantDevicePointInstallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDevices = null;
        target.rVTabRoom = null;
        target.emptyViewContainer = null;
        target.emptyView = null;
    }
}
