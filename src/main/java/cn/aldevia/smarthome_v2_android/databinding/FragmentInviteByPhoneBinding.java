/*
 * Wraps the fragment_invite_by_phone layout, exposing its root ConstraintLayout and four children
 * (a button, a text field, a label and the toolbar) as final typed fields. inflate produces the
 * view tree and hands it to bind. bind resolves each child by ID in declaration order, and a
 * binding exists only when all four lookups succeed.
 */
package cn.aldevia.smarthome_v2_android.databinding;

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
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentInviteByPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnInvite;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentInviteByPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnInvite, @NonNull EditText etPhoneNumber,
      @NonNull TextView textView12, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.etPhoneNumber = etPhoneNumber;
    this.textView12 = textView12;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no parent is known; the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and addView below is the only place the root joins
    // the parent, so it is added at most once.
    View root = inflater.inflate(R.layout.fragment_invite_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteByPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btn_invite;
      // findViewById checks rootView itself and all its descendants, returning null when no view
      // carries the ID.
      CommonIconButton btnInvite = rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      return new FragmentInviteByPhoneBinding((ConstraintLayout) rootView, btnInvite, etPhoneNumber,
          textView12, toolbarSmartHome);
    }
    // getResourceName turns the stored numeric ID into its package:type/entry name. For example,
    // if et_phone_number is absent, the message ends with a name of the form
    // package:id/et_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
