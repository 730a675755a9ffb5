/*
 * Connects the sensor panel's layout to its fragment. The constructor stores the toolbar, the
 * empty view and the two reading text views in the fragment's fields. No click listeners are
 * attached, so unbind only clears those fields.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class TempHumSensorDetailFragment_ViewBinding implements Unbinder {
  private TempHumSensorDetailFragment target;

  public TempHumSensorDetailFragment_ViewBinding(TempHumSensorDetailFragment target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp_num, "field 'mTvTemp'", TextView.class);
    target.mTvHum = Utils.findRequiredViewAsType(source, R.id.tv_hum_num, "field 'mTvHum'", TextView.class);
  }

  @Override
  public void unbind() {
    TempHumSensorDetailFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEmptyView = null;
    target.mTvTemp = null;
    target.mTvHum = null;
  }
}
