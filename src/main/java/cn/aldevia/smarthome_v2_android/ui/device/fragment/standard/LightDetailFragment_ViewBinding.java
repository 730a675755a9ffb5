/*
 * Binds the three views LightDetailFragment declares. After the base class binds its own, the
 * constructor looks each view up by id in the source view and fails if it is missing or of another
 * type. unbind() then clears them.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;
import cn.aldevia.smarthome_v2_android.utils.widgets.SmartLightView;

public class LightDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {

    private LightDetailFragment target;

    public LightDetailFragment_ViewBinding(LightDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mViewSmartLight = Utils.findRequiredViewAsType(source, R.id.view_smart_light, "field 'mViewSmartLight'", SmartLightView.class);
        target.mTvPropertyDesc = Utils.findRequiredViewAsType(source, R.id.tv_property_desc, "field 'mTvPropertyDesc'", TextView.class);
        target.mRvBottomController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvBottomController'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LightDetailFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewSmartLight = null;
        target.mTvPropertyDesc = null;
        target.mRvBottomController = null;

        // This class's fields are cleared before the base class unbinds its own.
        super.unbind();
    }
}
