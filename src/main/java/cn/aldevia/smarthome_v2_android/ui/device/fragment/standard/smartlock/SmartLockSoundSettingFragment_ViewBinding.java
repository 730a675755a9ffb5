/*
 * Connects the sound-setting fragment's toolbar, list and empty-view fields to the views of an
 * inflated layout and clears them again. The constructor looks each view up by id and casts it,
 * failing on a missing or wrongly typed view. unbind nulls all three fields, and a second call
 * throws because the first call already cleared the target reference.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockSoundSettingFragment_ViewBinding implements Unbinder {
  private SmartLockSoundSettingFragment target;

  public SmartLockSoundSettingFragment_ViewBinding(SmartLockSoundSettingFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolbar'", CustomerToolBar.class);
    target.rvSoundSetting = Utils.findRequiredViewAsType(source, R.id.rv_smart_lock_sound_setting, "field 'rvSoundSetting'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    SmartLockSoundSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSoundSetting = null;
    target.emptyView = null;
  }
}
