/*
 * Binds the views of the device info fragment layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated root straight to bind. bind finds each child by id in a fixed order. It builds
 * an instance through the private constructor only when every view is present; otherwise it
 * throws, naming the first id it could not find. An instance holds no state beyond these
 * references.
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

public final class FragmentDeviceInfoBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout. A layout whose top element is another type
   * fails with ClassCastException when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnNext;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTip;

  private FragmentDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnNext, @NonNull ImageView ivIcon,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvText,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivIcon = ivIcon;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvText = tvText;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes are not turned into layout params, so
    // they take effect only once some parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching here would make inflate return the
    // parent instead of the layout root, and bind must receive the root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_next;
      CommonIconButton btnNext = (CommonIconButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentDeviceInfoBinding((ConstraintLayout) rootView, btnNext, ivIcon,
          toolbarSmartHome, tvText, tvTip);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a name such as package:id/tv_tip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
