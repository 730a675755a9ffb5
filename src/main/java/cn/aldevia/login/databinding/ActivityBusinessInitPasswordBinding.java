/*
 * Holds direct references to the views of the activity_business_init_password layout so callers
 * skip repeated lookups. An instance comes from inflate, which inflates the layout and passes its
 * root to bind, or from bind on an already inflated tree. bind finds each of the six child views
 * by id and throws if any is absent, so every public field of a returned instance is non-null.
 */
package cn.aldevia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBusinessInitPasswordBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnSubmit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CustomerToolBar myToolbar;

  @NonNull
  public final TextInputLayout tilLoginPsw;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so that instances come only from bind, which has already checked every view; the
   * constructor stores the references without checking them again.
   */
  private ActivityBusinessInitPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnSubmit, @NonNull EditText etPassword, @NonNull ImageView ivBg,
      @NonNull CustomerToolBar myToolbar, @NonNull TextInputLayout tilLoginPsw,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.ivBg = ivBg;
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
  public static ActivityBusinessInitPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessInitPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view; the add happens separately below.
    View root = inflater.inflate(R.layout.activity_business_init_password, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the fixed order below, so if several are absent the error names the
   * first of them in that order.
   */
  @NonNull
  public static ActivityBusinessInitPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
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

      // Even when all six children are found, this cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new ActivityBusinessInitPasswordBinding((ConstraintLayout) rootView, btnSubmit,
          etPassword, ivBg, myToolbar, tilLoginPsw, tvRegister);
    }
    // Reached only through a break; id then holds the first lookup that returned null, e.g.
    // R.id.iv_bg when btn_submit and et_password were found but iv_bg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
