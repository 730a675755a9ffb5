/*
 * Binds the layout_ali_device_scene_panel_bottom layout: a ConstraintLayout root with one
 * RecyclerView reached by id. inflate builds the view tree and passes its root to bind, which
 * finds the RecyclerView or throws an error naming its id. Callers then reach the list through
 * rvScenePanelState and the whole tree through getRoot.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutAliDeviceScenePanelBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvScenePanelState;

  private LayoutAliDeviceScenePanelBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvScenePanelState) {
    this.rootView = rootView;
    this.rvScenePanelState = rvScenePanelState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAliDeviceScenePanelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAliDeviceScenePanelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here. A true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_ali_device_scene_panel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAliDeviceScenePanelBottomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so apart from a root that is not a ConstraintLayout, a missing
      // list is the only way bind can fail.
      id = R.id.rv_scene_panel_state;
      RecyclerView rvScenePanelState = rootView.findViewById(id);
      if (rvScenePanelState == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a missing list is reported before a wrong
      // root type is.
      return new LayoutAliDeviceScenePanelBottomBinding((ConstraintLayout) rootView,
          rvScenePanelState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
