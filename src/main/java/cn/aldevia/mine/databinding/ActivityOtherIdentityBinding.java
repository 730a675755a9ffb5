/*
 * Binds the views of the activity_other_identity layout into typed final fields: a submit button,
 * three EditText inputs with their three TextView labels, and a toolbar. inflate builds the tree
 * and passes it to bind, which resolves each child by id in a fixed order. The binding is built
 * only after all eight children are found; otherwise bind throws an exception naming the first one
 * that is absent.
 */
package cn.aldevia.mine.databinding;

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
import cn.aldevia.mine.R;

public final class ActivityOtherIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnSubmit;

  @NonNull
  public final EditText etIdentityId;

  @NonNull
  public final EditText etIdentityType;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvIdentityId;

  @NonNull
  public final TextView tvIdentityType;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityOtherIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnSubmit, @NonNull EditText etIdentityId,
      @NonNull EditText etIdentityType, @NonNull EditText etUserName,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvIdentityId,
      @NonNull TextView tvIdentityType, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdentityId = etIdentityId;
    this.etIdentityType = etIdentityType;
    this.etUserName = etUserName;
    this.topToolbar = topToolbar;
    this.tvIdentityId = tvIdentityId;
    this.tvIdentityType = tvIdentityType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_other_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherIdentityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each null check breaks out with id still set to the view that failed. For example, if
    // et_user_name is missing, btn_submit and both earlier inputs were found, id holds
    // R.id.et_user_name, and the message names it.
    missingId: {
      id = R.id.btn_submit;
      CommonIconButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_identity_id;
      EditText etIdentityId = rootView.findViewById(id);
      if (etIdentityId == null) {
        break missingId;
      }

      id = R.id.et_identity_type;
      EditText etIdentityType = rootView.findViewById(id);
      if (etIdentityType == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_identity_id;
      TextView tvIdentityId = rootView.findViewById(id);
      if (tvIdentityId == null) {
        break missingId;
      }

      id = R.id.tv_identity_type;
      TextView tvIdentityType = rootView.findViewById(id);
      if (tvIdentityType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout; any other
      // type throws ClassCastException here, after all lookups have passed.
      return new ActivityOtherIdentityBinding((ConstraintLayout) rootView, btnSubmit, etIdentityId,
          etIdentityType, etUserName, topToolbar, tvIdentityId, tvIdentityType, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
