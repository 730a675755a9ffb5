/*
 * Holds the air conditioner control panel's close icon, RecyclerView and title text as typed
 * fields, with the root itself as flControlPanel. Callers inflate through the overloads or bind an
 * existing root; bind checks iv_close, rv_control and tv_control in order and builds the holder
 * only if all three resolve.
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

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutDeviceAirConditionControlPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flControlPanel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvControl;

  @NonNull
  public final TextView tvControl;

  private LayoutDeviceAirConditionControlPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flControlPanel, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvControl, @NonNull TextView tvControl) {
    this.rootView = rootView;
    this.flControlPanel = flControlPanel;
    this.ivClose = ivClose;
    this.rvControl = rvControl;
    this.tvControl = tvControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceAirConditionControlPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceAirConditionControlPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; it returns the layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.layout_device_air_condition_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceAirConditionControlPanelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup; flControlPanel, rootView and getRoot all refer to this
      // one view.
      ConstraintLayout flControlPanel = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_control;
      RecyclerView rvControl = rootView.findViewById(id);
      if (rvControl == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView tvControl = rootView.findViewById(id);
      if (tvControl == null) {
        break missingId;
      }

      return new LayoutDeviceAirConditionControlPanelBinding((ConstraintLayout) rootView,
          flControlPanel, ivClose, rvControl, tvControl);
    }
    // id is the id of the first absent view, e.g. R.id.rv_control when iv_close exists but
    // rv_control does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
