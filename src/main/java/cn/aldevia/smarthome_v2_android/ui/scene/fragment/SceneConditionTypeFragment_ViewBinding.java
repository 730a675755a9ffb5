/*
 * Connects a SceneConditionTypeFragment to its layout. The constructor fills the toolbar, list and
 * tip fields from the source view and sends clicks on the left toolbar item to onViewClicked.
 * unbind clears all of these and may run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SceneConditionTypeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null value is what makes a second unbind throw.
   */
  private SceneConditionTypeFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View leftItemView;

  public SceneConditionTypeFragment_ViewBinding(SceneConditionTypeFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The tip view is looked up by the tv_tip id; a layout without it makes this lookup fail.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    leftItemView = view;
    // Taps are debounced before they reach the fragment, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneConditionTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mTvTip = null;

    // Detaching the listener stops the view from keeping the fragment reachable through the
    // handler.
    leftItemView.setOnClickListener(null);
    leftItemView = null;
  }
}
