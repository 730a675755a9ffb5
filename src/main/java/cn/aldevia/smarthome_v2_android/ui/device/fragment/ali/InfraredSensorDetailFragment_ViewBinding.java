/*
 * Fills the four view fields of an InfraredSensorDetailFragment from its view tree and clears them
 * in unbind. No click listeners are attached.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class InfraredSensorDetailFragment_ViewBinding implements Unbinder {
  private InfraredSensorDetailFragment target;

  public InfraredSensorDetailFragment_ViewBinding(InfraredSensorDetailFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails with its quoted description when the id is absent or the view has
    // the wrong type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_gateway_img, "field 'mIvImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_gateway_state, "field 'mTvState'", TextView.class);
  }

  @Override
  public void unbind() {
    InfraredSensorDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind finds target null and throws.
    this.target = null;

    target.mToolBar = null;
    target.mIvImage = null;
    target.mEmptyView = null;
    target.mTvState = null;
  }
}
