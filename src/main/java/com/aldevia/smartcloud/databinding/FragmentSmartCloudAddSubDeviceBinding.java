/*
 * Gives typed access to the sub-device screen's views under a ConstraintLayout root: a next button
 * with its container, a progress bar, a RecyclerView and two text views. inflate produces the tree
 * and hands it to bind, which resolves six ids in a fixed order. It constructs the object only
 * when every id is found, and otherwise throws with the name of the id that failed.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudAddSubDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudNext;

  @NonNull
  public final ConstraintLayout clNextLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSubDevice;

  @NonNull
  public final TextView tvNoAddCount;

  @NonNull
  public final TextView tvScanning;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private FragmentSmartCloudAddSubDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSmartCloudNext, @NonNull ConstraintLayout clNextLayout,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvSubDevice,
      @NonNull TextView tvNoAddCount, @NonNull TextView tvScanning) {
    this.rootView = rootView;
    this.btnSmartCloudNext = btnSmartCloudNext;
    this.clNextLayout = clNextLayout;
    this.progress = progress;
    this.rvSubDevice = rvSubDevice;
    this.tvNoAddCount = tvNoAddCount;
    this.tvScanning = tvScanning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudAddSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller is
    // responsible for placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudAddSubDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own, so root is always the layout's top view. When
    // attachToParent is true the view is added explicitly, and a null parent then causes
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_add_sub_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudAddSubDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // A break from any check skips the return below, leaving id set to the lookup that came back
    // null.
    missingId: {
      id = R.id.btn_smart_cloud_next;
      AppCompatTextView btnSmartCloudNext = rootView.findViewById(id);
      if (btnSmartCloudNext == null) {
        break missingId;
      }

      id = R.id.cl_next_layout;
      ConstraintLayout clNextLayout = rootView.findViewById(id);
      if (clNextLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_sub_device;
      RecyclerView rvSubDevice = rootView.findViewById(id);
      if (rvSubDevice == null) {
        break missingId;
      }

      id = R.id.tv_no_add_count;
      TextView tvNoAddCount = rootView.findViewById(id);
      if (tvNoAddCount == null) {
        break missingId;
      }

      id = R.id.tv_scanning;
      TextView tvScanning = rootView.findViewById(id);
      if (tvScanning == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSmartCloudAddSubDeviceBinding((ConstraintLayout) rootView,
          btnSmartCloudNext, clNextLayout, progress, rvSubDevice, tvNoAddCount, tvScanning);
    }
    // If progress and tv_scanning are both missing, progress is reported, since it is looked up
    // third and tv_scanning sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
