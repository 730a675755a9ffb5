/*
 * Binds the house-transfer layout to typed fields: a ConstraintLayout root with a code image, a
 * toolbar, count-down, receiver and scan-code texts, and an included failure layout. inflate leads
 * to bind, which resolves six IDs in order. It wraps the included view in its own
 * LayoutCreateFailedBinding and throws, naming the first ID not found.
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
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentTransferHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCode;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through that object's fields.
   */
  @NonNull
  public final LayoutCreateFailedBinding layoutCreateFailed;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvScanCode;

  private FragmentTransferHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCode, @NonNull LayoutCreateFailedBinding layoutCreateFailed,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvCountDown,
      @NonNull TextView tvReceiver, @NonNull TextView tvScanCode) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.layoutCreateFailed = layoutCreateFailed;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvCountDown = tvCountDown;
    this.tvReceiver = tvReceiver;
    this.tvScanCode = tvScanCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root itself; a given parent only supplies
    // layout params, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferHouseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the ID that failed and then breaks to the error path
    // below the block.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = (ImageView) rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.layout_create_failed;
      View layoutCreateFailed = rootView.findViewById(id);
      if (layoutCreateFailed == null) {
        break missingId;
      }
      // Only the include's root is null-checked here. Any exception thrown by
      // LayoutCreateFailedBinding.bind propagates from this line before the remaining IDs are
      // looked up.
      LayoutCreateFailedBinding binding_layoutCreateFailed = LayoutCreateFailedBinding.bind(layoutCreateFailed);

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = (TextView) rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = (TextView) rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_scan_code;
      TextView tvScanCode = (TextView) rootView.findViewById(id);
      if (tvScanCode == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentTransferHouseBinding((ConstraintLayout) rootView, ivCode,
          binding_layoutCreateFailed, toolbarSmartHome, tvCountDown, tvReceiver, tvScanCode);
    }
    // Example: a missing tv_receiver leaves id at R.id.tv_receiver, so the message ends in
    // "id/tv_receiver".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
