/*
 * Holds typed references to the views of the elevator floor QR code layout: a refresh button, the
 * QR code image, a share text and a validity time tip. inflate creates the layout and hands its
 * root to bind. bind resolves the four views by ID in order and builds the binding only after all
 * of them are found. Callers read the public fields, for example to set the QR code image, and use
 * getRoot as the screen content.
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
import cn.aldevia.service.R;

public final class FragmentBussniessElevatorFloorQrcodeBinding implements ViewBinding {

  /**
   * The root of the inflated tree, exposed only through getRoot. bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnElevatorRefreshQrcode;

  @NonNull
  public final ImageView ivElevatorQrcode;

  @NonNull
  public final TextView tvElevatorShareQrcode;

  @NonNull
  public final TextView tvElevatorValidTimeTip;

  private FragmentBussniessElevatorFloorQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnElevatorRefreshQrcode, @NonNull ImageView ivElevatorQrcode,
      @NonNull TextView tvElevatorShareQrcode, @NonNull TextView tvElevatorValidTimeTip) {
    this.rootView = rootView;
    this.btnElevatorRefreshQrcode = btnElevatorRefreshQrcode;
    this.ivElevatorQrcode = ivElevatorQrcode;
    this.tvElevatorShareQrcode = tvElevatorShareQrcode;
    this.tvElevatorValidTimeTip = tvElevatorValidTimeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBussniessElevatorFloorQrcodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBussniessElevatorFloorQrcodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so parent only supplies layout params. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bussniess_elevator_floor_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBussniessElevatorFloorQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so on a break it names the first view not found.
    // findViewById searches the root and all its descendants.
    missingId: {
      id = R.id.btn_elevator_refresh_qrcode;
      CommonIconButton btnElevatorRefreshQrcode = rootView.findViewById(id);
      if (btnElevatorRefreshQrcode == null) {
        break missingId;
      }

      id = R.id.iv_elevator_qrcode;
      ImageView ivElevatorQrcode = rootView.findViewById(id);
      if (ivElevatorQrcode == null) {
        break missingId;
      }

      id = R.id.tv_elevator_share_qrcode;
      TextView tvElevatorShareQrcode = rootView.findViewById(id);
      if (tvElevatorShareQrcode == null) {
        break missingId;
      }

      id = R.id.tv_elevator_valid_time_tip;
      TextView tvElevatorValidTimeTip = rootView.findViewById(id);
      if (tvElevatorValidTimeTip == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded. It fails with a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentBussniessElevatorFloorQrcodeBinding((ConstraintLayout) rootView,
          btnElevatorRefreshQrcode, ivElevatorQrcode, tvElevatorShareQrcode, tvElevatorValidTimeTip);
    }
    // Example: if tv_elevator_share_qrcode is missing, the first two lookups pass, id stays at
    // that ID, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
