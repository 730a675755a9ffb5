/*
 * Gives typed access to the adding-device layout under a ConstraintLayout root: the btnGotoSetting
 * button, an included next-layout exposed through its own binding class, an empty-state container,
 * an error container, an EmptyRecyclerView and a text view. inflate hands the inflated tree to
 * bind, which checks six ids in order and throws naming the first absent one. clNextLayout is a
 * nested binding built from the view found at cl_next_layout, not a plain view field.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.lib.android.component.widget.EmptyRecyclerView;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudAddingDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnGotoSetting;

  /**
   * A nested binding created from the view found at cl_next_layout, rather than that view itself.
   */
  @NonNull
  public final ViewSmartCloudDeviceConfigNextLayoutBinding clNextLayout;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final LinearLayoutCompat llcConnectSoftApError;

  @NonNull
  public final EmptyRecyclerView rvScanDevice;

  @NonNull
  public final TextView tvSoftApName;

  private FragmentSmartCloudAddingDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnGotoSetting,
      @NonNull ViewSmartCloudDeviceConfigNextLayoutBinding clNextLayout,
      @NonNull LinearLayoutCompat emptyView, @NonNull LinearLayoutCompat llcConnectSoftApError,
      @NonNull EmptyRecyclerView rvScanDevice, @NonNull TextView tvSoftApName) {
    this.rootView = rootView;
    this.btnGotoSetting = btnGotoSetting;
    this.clNextLayout = clNextLayout;
    this.emptyView = emptyView;
    this.llcConnectSoftApError = llcConnectSoftApError;
    this.rvScanDevice = rvScanDevice;
    this.tvSoftApName = tvSoftApName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudAddingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudAddingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root instead of the parent. A null
    // parent combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_adding_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudAddingDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // A break leaves id on the lookup that failed and skips the return at the end of the block.
    missingId: {
      id = R.id.btn_goto_setting;
      AppCompatTextView btnGotoSetting = rootView.findViewById(id);
      if (btnGotoSetting == null) {
        break missingId;
      }

      id = R.id.cl_next_layout;
      // Found as a plain View because it is handed to the nested binding's bind rather than stored
      // directly.
      View clNextLayout = rootView.findViewById(id);
      if (clNextLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws, empty_view and the later
      // ids are never checked.
      ViewSmartCloudDeviceConfigNextLayoutBinding binding_clNextLayout = ViewSmartCloudDeviceConfigNextLayoutBinding.bind(clNextLayout);

      id = R.id.empty_view;
      LinearLayoutCompat emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llc_connect_soft_ap_error;
      LinearLayoutCompat llcConnectSoftApError = rootView.findViewById(id);
      if (llcConnectSoftApError == null) {
        break missingId;
      }

      id = R.id.rv_scan_device;
      EmptyRecyclerView rvScanDevice = rootView.findViewById(id);
      if (rvScanDevice == null) {
        break missingId;
      }

      id = R.id.tv_soft_ap_name;
      TextView tvSoftApName = rootView.findViewById(id);
      if (tvSoftApName == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root element is not a ConstraintLayout.
      return new FragmentSmartCloudAddingDeviceBinding((ConstraintLayout) rootView, btnGotoSetting,
          binding_clNextLayout, emptyView, llcConnectSoftApError, rvScanDevice, tvSoftApName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
