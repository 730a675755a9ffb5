/*
 * Holds typed references to the seven views of the layout R.layout.fragment_initiailize_pwd: two
 * EditText fields, two TextInputLayout containers, a TextView, a toolbar and a submit button. Both
 * inflate overloads produce a root view and hand it to bind, which looks up the seven ids in a
 * fixed order. bind returns a binding only when all are found and otherwise throws with the first
 * missing id. getRoot returns the root ConstraintLayout for display.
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

public final class FragmentInitiailizePwdBinding implements ViewBinding {
  /**
   * Private root reference, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final like the other view fields; all are set once by the constructor and are never
   * null after bind succeeds.
   */
  @NonNull
  public final CommonIconButton btnInitializePwdSubmit;

  @NonNull
  public final EditText etInitializePwdNew;

  @NonNull
  public final EditText etInitializePwdNewConfirm;

  @NonNull
  public final TextInputLayout tilInitializeNew;

  @NonNull
  public final TextInputLayout tilInitializePwdNewConfirm;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvInitializePwdNew;

  /**
   * Private so that instances come only from bind, after every lookup has passed.
   */
  private FragmentInitiailizePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnInitializePwdSubmit, @NonNull EditText etInitializePwdNew,
      @NonNull EditText etInitializePwdNewConfirm, @NonNull TextInputLayout tilInitializeNew,
      @NonNull TextInputLayout tilInitializePwdNewConfirm, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvInitializePwdNew) {
    this.rootView = rootView;
    this.btnInitializePwdSubmit = btnInitializePwdSubmit;
    this.etInitializePwdNew = etInitializePwdNew;
    this.etInitializePwdNewConfirm = etInitializePwdNewConfirm;
    this.tilInitializeNew = tilInitializeNew;
    this.tilInitializePwdNewConfirm = tilInitializePwdNewConfirm;
    this.topToolbar = topToolbar;
    this.tvInitializePwdNew = tvInitializePwdNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentInitiailizePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitiailizePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent says; the parent only shapes the root's
    // layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_initiailize_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind, so both inflate paths fail the same way on a missing
    // view.
    return bind(root);
  }

  @NonNull
  public static FragmentInitiailizePwdBinding bind(@NonNull View rootView) {
    // Set before each lookup; when a lookup returns null this still holds that lookup's id for the
    // error message.
    int id;
    // Each break jumps past the return to the throw after the block. With seven lookups, if the
    // first six succeed and tv_initialize_pwd_new is missing, id equals R.id.tv_initialize_pwd_new
    // when the exception is built.
    missingId: {
      id = R.id.btn_initialize_pwd_submit;
      CommonIconButton btnInitializePwdSubmit = rootView.findViewById(id);
      if (btnInitializePwdSubmit == null) {
        break missingId;
      }

      id = R.id.et_initialize_pwd_new;
      EditText etInitializePwdNew = rootView.findViewById(id);
      if (etInitializePwdNew == null) {
        break missingId;
      }

      id = R.id.et_initialize_pwd_new_confirm;
      EditText etInitializePwdNewConfirm = rootView.findViewById(id);
      if (etInitializePwdNewConfirm == null) {
        break missingId;
      }

      id = R.id.til_initialize_new;
      TextInputLayout tilInitializeNew = rootView.findViewById(id);
      if (tilInitializeNew == null) {
        break missingId;
      }

      id = R.id.til_initialize_pwd_new_confirm;
      TextInputLayout tilInitializePwdNewConfirm = rootView.findViewById(id);
      if (tilInitializePwdNewConfirm == null) {
        break missingId;
      }

      // The search covers only this root's own hierarchy, so a shared id such as top_toolbar
      // resolves to this layout's view.
      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_initialize_pwd_new;
      TextView tvInitializePwdNew = rootView.findViewById(id);
      if (tvInitializePwdNew == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentInitiailizePwdBinding((ConstraintLayout) rootView, btnInitializePwdSubmit,
          etInitializePwdNew, etInitializePwdNewConfirm, tilInitializeNew,
          tilInitializePwdNewConfirm, topToolbar, tvInitializePwdNew);
    }
    // Turns the int id into its full resource name so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
