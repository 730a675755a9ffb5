/*
 * Holds typed references to the views of the open-door QR code layout: a refresh button, the QR
 * code image, a toolbar and a usage tip text. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required view by ID and only then creates the binding
 * through the private constructor, so the public fields are never null. Callers read those fields
 * and show getRoot as the screen's content.
 */
package cn.aldevia.service.databinding;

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
import cn.aldevia.service.R;

public final class FragmentBusinessQrcodeOpenDoorBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the searched view to ConstraintLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnOpenDoorRefreshQrcode;

  @NonNull
  public final ImageView ivOpenDoorQrcode;

  @NonNull
  public final CustomerToolBar toolbar;

  @NonNull
  public final TextView tvOpenDoorUsageTip;

  private FragmentBusinessQrcodeOpenDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnOpenDoorRefreshQrcode, @NonNull ImageView ivOpenDoorQrcode,
      @NonNull CustomerToolBar toolbar, @NonNull TextView tvOpenDoorUsageTip) {
    this.rootView = rootView;
    this.btnOpenDoorRefreshQrcode = btnOpenDoorRefreshQrcode;
    this.ivOpenDoorQrcode = ivOpenDoorQrcode;
    this.toolbar = toolbar;
    this.tvOpenDoorUsageTip = tvOpenDoorUsageTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessQrcodeOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessQrcodeOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout params. The
    // attach is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_business_qrcode_open_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessQrcodeOpenDoorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the first view
    // not found, and later views are not checked.
    missingId: {
      id = R.id.btn_open_door_refresh_qrcode;
      CommonIconButton btnOpenDoorRefreshQrcode = rootView.findViewById(id);
      if (btnOpenDoorRefreshQrcode == null) {
        break missingId;
      }

      id = R.id.iv_open_door_qrcode;
      ImageView ivOpenDoorQrcode = rootView.findViewById(id);
      if (ivOpenDoorQrcode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomerToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_open_door_usage_tip;
      TextView tvOpenDoorUsageTip = rootView.findViewById(id);
      if (tvOpenDoorUsageTip == null) {
        break missingId;
      }

      return new FragmentBusinessQrcodeOpenDoorBinding((ConstraintLayout) rootView,
          btnOpenDoorRefreshQrcode, ivOpenDoorQrcode, toolbar, tvOpenDoorUsageTip);
    }
    // Example: if iv_open_door_qrcode is absent, id still holds that ID, and the message ends with
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
