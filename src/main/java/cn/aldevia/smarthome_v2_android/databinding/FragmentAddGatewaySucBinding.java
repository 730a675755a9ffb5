/*
 * Binds the fragment_add_gateway_suc layout, a ConstraintLayout root holding an icon button, an
 * ImageView, two TextViews and a toolbar, to typed final fields. inflate creates the tree and
 * calls bind, and bind resolves the five children by id in declaration order and throws when one
 * is absent.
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

public final class FragmentAddGatewaySucBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnAddDevice;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Named after its layout id textView8, which bind looks up as R.id.textView8.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvSkip;

  private FragmentAddGatewaySucBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnAddDevice, @NonNull ImageView ivIcon,
      @NonNull TextView textView8, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.ivIcon = ivIcon;
    this.textView8 = textView8;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGatewaySucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true this adds the new root to parent, so parent must not be null in that
   * case; the one-argument overload passes null and false.
   */
  @NonNull
  public static FragmentAddGatewaySucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_gateway_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGatewaySucBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both iv_icon and tv_skip are
      // missing, the break at iv_icon fires first and the message names iv_icon.
      id = R.id.btn_add_device;
      CommonIconButton btnAddDevice = rootView.findViewById(id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a ConstraintLayout, and it runs only after
      // all five lookups have succeeded.
      return new FragmentAddGatewaySucBinding((ConstraintLayout) rootView, btnAddDevice, ivIcon,
          textView8, toolbarSmartHome, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
