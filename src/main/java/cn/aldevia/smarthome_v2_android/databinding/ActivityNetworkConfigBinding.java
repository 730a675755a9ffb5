/*
 * Binds the network-setup layout: Wi-Fi name and password fields, the set-Wi-Fi and next-step
 * buttons, tip texts, a background image and two ConstraintLayout groups. It also binds an
 * included device-pairing loading layout as a nested binding object. inflate inflates detached and
 * optionally adds the view to the parent, then calls bind. bind resolves each view by id in a
 * fixed order and throws NullPointerException naming the first id it cannot find. The root view
 * must be a ConstraintLayout.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNetworkConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnNextStep;

  @NonNull
  public final CommonIconButton btnSetWifi;

  /**
   * One of two ConstraintLayout sections of the screen, separate from clSetWifi; both are exposed
   * so code can show or hide each whole group.
   */
  @NonNull
  public final ConstraintLayout clConfig;

  @NonNull
  public final ConstraintLayout clSetWifi;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivBg;

  /**
   * A nested binding rather than a view; its own root is reached through its getRoot.
   */
  @NonNull
  public final LayoutDevicePairLoadingBinding layoutDevicePairing;

  @NonNull
  public final TextInputLayout tilWifiPsw;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvGetWifiName;

  @NonNull
  public final TextView tvNoWifiTips;

  @NonNull
  public final TextView tvWifiTips;

  /**
   * Only bind calls this, once every view has been found, so none of these final fields is ever
   * null.
   */
  private ActivityNetworkConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnNextStep, @NonNull CommonIconButton btnSetWifi,
      @NonNull ConstraintLayout clConfig, @NonNull ConstraintLayout clSetWifi,
      @NonNull EditText etPassword, @NonNull EditText etWifiName, @NonNull Guideline guideLine,
      @NonNull ImageView ivBg, @NonNull LayoutDevicePairLoadingBinding layoutDevicePairing,
      @NonNull TextInputLayout tilWifiPsw, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvGetWifiName, @NonNull TextView tvNoWifiTips,
      @NonNull TextView tvWifiTips) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnSetWifi = btnSetWifi;
    this.clConfig = clConfig;
    this.clSetWifi = clSetWifi;
    this.etPassword = etPassword;
    this.etWifiName = etWifiName;
    this.guideLine = guideLine;
    this.ivBg = ivBg;
    this.layoutDevicePairing = layoutDevicePairing;
    this.tilWifiPsw = tilWifiPsw;
    this.topToolbar = topToolbar;
    this.tvGetWifiName = tvGetWifiName;
    this.tvNoWifiTips = tvNoWifiTips;
    this.tvWifiTips = tvWifiTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither laid out against a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the view is added to the parent only once, below. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_network_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block, with id naming the view that is missing.
    missingId: {
      id = R.id.btn_next_step;
      CommonIconButton btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_set_wifi;
      CommonIconButton btnSetWifi = rootView.findViewById(id);
      if (btnSetWifi == null) {
        break missingId;
      }

      id = R.id.cl_config;
      ConstraintLayout clConfig = rootView.findViewById(id);
      if (clConfig == null) {
        break missingId;
      }

      id = R.id.cl_set_wifi;
      ConstraintLayout clSetWifi = rootView.findViewById(id);
      if (clSetWifi == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      EditText etWifiName = rootView.findViewById(id);
      if (etWifiName == null) {
        break missingId;
      }

      // The Guideline is looked up like any other view, so removing it from the layout also makes
      // bind throw.
      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_device_pairing;
      // The included layout is first found as a plain View by its include id, so only the include
      // itself is checked here.
      View layoutDevicePairing = rootView.findViewById(id);
      if (layoutDevicePairing == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so any error from
      // LayoutDevicePairLoadingBinding.bind comes before tilWifiPsw and the later views are
      // checked.
      LayoutDevicePairLoadingBinding binding_layoutDevicePairing = LayoutDevicePairLoadingBinding.bind(layoutDevicePairing);

      id = R.id.til_wifi_psw;
      // The password EditText and its TextInputLayout are separate references; etPassword holds
      // the text, and tilWifiPsw holds the surrounding input decoration.
      TextInputLayout tilWifiPsw = rootView.findViewById(id);
      if (tilWifiPsw == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_get_wifi_name;
      TextView tvGetWifiName = rootView.findViewById(id);
      if (tvGetWifiName == null) {
        break missingId;
      }

      id = R.id.tv_no_wifi_tips;
      TextView tvNoWifiTips = rootView.findViewById(id);
      if (tvNoWifiTips == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tips;
      TextView tvWifiTips = rootView.findViewById(id);
      if (tvWifiTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, and a root of another type throws
      // ClassCastException.
      return new ActivityNetworkConfigBinding((ConstraintLayout) rootView, btnNextStep, btnSetWifi,
          clConfig, clSetWifi, etPassword, etWifiName, guideLine, ivBg,
          binding_layoutDevicePairing, tilWifiPsw, topToolbar, tvGetWifiName, tvNoWifiTips,
          tvWifiTips);
    }
    // Converts the missing numeric id into its "package:type/entry" resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
