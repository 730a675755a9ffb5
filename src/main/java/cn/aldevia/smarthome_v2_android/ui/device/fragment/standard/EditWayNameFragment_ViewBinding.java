/*
 * Connects EditWayNameFragment's annotated fields to the views in its inflated layout, and clears
 * them again on unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class EditWayNameFragment_ViewBinding implements Unbinder {
    private EditWayNameFragment target;

    public EditWayNameFragment_ViewBinding(EditWayNameFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has the wrong type.
        target.mRvWayName = Utils.findRequiredViewAsType(source, R.id.rv_way_name, "field 'mRvWayName'", RecyclerView.class);
        target.mToolbarSmartHome = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbarSmartHome'", CustomerToolBar.class);
    }

    @Override
    public void unbind() {
        EditWayNameFragment target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvWayName = null;
        target.mToolbarSmartHome = null;
    }
}
