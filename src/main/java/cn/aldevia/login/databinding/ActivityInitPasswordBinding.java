/*
 * Holds typed references to the five child views of the initial-password layout, whose root is a
 * ConstraintLayout. inflate builds the hierarchy from R.layout.activity_init_password and passes
 * it to bind. bind looks up each child by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package cn.aldevia.login.databinding;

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
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityInitPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnSubmit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final CustomerToolBar myToolbar;

  @NonNull
  public final TextInputLayout tilLoginPsw;

  @NonNull
  public final TextView tvRegister;

  private ActivityInitPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnSubmit, @NonNull EditText etPassword,
      @NonNull CustomerToolBar myToolbar, @NonNull TextInputLayout tilLoginPsw,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.myToolbar = myToolbar;
    this.tilLoginPsw = tilLoginPsw;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only for layout params during inflation. The root is attached
   * afterwards through addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityInitPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_init_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btn_submit, et_password, my_toolbar, til_login_psw, tv_register; when more than
   * one is missing, the earliest in that list is reported.
   */
  @NonNull
  public static ActivityInitPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CommonIconButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      CustomerToolBar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.til_login_psw;
      TextInputLayout tilLoginPsw = rootView.findViewById(id);
      if (tilLoginPsw == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivityInitPasswordBinding((ConstraintLayout) rootView, btnSubmit, etPassword,
          myToolbar, tilLoginPsw, tvRegister);
    }
    // id is left at the failed lookup, so the message names the missing view, for example ending
    // in id/tv_register when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
