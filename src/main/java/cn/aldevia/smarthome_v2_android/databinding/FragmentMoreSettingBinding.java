/*
 * Wraps the fragment_more_setting layout so callers get its delete button, settings list and
 * toolbar as typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which searches the root for each required child in turn. It builds an instance only when all
 * three are found and otherwise throws with the name of the first absent id. The result's getRoot
 * returns the same view that bind received.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentMoreSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnDeleteDevice;

  @NonNull
  public final RecyclerView rvMoreSetting;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * Only bind calls this constructor. Each field is therefore assigned once, from a lookup that
   * already succeeded, which is what the NonNull annotations rely on.
   */
  private FragmentMoreSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnDeleteDevice, @NonNull RecyclerView rvMoreSetting,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.btnDeleteDevice = btnDeleteDevice;
    this.rvMoreSetting = rvMoreSetting;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can create matching layout params.
    // Attachment is left to addView so that the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_more_setting, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If the delete button is found
      // but rv_more_setting is not, the toolbar is never searched for.
      id = R.id.btn_delete_device;
      CommonIconButton btnDeleteDevice = rootView.findViewById(id);
      if (btnDeleteDevice == null) {
        break missingId;
      }

      id = R.id.rv_more_setting;
      RecyclerView rvMoreSetting = rootView.findViewById(id);
      if (rvMoreSetting == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      return new FragmentMoreSettingBinding((ConstraintLayout) rootView, btnDeleteDevice,
          rvMoreSetting, toolbarSmartHome);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
