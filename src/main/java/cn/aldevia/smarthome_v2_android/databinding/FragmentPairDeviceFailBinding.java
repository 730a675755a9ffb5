/*
 * Binds the fragment_pair_device_fail layout, exposing a retry button, an icon, a toolbar and
 * three text views. inflate builds the tree from that layout, adds it to a parent on request, and
 * hands it to bind. bind finds each required child by id beneath the root, returns a filled
 * instance, or throws naming the first id it could not find. Callers can skip inflate and call
 * bind on a root they already hold.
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

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentPairDeviceFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnRetry;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvAddDeviceInputSn;

  @NonNull
  public final TextView tvAddFailed;

  @NonNull
  public final TextView tvText;

  private FragmentPairDeviceFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnRetry, @NonNull ImageView ivIcon,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvAddDeviceInputSn,
      @NonNull TextView tvAddFailed, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivIcon = ivIcon;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvAddDeviceInputSn = tvAddDeviceInputSn;
    this.tvAddFailed = tvAddFailed;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairDeviceFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment the caller gets a standalone tree and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairDeviceFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, informs layout params only. Attaching is left to addView so that the
    // layout's own root is the value bound below.
    View root = inflater.inflate(R.layout.fragment_pair_device_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairDeviceFailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup sets id before searching, so the failure path knows which view was absent. The
      // search covers the root and all its descendants.
      id = R.id.btn_retry;
      CommonIconButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // A view found with this id but of a type other than TextView fails with ClassCastException
      // at the assignment, not with the missing-view message.
      id = R.id.tv_add_device_input_sn;
      TextView tvAddDeviceInputSn = rootView.findViewById(id);
      if (tvAddDeviceInputSn == null) {
        break missingId;
      }

      id = R.id.tv_add_failed;
      TextView tvAddFailed = rootView.findViewById(id);
      if (tvAddFailed == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The six children are passed
      // in the same order as the fields are declared.
      return new FragmentPairDeviceFailBinding((ConstraintLayout) rootView, btnRetry, ivIcon,
          toolbarSmartHome, tvAddDeviceInputSn, tvAddFailed, tvText);
    }
    // Runs only when a break left the block, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
