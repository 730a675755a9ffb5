/*
 * Inflates R.layout.fragment_scene_panel_config and binds six of its views, an EditText, a
 * CommonEmptyView, a RecyclerView, a CustomerToolBar and two TextViews, to final fields. inflate
 * produces the tree and hands it to bind, and bind can also take a root inflated elsewhere. Either
 * way it returns a complete binding or throws, naming the first id it could not find.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentScenePanelConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which declares the narrower ConstraintLayout type in
   * place of the View that ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private FragmentScenePanelConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etScenePanelBtnName, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvScenePanelOptionScenes, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvScenePanelBtnName, @NonNull TextView tvScenePanelBtnScene) {
    this.rootView = rootView;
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
   * Same as calling the three-argument form with a null parent and false, so the returned root is
   * detached and has no parent-derived layout params.
   */
  @NonNull
  public static FragmentScenePanelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenePanelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scene_panel_config, parent, false);
    // Attaching is done by hand rather than through the inflater so that root, not parent, flows
    // into bind; parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenePanelConfigBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_scene_panel_btn_name;
      // findViewById searches rootView and its descendants and casts to the declared type. A view
      // with this id but a different class therefore fails with ClassCastException instead of
      // reaching the null check.
      EditText etScenePanelBtnName = rootView.findViewById(id);
      if (etScenePanelBtnName == null) {
        break missingId;
      }

      // The same id is looked up by other bindings too; the search is scoped to rootView, so only
      // the copy in this tree is bound.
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

      // Reached only when all six lookups succeeded; the root must still be a ConstraintLayout for
      // the cast to pass.
      return new FragmentScenePanelConfigBinding((ConstraintLayout) rootView, etScenePanelBtnName,
          layoutEmptyView, rvScenePanelOptionScenes, toolbarSmartHome, tvScenePanelBtnName,
          tvScenePanelBtnScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
