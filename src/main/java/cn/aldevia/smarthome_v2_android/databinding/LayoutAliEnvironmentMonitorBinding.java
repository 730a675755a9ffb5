/*
 * Binds the layout_ali_environment_monitor layout, exposing a ConstraintLayout state area, three
 * ImageViews and two RecyclerViews beneath a ConstraintLayout root. inflate creates the tree from
 * the layout resource, optionally adds it to a parent, and then lets bind resolve every child by
 * id in a fixed order. A binding is built only when all six lookups succeed; otherwise the first
 * missing view is reported by resource name through a NullPointerException. All fields are final,
 * so a binding always refers to the one tree it was built from.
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

public final class LayoutAliEnvironmentMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceState;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceOff;

  @NonNull
  public final ImageView ivDeviceOn;

  @NonNull
  public final RecyclerView rvDeviceController;

  @NonNull
  public final RecyclerView rvDeviceState;

  private LayoutAliEnvironmentMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceState, @NonNull ImageView ivDeviceIcon,
      @NonNull ImageView ivDeviceOff, @NonNull ImageView ivDeviceOn,
      @NonNull RecyclerView rvDeviceController, @NonNull RecyclerView rvDeviceState) {
    this.rootView = rootView;
    this.clDeviceState = clDeviceState;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceOff = ivDeviceOff;
    this.ivDeviceOn = ivDeviceOn;
    this.rvDeviceController = rvDeviceController;
    this.rvDeviceState = rvDeviceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAliEnvironmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAliEnvironmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the layout params. Attaching is done by
    // hand below, and a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_ali_environment_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAliEnvironmentMonitorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight to the error path with id still set
    // to the view that was not found. For example, if iv_device_off is missing, cl_device_state,
    // iv_device_icon and iv_device_on have already been found, while iv_device_on's successors
    // rv_device_controller and rv_device_state are skipped.
    missingId: {
      id = R.id.cl_device_state;
      ConstraintLayout clDeviceState = rootView.findViewById(id);
      if (clDeviceState == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_off;
      ImageView ivDeviceOff = rootView.findViewById(id);
      if (ivDeviceOff == null) {
        break missingId;
      }

      id = R.id.iv_device_on;
      ImageView ivDeviceOn = rootView.findViewById(id);
      if (ivDeviceOn == null) {
        break missingId;
      }

      id = R.id.rv_device_controller;
      RecyclerView rvDeviceController = rootView.findViewById(id);
      if (rvDeviceController == null) {
        break missingId;
      }

      id = R.id.rv_device_state;
      RecyclerView rvDeviceState = rootView.findViewById(id);
      if (rvDeviceState == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all six children are found.
      return new LayoutAliEnvironmentMonitorBinding((ConstraintLayout) rootView, clDeviceState,
          ivDeviceIcon, ivDeviceOff, ivDeviceOn, rvDeviceController, rvDeviceState);
    }
    // Reached only through a break. getResourceName gives the full name of the id that failed, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
