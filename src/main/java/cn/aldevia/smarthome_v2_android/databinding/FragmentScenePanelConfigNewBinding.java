/*
 * Inflates R.layout.fragment_scene_panel_config_new and holds eight of its views as final fields.
 * These are the six ids that FragmentScenePanelConfigBinding also looks up, plus a Barrier and a
 * CommonIconButton. Every path to an instance runs through bind, which looks the views up in a
 * fixed order and either returns a binding with all of them set or throws before construction.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentScenePanelConfigNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that takes part in layout rather than showing content.
   * Bind still requires it like any other view, so a layout without this id makes bind throw.
   */
  @NonNull
  public final Barrier barrierScenePanelContent;

  @NonNull
  public final CommonIconButton btnScenePanelAddScene;

  @NonNull
  public final EditText etScenePanelBtnName;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvScenePanelOptionScenes;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvScenePanelBtnName;

  @NonNull
  public final TextView tvScenePanelBtnScene;

  /**
   * Private; bind is its only caller and passes the views in declaration order, so each argument
   * lines up with the field of the same name.
   */
  private FragmentScenePanelConfigNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierScenePanelContent, @NonNull CommonIconButton btnScenePanelAddScene,
      @NonNull EditText etScenePanelBtnName, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvScenePanelOptionScenes, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvScenePanelBtnName, @NonNull TextView tvScenePanelBtnScene) {
    this.rootView = rootView;
    this.barrierScenePanelContent = barrierScenePanelContent;
    this.btnScenePanelAddScene = btnScenePanelAddScene;
    this.etScenePanelBtnName = etScenePanelBtnName;
    this.layoutEmptyView = layoutEmptyView;
    this.rvScenePanelOptionScenes = rvScenePanelOptionScenes;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvScenePanelBtnName = tvScenePanelBtnName;
    this.tvScenePanelBtnScene = tvScenePanelBtnScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that attach the root themselves; without a parent, no layout params are generated
   * for the root.
   */
  @NonNull
  public static FragmentScenePanelConfigNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenePanelConfigNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater create layout params suited
    // to parent. Attaching through the inflater instead would return parent, not the root that
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_scene_panel_config_new, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenePanelConfigNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run top to bottom, so a layout missing both the barrier and
      // tv_scene_panel_btn_scene reports the barrier's id.
      id = R.id.barrier_scene_panel_content;
      Barrier barrierScenePanelContent = rootView.findViewById(id);
      if (barrierScenePanelContent == null) {
        break missingId;
      }

      id = R.id.btn_scene_panel_add_scene;
      CommonIconButton btnScenePanelAddScene = rootView.findViewById(id);
      if (btnScenePanelAddScene == null) {
        break missingId;
      }

      id = R.id.et_scene_panel_btn_name;
      EditText etScenePanelBtnName = rootView.findViewById(id);
      if (etScenePanelBtnName == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_scene_panel_option_scenes;
      RecyclerView rvScenePanelOptionScenes = rootView.findViewById(id);
      if (rvScenePanelOptionScenes == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_scene_panel_btn_name;
      TextView tvScenePanelBtnName = rootView.findViewById(id);
      if (tvScenePanelBtnName == null) {
        break missingId;
      }

      id = R.id.tv_scene_panel_btn_scene;
      TextView tvScenePanelBtnScene = rootView.findViewById(id);
      if (tvScenePanelBtnScene == null) {
        break missingId;
      }

      // All eight views were found, but the root must still be a ConstraintLayout or the cast
      // throws.
      return new FragmentScenePanelConfigNewBinding((ConstraintLayout) rootView,
          barrierScenePanelContent, btnScenePanelAddScene, etScenePanelBtnName, layoutEmptyView,
          rvScenePanelOptionScenes, toolbarSmartHome, tvScenePanelBtnName, tvScenePanelBtnScene);
    }
    // id holds the failed lookup, since every break directly follows its assignment.
    // getResourceName converts it to the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
