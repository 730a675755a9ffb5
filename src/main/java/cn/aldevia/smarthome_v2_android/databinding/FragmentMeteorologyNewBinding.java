/*
 * Turns the fragment_meteorology_new layout into an object holding typed references to its root, a
 * RecyclerView and a CustomerToolBar. The inflate overloads build the view tree and pass its root
 * to bind, which finds each child by id and stores it in a new instance. Code that already has the
 * inflated root calls bind directly, so every path fails in the same way if a required view is
 * absent.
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

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentMeteorologyNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentMeteorologyNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSetting, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.rvSetting = rvSetting;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeteorologyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the
    // returned root carries none until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeteorologyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because LayoutInflater returns the parent, not the new view,
    // when asked to attach. Adding the view by hand below keeps the layout's own root as the value
    // that reaches bind.
    View root = inflater.inflate(R.layout.fragment_meteorology_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeteorologyNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_setting;
      RecyclerView rvSetting = rootView.findViewById(id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than returning a binding.
      return new FragmentMeteorologyNewBinding((ConstraintLayout) rootView, rvSetting,
          toolbarSmartHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
