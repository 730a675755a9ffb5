/*
 * ButterKnife binding for HomeAuthorizedFragment. The constructor looks up required views in the
 * inflated layout, assigns them to the fragment's fields and routes clicks on the authorize
 * button, the cancel text and the toolbar right item to onViewClicked. unbind reverses this once,
 * clearing the fields and the listeners.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class HomeAuthorizedFragment_ViewBinding implements Unbinder {
  private HomeAuthorizedFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners; the toolbar
   * right item has no field on the fragment, so this is its only reference.
   */
  private View btnAuthorizedView;

  private View tvCancelView;

  private View toolbarRightItemView;

  public HomeAuthorizedFragment_ViewBinding(final HomeAuthorizedFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // layout changes fail at bind time rather than later.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'toolBar'", CustomerToolBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_home_authorized_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_authorized_home_name, "field 'tvHomeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cib_home_authorized_home_authorized, "field 'btnAuthorized' and method 'onViewClicked'");
    target.btnAuthorized = Utils.castView(view, R.id.cib_home_authorized_home_authorized, "field 'btnAuthorized'", CommonIconButton.class);
    btnAuthorizedView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap is not
    // delivered to onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_authorized_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_home_authorized_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
    target.groupHomeAuthorized = Utils.findRequiredView(source, R.id.group_home_authorized, "field 'groupHomeAuthorized'");
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    toolbarRightItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeAuthorizedFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after its view is gone. Listeners are then
    // removed so the views no longer reach the fragment.
    target.toolBar = null;
    target.ivAvatar = null;
    target.tvHomeName = null;
    target.btnAuthorized = null;
    target.tvCancel = null;
    target.emptyView = null;
    target.groupHomeAuthorized = null;

    btnAuthorizedView.setOnClickListener(null);
    btnAuthorizedView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    toolbarRightItemView.setOnClickListener(null);
    toolbarRightItemView = null;
  }
}
