/*
 * Binds the no-gateway layout, a ConstraintLayout root with an add-device button, an icon, a text
 * view and a toolbar, to typed fields. Both inflate overloads feed bind. bind resolves four IDs in
 * order and builds the binding, or throws naming the first ID that returned null.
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

public final class FragmentWithoutGatewayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnAddDevice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * Reached only from bind, so every argument is already a found, correctly cast view.
   */
  private FragmentWithoutGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnAddDevice, @NonNull ImageView ivIcon,
      @NonNull TextView textView8, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.ivIcon = ivIcon;
    this.textView8 = textView8;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithoutGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithoutGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. A non-null parent supplies the
    // root's layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_without_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithoutGatewayBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the shared error path, and the block cannot fall through its end
    // because it ends in a return.
    missingId: {
      id = R.id.btn_add_device;
      CommonIconButton btnAddDevice = (CommonIconButton) rootView.findViewById(id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Required like the rest; a layout without it fails binding with "id/textView8" in the
      // message.
      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, after all
      // lookups have succeeded.
      return new FragmentWithoutGatewayBinding((ConstraintLayout) rootView, btnAddDevice, ivIcon,
          textView8, toolbarSmartHome);
    }
    // getResourceName yields the "package:type/entry" form, so the message shows the ID by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
