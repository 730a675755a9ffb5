/*
 * Gives typed access to the fragment_business_change_pwd layout: a ConstraintLayout root with nine
 * children (a submit button, three EditTexts, three TextInputLayouts, a toolbar and a tip
 * TextView). Callers get an instance from inflate, which inflates and optionally attaches the root
 * and then calls bind, or by calling bind on a root they already hold. bind checks the nine ids in
 * a fixed order and throws, naming the first missing one. Only when all nine are present does it
 * call the private constructor, so every public field is non-null for the object's whole life.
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

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBusinessChangePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnChangePwdSubmit;

  @NonNull
  public final EditText etChangePwdNew;

  @NonNull
  public final EditText etChangePwdNewConfirm;

  @NonNull
  public final EditText etChangePwdOld;

  /**
   * Its id is til_change_new, without the pwd segment the other two input layouts carry. Renaming
   * that id without updating bind breaks the lookup.
   */
  @NonNull
  public final TextInputLayout tilChangeNew;

  @NonNull
  public final TextInputLayout tilChangePwdNewConfirm;

  @NonNull
  public final TextInputLayout tilChangePwdOld;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvChangePwdTip;

  private FragmentBusinessChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnChangePwdSubmit, @NonNull EditText etChangePwdNew,
      @NonNull EditText etChangePwdNewConfirm, @NonNull EditText etChangePwdOld,
      @NonNull TextInputLayout tilChangeNew, @NonNull TextInputLayout tilChangePwdNewConfirm,
      @NonNull TextInputLayout tilChangePwdOld, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvChangePwdTip) {
    this.rootView = rootView;
    this.btnChangePwdSubmit = btnChangePwdSubmit;
    this.etChangePwdNew = etChangePwdNew;
    this.etChangePwdNewConfirm = etChangePwdNewConfirm;
    this.etChangePwdOld = etChangePwdOld;
    this.tilChangeNew = tilChangeNew;
    this.tilChangePwdNewConfirm = tilChangePwdNewConfirm;
    this.tilChangePwdOld = tilChangePwdOld;
    this.topToolbar = topToolbar;
    this.tvChangePwdTip = tvChangePwdTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. Attachment, if requested, is a separate addView on the
    // given parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_business_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessChangePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: with et_change_pwd_new_confirm and tv_change_pwd_tip
      // both missing, the exception names et_change_pwd_new_confirm because it is checked third.
      id = R.id.btn_change_pwd_submit;
      CommonIconButton btnChangePwdSubmit = rootView.findViewById(id);
      if (btnChangePwdSubmit == null) {
        break missingId;
      }

      id = R.id.et_change_pwd_new;
      EditText etChangePwdNew = rootView.findViewById(id);
      if (etChangePwdNew == null) {
        break missingId;
      }

      id = R.id.et_change_pwd_new_confirm;
      EditText etChangePwdNewConfirm = rootView.findViewById(id);
      if (etChangePwdNewConfirm == null) {
        break missingId;
      }

      id = R.id.et_change_pwd_old;
      EditText etChangePwdOld = rootView.findViewById(id);
      if (etChangePwdOld == null) {
        break missingId;
      }

      id = R.id.til_change_new;
      TextInputLayout tilChangeNew = rootView.findViewById(id);
      if (tilChangeNew == null) {
        break missingId;
      }

      id = R.id.til_change_pwd_new_confirm;
      TextInputLayout tilChangePwdNewConfirm = rootView.findViewById(id);
      if (tilChangePwdNewConfirm == null) {
        break missingId;
      }

      id = R.id.til_change_pwd_old;
      TextInputLayout tilChangePwdOld = rootView.findViewById(id);
      if (tilChangePwdOld == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd_tip;
      TextView tvChangePwdTip = rootView.findViewById(id);
      if (tvChangePwdTip == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentBusinessChangePwdBinding((ConstraintLayout) rootView, btnChangePwdSubmit,
          etChangePwdNew, etChangePwdNewConfirm, etChangePwdOld, tilChangeNew,
          tilChangePwdNewConfirm, tilChangePwdOld, topToolbar, tvChangePwdTip);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
