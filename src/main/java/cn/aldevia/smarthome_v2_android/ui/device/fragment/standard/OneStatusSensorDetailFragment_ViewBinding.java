/*
 * Binds OneStatusSensorDetailFragment's image and status views after the base binding has run, and
 * clears them again in unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class OneStatusSensorDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private OneStatusSensorDetailFragment target;

  public OneStatusSensorDetailFragment_ViewBinding(OneStatusSensorDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type. The
    // quoted string names the field in that error.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvImage'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvState'", TextView.class);
  }

  @Override
  public void unbind() {
    OneStatusSensorDetailFragment target = this.target;
    // unbind works once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvState = null;

    // The base class clears its own bindings after this subclass has cleared its fields.
    super.unbind();
  }
}
