/*
 * Fills the notification-setting fragment's toolbar, list and empty view from the layout on
 * construction; each lookup fails if its id is absent. unbind clears these fields and throws if
 * run twice. No click listeners are attached here.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class TuyaDoorBellNotificationSettingFragment_ViewBinding implements Unbinder {
  private TuyaDoorBellNotificationSettingFragment target;

  public TuyaDoorBellNotificationSettingFragment_ViewBinding(
      TuyaDoorBellNotificationSettingFragment target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolBar'", CustomerToolBar.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_door_bell_notification_setting, "field 'rvNotification'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    TuyaDoorBellNotificationSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind stops at the check above.
    this.target = null;

    target.toolBar = null;
    target.rvNotification = null;
    target.emptyView = null;
  }
}
