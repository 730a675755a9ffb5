/*
 * Butter Knife view binding for the infrared sensor fragment. The constructor first lets the base
 * binding run, then finds the four views by id in the source view and stores them in the
 * fragment's fields. unbind reverses this: it nulls those fields and then clears the base
 * bindings.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class InfraredSensorDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private InfraredSensorDetailFragment target;

  public InfraredSensorDetailFragment_ViewBinding(InfraredSensorDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivImage'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvState'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRvBottomController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvBottomController'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfraredSensorDetailFragment target = this.target;
    // target is cleared below, so a second unbind call fails here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvState = null;
    target.tvTips = null;
    target.mRvBottomController = null;

    super.unbind();
  }
}
