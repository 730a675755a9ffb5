/*
 * Binds the select fragment's five view fields by id from the given root view and clears them
 * again on unbind. Every lookup is required, so a layout missing one of these ids fails while this
 * object is being built. unbind can run only once; a second call finds no target and throws
 * IllegalStateException.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class AbsInfraredControlSelectFragment_ViewBinding implements Unbinder {

  private AbsInfraredControlSelectFragment target;

  public AbsInfraredControlSelectFragment_ViewBinding(AbsInfraredControlSelectFragment target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'toolBar'", CustomerToolBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_infrared_control_select, "field 'etSearch'", EditText.class);
    target.indexCategory = Utils.findRequiredViewAsType(source, R.id.index_infrared_control_select, "field 'indexCategory'", IndexableLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_infrared_control_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    AbsInfraredControlSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.toolBar = null;
    target.etSearch = null;
    target.indexCategory = null;
    target.rvSearchResult = null;
    target.emptyView = null;
  }
}
