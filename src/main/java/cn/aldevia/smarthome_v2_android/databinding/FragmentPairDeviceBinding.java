/*
 * Gives typed access to the fragment_pair_device layout: a retry button, three image views, a
 * toolbar and three text views under a ConstraintLayout root. The inflate overloads build the tree
 * and forward its root to bind, which is also the entry point for a root inflated elsewhere. bind
 * checks the eight children in a fixed sequence and creates the binding only when every one is
 * present. Instances are immutable after construction, and getRoot returns the view that bind
 * received.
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

public final class FragmentPairDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnRetry;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPairing;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvAddFailed;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvText;

  private FragmentPairDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnRetry, @NonNull ImageView ivDeviceIcon,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPairing,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvAddFailed,
      @NonNull TextView tvCountDown, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivIcon = ivIcon;
    this.ivPairing = ivPairing;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvAddFailed = tvAddFailed;
    this.tvCountDown = tvCountDown;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent; the tree is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned value is always the layout root. With attach
    // set to true it would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_pair_device, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairDeviceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups proceed in declaration order and the first null ends the block. If btn_retry and
    // iv_device_icon resolve but iv_icon does not, id holds R.id.iv_icon, the exception names it,
    // and the remaining five ids are not searched.
    missingId: {
      id = R.id.btn_retry;
      CommonIconButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pairing;
      ImageView ivPairing = rootView.findViewById(id);
      if (ivPairing == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_add_failed;
      TextView tvAddFailed = rootView.findViewById(id);
      if (tvAddFailed == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so all eight views are non-null when the instance
      // is built.
      return new FragmentPairDeviceBinding((ConstraintLayout) rootView, btnRetry, ivDeviceIcon,
          ivIcon, ivPairing, toolbarSmartHome, tvAddFailed, tvCountDown, tvText);
    }
    // The resource name is resolved from id only after a break, so the successful path never pays
    // for a resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
