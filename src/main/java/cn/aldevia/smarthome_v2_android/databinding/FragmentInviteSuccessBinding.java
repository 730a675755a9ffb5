/*
 * Holds typed references into the fragment_invite_success layout: the root ConstraintLayout, the
 * toolbar and two text views. inflate builds the tree and delegates to bind. bind checks the three
 * children in a fixed order and throws a NullPointerException naming the first one not found.
 * Instances come only from bind, since the constructor is private, so the fields are never null.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentInviteSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvInviteSuccessCountDown;

  @NonNull
  public final TextView tvInviteSuccessTip;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private FragmentInviteSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvInviteSuccessCountDown,
      @NonNull TextView tvInviteSuccessTip) {
    this.rootView = rootView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvInviteSuccessCountDown = tvInviteSuccessCountDown;
    this.tvInviteSuccessTip = tvInviteSuccessTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite_success, parent, false);
    // Call with attachToParent true only when parent is non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Labeled block: any break skips the return and falls through to the exception below, with id
    // still set to the failed lookup. For example, a missing tv_invite_success_tip reaches it with
    // id equal to R.id.tv_invite_success_tip.
    missingId: {
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_invite_success_count_down;
      TextView tvInviteSuccessCountDown = rootView.findViewById(id);
      if (tvInviteSuccessCountDown == null) {
        break missingId;
      }

      id = R.id.tv_invite_success_tip;
      TextView tvInviteSuccessTip = rootView.findViewById(id);
      if (tvInviteSuccessTip == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a ConstraintLayout.
      return new FragmentInviteSuccessBinding((ConstraintLayout) rootView, toolbarSmartHome,
          tvInviteSuccessCountDown, tvInviteSuccessTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
