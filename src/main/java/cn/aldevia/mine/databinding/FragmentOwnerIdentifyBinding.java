/*
 * Gives typed access to the views of the fragment_owner_identify layout: two buttons, a
 * ClearEditText, two EditText fields, an ImageView and a toolbar under a ConstraintLayout root.
 * Callers obtain an instance from inflate, which inflates the layout and then delegates to bind,
 * or they call bind directly on a root that is already inflated. bind resolves all seven children
 * before it constructs anything, so an instance either has every field set or is never created.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class FragmentOwnerIdentifyBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnOwnerIdentifySubmit;

  @NonNull
  public final Button btnOwnerIdentifyVerify;

  /**
   * bind assigns the findViewById result to a ClearEditText variable, so the view with id
   * et_owner_identify_account must be of that class or the assignment throws a ClassCastException.
   */
  @NonNull
  public final ClearEditText etOwnerIdentifyAccount;

  @NonNull
  public final EditText etOwnerIdentifyImageVerifyCode;

  @NonNull
  public final EditText etOwnerIdentifyVerifyCode;

  @NonNull
  public final ImageView ivOwnerIdentifyVerify;

  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentOwnerIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnOwnerIdentifySubmit, @NonNull Button btnOwnerIdentifyVerify,
      @NonNull ClearEditText etOwnerIdentifyAccount,
      @NonNull EditText etOwnerIdentifyImageVerifyCode,
      @NonNull EditText etOwnerIdentifyVerifyCode, @NonNull ImageView ivOwnerIdentifyVerify,
      @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.btnOwnerIdentifySubmit = btnOwnerIdentifySubmit;
    this.btnOwnerIdentifyVerify = btnOwnerIdentifyVerify;
    this.etOwnerIdentifyAccount = etOwnerIdentifyAccount;
    this.etOwnerIdentifyImageVerifyCode = etOwnerIdentifyImageVerifyCode;
    this.etOwnerIdentifyVerifyCode = etOwnerIdentifyVerifyCode;
    this.ivOwnerIdentifyVerify = ivOwnerIdentifyVerify;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false). The returned root is detached
    // and carries no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means bind always receives the
    // layout's own root. With attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_owner_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerIdentifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order submit button, verify button, account, image code field, code
    // field, image and toolbar. When several views are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.btn_owner_identify_submit;
      CommonIconButton btnOwnerIdentifySubmit = rootView.findViewById(id);
      if (btnOwnerIdentifySubmit == null) {
        break missingId;
      }

      id = R.id.btn_owner_identify_verify;
      Button btnOwnerIdentifyVerify = rootView.findViewById(id);
      if (btnOwnerIdentifyVerify == null) {
        break missingId;
      }

      id = R.id.et_owner_identify_account;
      ClearEditText etOwnerIdentifyAccount = rootView.findViewById(id);
      if (etOwnerIdentifyAccount == null) {
        break missingId;
      }

      id = R.id.et_owner_identify_image_verify_code;
      EditText etOwnerIdentifyImageVerifyCode = rootView.findViewById(id);
      if (etOwnerIdentifyImageVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_owner_identify_verify_code;
      EditText etOwnerIdentifyVerifyCode = rootView.findViewById(id);
      if (etOwnerIdentifyVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_owner_identify_verify;
      ImageView ivOwnerIdentifyVerify = rootView.findViewById(id);
      if (ivOwnerIdentifyVerify == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      return new FragmentOwnerIdentifyBinding((ConstraintLayout) rootView,
          btnOwnerIdentifySubmit, btnOwnerIdentifyVerify, etOwnerIdentifyAccount,
          etOwnerIdentifyImageVerifyCode, etOwnerIdentifyVerifyCode, ivOwnerIdentifyVerify,
          topToolbar);
    }
    // Runs only after a break, so id holds the missing view's id. The message reads "Missing
    // required view with ID: " followed by a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
