/*
 * Binds the views of the scene list layout into the fragment's fields and forwards clicks on the
 * toolbar's left item to onViewClicked; unbind reverses both.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SimpleSceneListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private SimpleSceneListFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewToolbarLeftItem;

  public SimpleSceneListFragment_ViewBinding(final SimpleSceneListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has another type; the
    // string names the field for that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    target.mGroupSceneAction = Utils.findRequiredViewAsType(source, R.id.group_scene_action_list, "field 'mGroupSceneAction'", Group.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    viewToolbarLeftItem = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap does not call finishFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleSceneListFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mGroupSceneAction = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    viewToolbarLeftItem.setOnClickListener(null);
    viewToolbarLeftItem = null;
  }
}
