/*
 * Binds the Wi-Fi pairing layout to typed fields: a ConstraintLayout root with SSID and password
 * EditTexts, an eye icon, an icon, a next button, a toolbar and two background views. inflate
 * hands the inflated root to bind. bind looks up eight IDs in a fixed order and builds the binding
 * only when every one resolves; otherwise it throws with the name of the first missing ID.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentWifiPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, and bind does not cast it, so any view type under this ID is accepted.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final CommonIconButton btnNext;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSsid;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * Like bottomBg, an uncast View, so its type in the layout can change without changes here.
   */
  @NonNull
  public final View topBg;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private FragmentWifiPairBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull CommonIconButton btnNext, @NonNull EditText etPassword, @NonNull EditText etSsid,
      @NonNull ImageView ivEye, @NonNull ImageView ivIcon,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull View topBg) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.ivEye = ivEye;
    this.ivIcon = ivIcon;
    this.toolbarSmartHome = toolbarSmartHome;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and is added to parent only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wifi_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiPairBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.bottom_bg;
      // There is no cast here, unlike the lookups below, so this step can fail only if the view is
      // absent.
      View bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CommonIconButton btnNext = (CommonIconButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_ssid;
      EditText etSsid = (EditText) rootView.findViewById(id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = (ImageView) rootView.findViewById(id);
      if (ivEye == null) {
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

      id = R.id.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new FragmentWifiPairBinding((ConstraintLayout) rootView, bottomBg, btnNext, etPassword,
          etSsid, ivEye, ivIcon, toolbarSmartHome, topBg);
    }
    // Example: with et_ssid missing, id equals R.id.et_ssid here and the message ends in
    // "id/et_ssid"; et_password, looked up earlier, has already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
