/*
 * Gives typed access to the views of the activity_login_with_verify layout. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up all thirteen child views
 * by id and calls the private constructor only when every lookup succeeds, so a returned binding
 * never holds a null field. If any view is absent, bind throws rather than returning a partial
 * binding. getRoot then hands back the inflated root for the caller to place in its view
 * hierarchy.
 */
package cn.aldevia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginWithVerifyBinding implements ViewBinding {
  /**
   * The view that bind searched, and the value getRoot returns; it is typed as ConstraintLayout
   * because bind casts it to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnSubmit;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final EditText etImageVerifyCode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final CustomerToolBar myToolbar;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilImageVerifyCode;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, and bind does so only after all lookups succeed;
   * each argument is stored as given, so every field points into rootView's subtree.
   */
  private ActivityLoginWithVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnSubmit, @NonNull Button btnVerify, @NonNull CheckBox cbProtocol,
      @NonNull ClearEditText etAccount, @NonNull EditText etImageVerifyCode,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivVerify,
      @NonNull CustomerToolBar myToolbar, @NonNull TextInputLayout tilAccount,
      @NonNull TextInputLayout tilImageVerifyCode, @NonNull TextView tvPasswordLogin,
      @NonNull TextView tvProtocol, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.cbProtocol = cbProtocol;
    this.etAccount = etAccount;
    this.etImageVerifyCode = etImageVerifyCode;
    this.etVerifyCode = etVerifyCode;
    this.ivVerify = ivVerify;
    this.myToolbar = myToolbar;
    this.tilAccount = tilAccount;
    this.tilImageVerifyCode = tilImageVerifyCode;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from for the root,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityLoginWithVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root and not
    // parent, while a non-null parent still supplies layout params for it. Attaching is done
    // separately below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_with_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Every failed lookup breaks out of this labeled block past the return, so the code after the
    // block runs only when a view is missing.
    missingId: {
      id = R.id.btn_submit;
      // The generic findViewById result is cast to the declared type at this assignment, so a view
      // of another class under this id fails with ClassCastException, not with the missing-view
      // message.
      CommonIconButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_image_verify_code;
      EditText etImageVerifyCode = rootView.findViewById(id);
      if (etImageVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      ImageView ivVerify = rootView.findViewById(id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      CustomerToolBar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.til_account;
      TextInputLayout tilAccount = rootView.findViewById(id);
      if (tilAccount == null) {
        break missingId;
      }

      id = R.id.til_image_verify_code;
      TextInputLayout tilImageVerifyCode = rootView.findViewById(id);
      if (tilImageVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = rootView.findViewById(id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed; a root of another class fails here
      // with ClassCastException.
      return new ActivityLoginWithVerifyBinding((ConstraintLayout) rootView, btnSubmit, btnVerify,
          cbProtocol, etAccount, etImageVerifyCode, etVerifyCode, ivVerify, myToolbar, tilAccount,
          tilImageVerifyCode, tvPasswordLogin, tvProtocol, tvTitle);
    }
    // id keeps the value set just before the failed lookup. For example, if tv_protocol and
    // tv_title are both absent, the loop stops at tv_protocol, and getResourceName turns that id
    // into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
