/*
 * Binds the fragment_add_device_by_sn layout: a ConstraintLayout root with a CommonIconButton, an
 * EditText for entry, a CustomerToolBar and a tip TextView. Either inflate overload inflates the
 * layout and delegates to bind, which finds the four children by id and builds an instance only
 * when all four are present.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentAddDeviceBySnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnAddDeviceAddGateway;

  @NonNull
  public final EditText etAddDeviceSn;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvAddDeviceSnTip;

  private FragmentAddDeviceBySnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnAddDeviceAddGateway, @NonNull EditText etAddDeviceSn,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvAddDeviceSnTip) {
    this.rootView = rootView;
    this.btnAddDeviceAddGateway = btnAddDeviceAddGateway;
    this.etAddDeviceSn = etAddDeviceSn;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvAddDeviceSnTip = tvAddDeviceSnTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceBySnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Overload used when a parent is known; the one-argument form calls it with a null parent and
   * false, which gives a detached tree with no parent-derived layout params.
   */
  @NonNull
  public static FragmentAddDeviceBySnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_device_by_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceBySnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failing findViewById breaks out of the labelled block with id set to that view's
      // id; for instance, a layout lacking et_add_device_sn exits with id equal to
      // R.id.et_add_device_sn.
      id = R.id.btn_add_device_add_gateway;
      CommonIconButton btnAddDeviceAddGateway = rootView.findViewById(id);
      if (btnAddDeviceAddGateway == null) {
        break missingId;
      }

      id = R.id.et_add_device_sn;
      EditText etAddDeviceSn = rootView.findViewById(id);
      if (etAddDeviceSn == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so these views need not be direct
      // children of the root.
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_add_device_sn_tip;
      TextView tvAddDeviceSnTip = rootView.findViewById(id);
      if (tvAddDeviceSnTip == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new FragmentAddDeviceBySnBinding((ConstraintLayout) rootView, btnAddDeviceAddGateway,
          etAddDeviceSn, toolbarSmartHome, tvAddDeviceSnTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
