/*
 * Binds the sound-level fragment's toolbar, list and empty view from the inflated layout, and
 * clears them again on unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockSoundSettingLevelFragment_ViewBinding implements Unbinder {
  private SmartLockSoundSettingLevelFragment target;

  @UiThread
  public SmartLockSoundSettingLevelFragment_ViewBinding(
      SmartLockSoundSettingLevelFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type. If it is missing, the quoted field name
    // appears in the error that is thrown.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolBar'", CustomerToolBar.class);
    target.rvSoundSettingLevel = Utils.findRequiredViewAsType(source, R.id.rv_smart_lock_sound_setting_level, "field 'rvSoundSettingLevel'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockSoundSettingLevelFragment target = this.target;
    // Unbinding twice throws, because the first call clears target. Nulling the fields stops the
    // fragment from holding the views afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvSoundSettingLevel = null;
    target.emptyView = null;
  }
}
