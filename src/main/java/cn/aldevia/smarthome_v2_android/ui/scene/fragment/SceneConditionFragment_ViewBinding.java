/*
 * Connects a SceneConditionFragment to its layout. The constructor copies four views into the
 * fragment's fields and sends clicks on the left and right toolbar items to the fragment's
 * onViewClicked. unbind undoes this, and it may only be called once.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SceneConditionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null afterwards marks the bindings as cleared.
   */
  private SceneConditionFragment target;

  /**
   * Both clickable views are kept so unbind can detach their listeners after the fragment
   * reference is dropped.
   */
  private View leftItemView;

  private View rightItemView;

  public SceneConditionFragment_ViewBinding(SceneConditionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvTip'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    leftItemView = view;
    // The debouncing listener collapses rapid repeated taps, so one tap reaches onViewClicked
    // once; both toolbar items share that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    rightItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneConditionFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTip = null;
    target.mRecyclerView = null;
    target.emptyView = null;

    // Listeners are removed so the views no longer point at the fragment through the anonymous
    // click handlers.
    leftItemView.setOnClickListener(null);
    leftItemView = null;
    rightItemView.setOnClickListener(null);
    rightItemView = null;
  }
}
