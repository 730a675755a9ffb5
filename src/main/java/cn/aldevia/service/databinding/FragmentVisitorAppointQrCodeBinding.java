/*
 * Gives typed access to the views of the fragment_visitor_appoint_qr_code layout: a
 * CommonIconButton, an ImageView, a CustomerToolBar and five TextViews under a ConstraintLayout
 * root. Callers get an instance from an inflate overload, which inflates the layout and hands the
 * root to bind, or they call bind directly on a view inflated elsewhere. bind resolves all eight
 * children in a fixed order and either returns a fully populated binding or throws, so code
 * holding a binding can use every field without null checks.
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

public final class FragmentVisitorAppointQrCodeBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnShareCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHouseAddress;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Private so that the only way in is bind, which has already rejected null views.
   */
  private FragmentVisitorAppointQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnShareCode, @NonNull ImageView ivQrCode,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvEndTime,
      @NonNull TextView tvHouseAddress, @NonNull TextView tvStar, @NonNull TextView tvStartTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnShareCode = btnShareCode;
    this.ivQrCode = ivQrCode;
    this.topToolbar = topToolbar;
    this.tvEndTime = tvEndTime;
    this.tvHouseAddress = tvHouseAddress;
    this.tvStar = tvStar;
    this.tvStartTime = tvStartTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorAppointQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorAppointQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with false lets the root take layout params from parent without joining
    // it. Joining happens only in the branch below, which needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_visitor_appoint_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorAppointQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups run in the order below and stop at the first null, so only one missing ID
    // is ever reported. If tv_star and tv_tips were both absent, the five earlier lookups would
    // succeed, id would hold R.id.tv_star, and tv_tips would go unreported until tv_star is
    // present.
    missingId: {
      id = R.id.btn_share_code;
      CommonIconButton btnShareCode = rootView.findViewById(id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      // The result type comes from the assignment, so a view with this ID that is not a
      // CustomerToolBar throws ClassCastException instead of breaking out.
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_house_address;
      TextView tvHouseAddress = rootView.findViewById(id);
      if (tvHouseAddress == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentVisitorAppointQrCodeBinding((ConstraintLayout) rootView, btnShareCode,
          ivQrCode, topToolbar, tvEndTime, tvHouseAddress, tvStar, tvStartTime, tvTips);
    }
    // Reached only by a break, when id holds the ID of the first missing view; getResourceName
    // gives its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
