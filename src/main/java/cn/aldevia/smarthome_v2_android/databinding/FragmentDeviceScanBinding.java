/*
 * Binds the views of the device scan fragment layout to typed final fields, so callers reach them
 * without repeated lookups. Callers inflate the layout through either inflate overload, which ends
 * in bind, or hand an existing root to bind directly. bind checks every id in a fixed order and
 * constructs the instance only after all of them resolve. On the first absent view it jumps to a
 * single throw that names that id. Instances are immutable holders with no other state.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDeviceScanBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnAddDevice;

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvAddDeviceInputSn;

  private FragmentDeviceScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnAddDevice, @NonNull ImageView ivScanning,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView4, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvAddDeviceInputSn) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.ivScanning = ivScanning;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerView = recyclerView;
    this.textView4 = textView4;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvAddDeviceInputSn = tvAddDeviceInputSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no layout params are derived for the root until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value passed to bind is the layout root even when a
    // parent is supplied; the parent here only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_device_scan, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each block exit through break skips the constructor, so a partially found set of views is
    // never returned.
    missingId: {
      id = R.id.btn_add_device;
      // Each cast assumes the layout declares this class or a subclass at that id. A different
      // type raises ClassCastException instead of the missing-view exception.
      CommonIconButton btnAddDevice = (CommonIconButton) rootView.findViewById(id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_scanning;
      ImageView ivScanning = (ImageView) rootView.findViewById(id);
      if (ivScanning == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A missing textView4 is reported the same way as the others, under its resource name
      // textView4.
      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_add_device_input_sn;
      TextView tvAddDeviceInputSn = (TextView) rootView.findViewById(id);
      if (tvAddDeviceInputSn == null) {
        break missingId;
      }

      return new FragmentDeviceScanBinding((ConstraintLayout) rootView, btnAddDevice, ivScanning,
          layoutEmptyView, recyclerView, textView4, toolbarSmartHome, tvAddDeviceInputSn);
    }
    // id holds the last lookup attempted, which is the one that failed, since each assignment
    // precedes its findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
