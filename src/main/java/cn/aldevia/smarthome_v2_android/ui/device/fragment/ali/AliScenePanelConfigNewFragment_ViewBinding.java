/*
 * Connects AliScenePanelConfigNewFragment's fields to the views in its layout and routes clicks on
 * the name field and the add button to onViewClicked. The constructor looks up every required
 * view. unbind nulls the fields and detaches both click listeners, and it may run only once per
 * binding.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AliScenePanelConfigNewFragment_ViewBinding implements Unbinder {
  private AliScenePanelConfigNewFragment target;

  /**
   * Holds the name field so unbind can detach its click listener; view2130 does the same for the
   * add button.
   */
  private View view2344;

  private View view2130;

  public AliScenePanelConfigNewFragment_ViewBinding(final AliScenePanelConfigNewFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolBar'", CustomerToolBar.class);
    // findRequiredView throws if the id is absent from source, with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.et_scene_panel_btn_name, "field 'etBtnName' and method 'onViewClicked'");
    target.etBtnName = Utils.castView(view, R.id.et_scene_panel_btn_name, "field 'etBtnName'", EditText.class);
    view2344 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, so a
    // double tap opens only one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvScenes = Utils.findRequiredViewAsType(source, R.id.rv_scene_panel_option_scenes, "field 'rvScenes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_scene_panel_add_scene, "field 'btnAddScene' and method 'onViewClicked'");
    target.btnAddScene = Utils.castView(view, R.id.btn_scene_panel_add_scene, "field 'btnAddScene'", CommonIconButton.class);
    view2130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    AliScenePanelConfigNewFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etBtnName = null;
    target.rvScenes = null;
    target.btnAddScene = null;
    target.emptyView = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    view2344.setOnClickListener(null);
    view2344 = null;
    view2130.setOnClickListener(null);
    view2130 = null;
  }
}
