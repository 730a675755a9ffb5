/*
 * Binds the toolbar, settings list and delete button of MoreSettingFragment by id. Clicks on the
 * delete button go to its onViewClicked along with the clicked view. Unbind clears the three
 * fields and the listener.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class MoreSettingFragment_ViewBinding implements Unbinder {
  private MoreSettingFragment target;

  private View view7165;

  public MoreSettingFragment_ViewBinding(final MoreSettingFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mRvMoreSettings = Utils.findRequiredViewAsType(source, R.id.rv_more_setting, "field 'mRvMoreSettings'", RecyclerView.class);
    // The delete button is looked up once and used both as the typed field and as the click
    // source, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_delete_device, "field 'mBtnDeleteDevice' and method 'onViewClicked'");
    target.mBtnDeleteDevice = Utils.castView(view, R.id.btn_delete_device, "field 'mBtnDeleteDevice'", CommonIconButton.class);
    view7165 = view;
    // Rapid repeated taps on the delete button are collapsed into one call by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreSettingFragment target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvMoreSettings = null;
    target.mBtnDeleteDevice = null;

    // Removing the listener stops the old view from holding a reference to the fragment.
    view7165.setOnClickListener(null);
    view7165 = null;
  }
}
