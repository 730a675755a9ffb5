/*
 * Connects HomeManageActivity's annotated fields and click handler to its views. It looks up the
 * toolbar and list by id, then wires three clickable views to onViewClicked through debouncing
 * listeners. References to those three views are kept so unbind can detach the listeners and
 * release the activity. The one-argument constructor searches the window's decor view, so the
 * layout must be set first; any missing id makes the required lookups throw.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class HomeManageActivity_ViewBinding implements Unbinder {
  private HomeManageActivity target;

  private View view7221;

  private View view7224;

  private View view6116;

  public HomeManageActivity_ViewBinding(HomeManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeManageActivity_ViewBinding(final HomeManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolbar'", CustomerToolBar.class);
    target.mRvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'mRvHouse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_home_manage, "method 'onViewClicked'");
    view6116 = view;
    // DebouncingOnClickListener forwards the tap to onViewClicked, which tells the three sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "method 'onViewClicked'");
    view7221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "method 'onViewClicked'");
    view7224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeManageActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolbar = null;
    target.mRvHouse = null;

    view6116.setOnClickListener(null);
    view6116 = null;
    view7221.setOnClickListener(null);
    view7221 = null;
    view7224.setOnClickListener(null);
    view7224 = null;
  }
}
