/*
 * Binds the fragment_gateway_offline layout, whose only required child is the toolbar, together
 * with its ConstraintLayout root. inflate builds the tree and hands it to bind, which either finds
 * the toolbar or throws a NullPointerException naming its ID.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentGatewayOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentGatewayOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. Attaching happens
    // in the next step, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_gateway_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewayOfflineBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so if the block is left early, id can only be
    // R.id.toolbar_smart_home.
    missingId: {
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentGatewayOfflineBinding((ConstraintLayout) rootView, toolbarSmartHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
