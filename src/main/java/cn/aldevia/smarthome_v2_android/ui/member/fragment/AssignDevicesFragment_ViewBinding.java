/*
 * Connects AssignDevicesFragment to its inflated layout. The constructor looks up the toolbar,
 * list, select-all button and empty view by id, and fails if any is missing or has the wrong type.
 * It routes clicks on the select-all button and both toolbar items to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AssignDevicesFragment_ViewBinding implements Unbinder {
  private AssignDevicesFragment target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View view7ba;

  private View view7bf;

  private View view7c0;

  public AssignDevicesFragment_ViewBinding(final AssignDevicesFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the description names both so a
    // lookup error can report them.
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'mBtnSelectAll' and method 'onViewClicked'");
    target.mBtnSelectAll = Utils.castView(view, R.id.btn_select_all, "field 'mBtnSelectAll'", CommonIconButton.class);
    view7ba = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    // The toolbar items get no fields; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view7bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view7c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssignDevicesFragment target = this.target;
    // The first call clears target, so a second call throws instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mBtnSelectAll = null;
    target.mEmptyView = null;

    // Removing each listener breaks the link from the views back to target through the anonymous
    // listeners.
    view7ba.setOnClickListener(null);
    view7ba = null;
    view7bf.setOnClickListener(null);
    view7bf = null;
    view7c0.setOnClickListener(null);
    view7c0 = null;
  }
}
