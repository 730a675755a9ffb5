/*
 * Wraps the layout_ali_device_scene_panel layout: a ConstraintLayout root holding an ImageView and
 * a RecyclerView that are found by id. Either inflate overload builds the view tree, adds it to a
 * parent if asked, and hands the root to bind. bind looks up both children and either returns a
 * binding or throws an error that names the first view it could not find.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutAliDeviceScenePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScenePanelImg;

  @NonNull
  public final RecyclerView rvScenePanelState;

  private LayoutAliDeviceScenePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScenePanelImg, @NonNull RecyclerView rvScenePanelState) {
    this.rootView = rootView;
    this.ivScenePanelImg = ivScenePanelImg;
    this.rvScenePanelState = rvScenePanelState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAliDeviceScenePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAliDeviceScenePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. The view is added just below, and only on request, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_ali_device_scene_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAliDeviceScenePanelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in order, and the first null jumps past the return. For example, if
    // iv_scene_panel_img is absent, rv_scene_panel_state is never searched and the error names the
    // image's id.
    missingId: {
      id = R.id.iv_scene_panel_img;
      ImageView ivScenePanelImg = rootView.findViewById(id);
      if (ivScenePanelImg == null) {
        break missingId;
      }

      id = R.id.rv_scene_panel_state;
      RecyclerView rvScenePanelState = rootView.findViewById(id);
      if (rvScenePanelState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even after both lookups succeed.
      return new LayoutAliDeviceScenePanelBinding((ConstraintLayout) rootView, ivScenePanelImg,
          rvScenePanelState);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
