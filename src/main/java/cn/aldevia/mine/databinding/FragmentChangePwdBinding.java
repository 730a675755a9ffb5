/*
 * Holds typed references to the eleven views of the change-password layout: three EditText fields,
 * three TextInputLayout containers, three TextViews, a toolbar and a submit button. inflate builds
 * the layout and hands its root to bind, which finds each view by id in a fixed order. bind
 * returns only once all eleven are found; otherwise it throws, naming the first missing id. The
 * result keeps the root ConstraintLayout, which getRoot returns, alongside the public final view
 * fields.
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

public final class FragmentChangePwdBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; holds the same view object that bind was given.
   */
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
   * One of three TextInputLayout fields; each is looked up by its own id and stored as a separate
   * reference, not reached through the matching EditText field.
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
  public final TextView tvChangePwdNew;

  @NonNull
  public final TextView tvChangePwdNewConfirm;

  @NonNull
  public final TextView tvChangePwdOld;

  /**
   * Private so that the only way in is bind, which rules out null arguments before calling it.
   */
  private FragmentChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnChangePwdSubmit, @NonNull EditText etChangePwdNew,
      @NonNull EditText etChangePwdNewConfirm, @NonNull EditText etChangePwdOld,
      @NonNull TextInputLayout tilChangeNew, @NonNull TextInputLayout tilChangePwdNewConfirm,
      @NonNull TextInputLayout tilChangePwdOld, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvChangePwdNew, @NonNull TextView tvChangePwdNewConfirm,
      @NonNull TextView tvChangePwdOld) {
    this.rootView = rootView;
    this.btnChangePwdSubmit = btnChangePwdSubmit;
    this.etChangePwdNew = etChangePwdNew;
    this.etChangePwdNewConfirm = etChangePwdNewConfirm;
    this.etChangePwdOld = etChangePwdOld;
    this.tilChangeNew = tilChangeNew;
    this.tilChangePwdNewConfirm = tilChangePwdNewConfirm;
    this.tilChangePwdOld = tilChangePwdOld;
    this.topToolbar = topToolbar;
    this.tvChangePwdNew = tvChangePwdNew;
    this.tvChangePwdNewConfirm = tvChangePwdNewConfirm;
    this.tvChangePwdOld = tvChangePwdOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the new root is neither attached nor given layout
   * params from a container.
   */
  @NonNull
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, then adds the view by
    // hand below; parent is still passed so the root's layout params come from it.
    View root = inflater.inflate(R.layout.fragment_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both inflate paths and can also be called on a view that was inflated
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentChangePwdBinding bind(@NonNull View rootView) {
    // Updated before each of the eleven lookups; after a break it tells which lookup returned
    // null.
    int id;
    // Every null result breaks out to the throw after this block, so a partly built binding is
    // never returned.
    missingId: {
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

      // findViewById searches only this root and its descendants, so an id that other layouts also
      // use still resolves to this layout's toolbar.
      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd_new;
      TextView tvChangePwdNew = rootView.findViewById(id);
      if (tvChangePwdNew == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd_new_confirm;
      TextView tvChangePwdNewConfirm = rootView.findViewById(id);
      if (tvChangePwdNewConfirm == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd_old;
      TextView tvChangePwdOld = rootView.findViewById(id);
      if (tvChangePwdOld == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new FragmentChangePwdBinding((ConstraintLayout) rootView, btnChangePwdSubmit,
          etChangePwdNew, etChangePwdNewConfirm, etChangePwdOld, tilChangeNew,
          tilChangePwdNewConfirm, tilChangePwdOld, topToolbar, tvChangePwdNew, tvChangePwdNewConfirm,
          tvChangePwdOld);
    }
    // Resolves the failing id to its resource name, e.g. when only tv_change_pwd_old is absent,
    // all ten earlier lookups pass and the message names tv_change_pwd_old.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
