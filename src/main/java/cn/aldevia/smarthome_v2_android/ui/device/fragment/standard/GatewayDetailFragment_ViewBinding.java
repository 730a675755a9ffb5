/*
 * Attaches GatewayDetailFragment's three annotated fields after the parent binding, using optional
 * lookups, so a missing id leaves the field null instead of throwing. unbind nulls them, throws
 * IllegalStateException on a second call, and then clears the parent bindings. No click listeners
 * are set here; GatewayDetailFragment handles bottom-item clicks through its adapter.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class GatewayDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private GatewayDetailFragment target;

  public GatewayDetailFragment_ViewBinding(GatewayDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mIvImage = Utils.findOptionalViewAsType(source, R.id.iv_bg, "field 'mIvImage'", ImageView.class);
    target.mTvState = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'mTvState'", TextView.class);
    target.mRvBottomController = Utils.findOptionalViewAsType(source, R.id.rv_device_controller, "field 'mRvBottomController'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GatewayDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvState = null;
    target.mRvBottomController = null;

    super.unbind();
  }
}
