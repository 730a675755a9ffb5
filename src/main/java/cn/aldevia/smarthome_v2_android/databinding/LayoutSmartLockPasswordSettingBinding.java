/*
 * Binds layout_smart_lock_password_setting: a password input, a CommonIconButton, two plain Button
 * fields, a time-selection row with its labels, and a decoration image. inflate always hands the
 * new tree to bind. bind resolves nine children by id, in field order, and throws on the first
 * absent one. The decoration container field is not looked up; it is the root itself, so
 * clSmartLockDecorationContainer and getRoot() return the same ConstraintLayout.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;

public final class LayoutSmartLockPasswordSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton cibSmartLockGeneratePassword;

  /**
   * Typed and cast as Button, not CommonIconButton, so only Button members are reachable through
   * this field.
   */
  @NonNull
  public final Button cibSmartLockPasswordValidMulti;

  @NonNull
  public final Button cibSmartLockPasswordValidOnce;

  /**
   * Same object as rootView: bind assigns the root here without any lookup, so changes made
   * through this field affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout clSmartLockDecorationContainer;

  @NonNull
  public final EditText etSmartLockPasswordInput;

  @NonNull
  public final ImageView ivSmartLockDecorationImage;

  @NonNull
  public final LinearLayout llSmartLockSelectTime;

  @NonNull
  public final TextView tvSmartLockPasswordName;

  @NonNull
  public final TextView tvSmartLockPasswordType;

  @NonNull
  public final TextView tvSmartLockSelectTime;

  private LayoutSmartLockPasswordSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton cibSmartLockGeneratePassword,
      @NonNull Button cibSmartLockPasswordValidMulti, @NonNull Button cibSmartLockPasswordValidOnce,
      @NonNull ConstraintLayout clSmartLockDecorationContainer,
      @NonNull EditText etSmartLockPasswordInput, @NonNull ImageView ivSmartLockDecorationImage,
      @NonNull LinearLayout llSmartLockSelectTime, @NonNull TextView tvSmartLockPasswordName,
      @NonNull TextView tvSmartLockPasswordType, @NonNull TextView tvSmartLockSelectTime) {
    this.rootView = rootView;
    this.cibSmartLockGeneratePassword = cibSmartLockGeneratePassword;
    this.cibSmartLockPasswordValidMulti = cibSmartLockPasswordValidMulti;
    this.cibSmartLockPasswordValidOnce = cibSmartLockPasswordValidOnce;
    this.clSmartLockDecorationContainer = clSmartLockDecorationContainer;
    this.etSmartLockPasswordInput = etSmartLockPasswordInput;
    this.ivSmartLockDecorationImage = ivSmartLockDecorationImage;
    this.llSmartLockSelectTime = llSmartLockSelectTime;
    this.tvSmartLockPasswordName = tvSmartLockPasswordName;
    this.tvSmartLockPasswordType = tvSmartLockPasswordType;
    this.tvSmartLockSelectTime = tvSmartLockSelectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartLockPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartLockPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true the caller must supply a
    // non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.layout_smart_lock_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartLockPasswordSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each cast below assumes the view under that id has the declared type; a view of another
      // class fails with ClassCastException rather than the missing-id NullPointerException.
      id = R.id.cib_smart_lock_generate_password;
      CommonIconButton cibSmartLockGeneratePassword = (CommonIconButton) rootView.findViewById(id);
      if (cibSmartLockGeneratePassword == null) {
        break missingId;
      }

      id = R.id.cib_smart_lock_password_valid_multi;
      Button cibSmartLockPasswordValidMulti = (Button) rootView.findViewById(id);
      if (cibSmartLockPasswordValidMulti == null) {
        break missingId;
      }

      id = R.id.cib_smart_lock_password_valid_once;
      Button cibSmartLockPasswordValidOnce = (Button) rootView.findViewById(id);
      if (cibSmartLockPasswordValidOnce == null) {
        break missingId;
      }

      // No findViewById and no null check here: the root is reused for this field, so this step
      // cannot fail and it leaves id unchanged.
      ConstraintLayout clSmartLockDecorationContainer = (ConstraintLayout) rootView;

      id = R.id.et_smart_lock_password_input;
      EditText etSmartLockPasswordInput = (EditText) rootView.findViewById(id);
      if (etSmartLockPasswordInput == null) {
        break missingId;
      }

      id = R.id.iv_smart_lock_decoration_image;
      ImageView ivSmartLockDecorationImage = (ImageView) rootView.findViewById(id);
      if (ivSmartLockDecorationImage == null) {
        break missingId;
      }

      id = R.id.ll_smart_lock_select_time;
      LinearLayout llSmartLockSelectTime = (LinearLayout) rootView.findViewById(id);
      if (llSmartLockSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_password_name;
      TextView tvSmartLockPasswordName = (TextView) rootView.findViewById(id);
      if (tvSmartLockPasswordName == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_password_type;
      TextView tvSmartLockPasswordType = (TextView) rootView.findViewById(id);
      if (tvSmartLockPasswordType == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_select_time;
      TextView tvSmartLockSelectTime = (TextView) rootView.findViewById(id);
      if (tvSmartLockSelectTime == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView and then as the decoration container, matching
      // the constructor's parameter order.
      return new LayoutSmartLockPasswordSettingBinding((ConstraintLayout) rootView,
          cibSmartLockGeneratePassword, cibSmartLockPasswordValidMulti,
          cibSmartLockPasswordValidOnce, clSmartLockDecorationContainer, etSmartLockPasswordInput,
          ivSmartLockDecorationImage, llSmartLockSelectTime, tvSmartLockPasswordName,
          tvSmartLockPasswordType, tvSmartLockSelectTime);
    }
    // For example, if et_smart_lock_password_input is absent, id still holds that id here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
