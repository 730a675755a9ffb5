/*
 * Connects a SceneDeviceListFragment to its inflated layout with ButterKnife. The constructor
 * looks up four required views by id, stores them in the fragment's fields and sends clicks on the
 * toolbar's left item to onViewClicked. unbind undoes all of this, and it may run only once.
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

public class SceneDeviceListFragment_ViewBinding implements Unbinder {
  private SceneDeviceListFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View toolbarLeftItemView;

  public SceneDeviceListFragment_ViewBinding(SceneDeviceListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class. A layout
    // that lacks any of these ids therefore fails here rather than at first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mGroupDeviceList = Utils.findRequiredViewAsType(source, R.id.group_scene_device_list, "field 'mGroupDeviceList'", Group.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    toolbarLeftItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SceneDeviceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mGroupDeviceList = null;
    target.mEmptyView = null;

    toolbarLeftItemView.setOnClickListener(null);
    toolbarLeftItemView = null;
  }
}
