/*
 * Binds the enum fragment's toolbar, explanation text and list from the inflated layout into its
 * fields. It also routes clicks on both toolbar items to the fragment's onViewClicked through
 * debouncing listeners. The constructor wires everything, and unbind clears the fields and
 * detaches the listeners once.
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

public class DataTypeEnumFragment_ViewBinding implements Unbinder {
  private DataTypeEnumFragment target;

  private View view1f80;

  private View view1f85;

  public DataTypeEnumFragment_ViewBinding(final DataTypeEnumFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_data_type_content, "field 'mRvContent'", RecyclerView.class);
    // The toolbar items only deliver clicks; their references are kept solely so unbind can remove
    // the listeners.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view1f80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view1f85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataTypeEnumFragment target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than act twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvExplain = null;
    target.mRvContent = null;

    view1f80.setOnClickListener(null);
    view1f80 = null;
    view1f85.setOnClickListener(null);
    view1f85 = null;
  }
}
