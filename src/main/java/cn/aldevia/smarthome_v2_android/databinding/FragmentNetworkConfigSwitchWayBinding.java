/*
 * Binds the fragment_network_config_switch_way layout, exposing its next button, RecyclerView and
 * top toolbar as final fields. The inflate overloads build the tree from that layout, optionally
 * add it to a parent, and then delegate to bind. bind resolves each child by id under the root and
 * either returns a complete binding or throws NullPointerException naming the first id it could
 * not find. No state is shared between instances, and each one holds only the views of the root it
 * was bound from.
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

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentNetworkConfigSwitchWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton cibNetworkConfigSwitchWayNext;

  @NonNull
  public final RecyclerView rvNetworkConfigSwitchWay;

  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentNetworkConfigSwitchWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton cibNetworkConfigSwitchWayNext,
      @NonNull RecyclerView rvNetworkConfigSwitchWay, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.cibNetworkConfigSwitchWayNext = cibNetworkConfigSwitchWayNext;
    this.rvNetworkConfigSwitchWay = rvNetworkConfigSwitchWay;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkConfigSwitchWayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, so the result is a detached tree that
    // the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkConfigSwitchWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false guarantees the returned view is the layout root, which is
    // the view bind searches and stores.
    View root = inflater.inflate(R.layout.fragment_network_config_switch_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkConfigSwitchWayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cib_network_config_switch_way_next;
      // findViewById searches the root and its descendants. A view that exists with this id but
      // has another type fails with ClassCastException at this assignment, not with the
      // missing-view exception.
      CommonIconButton cibNetworkConfigSwitchWayNext = rootView.findViewById(id);
      if (cibNetworkConfigSwitchWayNext == null) {
        break missingId;
      }

      id = R.id.rv_network_config_switch_way;
      RecyclerView rvNetworkConfigSwitchWay = rootView.findViewById(id);
      if (rvNetworkConfigSwitchWay == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The instance is created only after all three lookups succeed, so a binding never holds a
      // null view reference.
      return new FragmentNetworkConfigSwitchWayBinding((ConstraintLayout) rootView,
          cibNetworkConfigSwitchWayNext, rvNetworkConfigSwitchWay, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
