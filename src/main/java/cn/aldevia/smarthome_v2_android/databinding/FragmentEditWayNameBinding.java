/*
 * Binds the way-name editing layout, exposing its RecyclerView and its toolbar as typed fields.
 * Inflating goes through bind, which looks up both views by id and throws with the resource name
 * of the first one missing.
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

public final class FragmentEditWayNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWayName;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentEditWayNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWayName, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.rvWayName = rvWayName;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditWayNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the new root rather than the parent,
    // while the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_way_name, parent, false);
    // addView is called directly on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditWayNameBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If rv_way_name is missing, the block is left at once and id still names it; the toolbar is
    // looked up only after the list was found.
    missingId: {
      id = R.id.rv_way_name;
      RecyclerView rvWayName = rootView.findViewById(id);
      if (rvWayName == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentEditWayNameBinding((ConstraintLayout) rootView, rvWayName,
          toolbarSmartHome);
    }
    // Turns the remembered id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
