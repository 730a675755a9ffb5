/*
 * Turns the fragment_rename_device layout into typed references to its name input, a text view and
 * a toolbar under a ConstraintLayout root. inflate creates the tree and passes the root to bind,
 * which looks up the three children by id. It returns them in a new instance or throws
 * NullPointerException naming the first id that is absent. The fields are final and set only
 * through bind.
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

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentRenameDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final TextView text1;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentRenameDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDeviceName, @NonNull TextView text1,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.etDeviceName = etDeviceName;
    this.text1 = text1;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container layout params are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always leaves the view detached so that the returned value is the layout root. The
    // manual addView below handles attachment without changing what bind receives.
    View root = inflater.inflate(R.layout.fragment_rename_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameDeviceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_device_name;
      EditText etDeviceName = rootView.findViewById(id);
      if (etDeviceName == null) {
        break missingId;
      }

      // The checks run in order, so if et_device_name is found but text1 is not, id equals
      // R.id.text1 and the toolbar lookup is skipped.
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      return new FragmentRenameDeviceBinding((ConstraintLayout) rootView, etDeviceName, text1,
          toolbarSmartHome);
    }
    // getResourceName expands the int id into its package:type/entry name, giving a readable
    // message for the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
