/*
 * Connects the fragment's four bound view fields to views in the inflated layout by id, through
 * Utils, which fails when a view is absent or of another type. unbind clears them once; a second
 * call throws because target is already null.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AliScenePanelConfigFragment_ViewBinding implements Unbinder {
  private AliScenePanelConfigFragment target;

  public AliScenePanelConfigFragment_ViewBinding(AliScenePanelConfigFragment target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolBar'", CustomerToolBar.class);
    target.etBtnName = Utils.findRequiredViewAsType(source, R.id.et_scene_panel_btn_name, "field 'etBtnName'", EditText.class);
    target.rvOptionalScenes = Utils.findRequiredViewAsType(source, R.id.rv_scene_panel_option_scenes, "field 'rvOptionalScenes'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  /**
   * Nulls every bound field so the fragment no longer refers to these views.
   */
  @Override
  public void unbind() {
    AliScenePanelConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etBtnName = null;
    target.rvOptionalScenes = null;
    target.emptyView = null;
  }
}
