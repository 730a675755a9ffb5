/*
 * Looks up the four views by ID in the inflated layout and assigns them to the fragment's fields.
 * unbind clears those fields and detaches the fragment; findRequiredViewAsType fails if an ID is
 * missing or its view has a different type.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SelectSharedMemberFragment_ViewBinding implements Unbinder {
  private SelectSharedMemberFragment target;

  public SelectSharedMemberFragment_ViewBinding(SelectSharedMemberFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mRvMembers = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvMembers'", RecyclerView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    SelectSharedMemberFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvMembers = null;
    target.mTvNotice = null;
    target.mEmptyView = null;
  }
}
