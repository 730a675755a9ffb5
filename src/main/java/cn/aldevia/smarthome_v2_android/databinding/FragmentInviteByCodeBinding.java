/*
 * Wraps the fragment_invite_by_code layout, holding its root ConstraintLayout and six child views
 * as final typed fields. Both inflate overloads end in bind. bind looks up each child by ID in a
 * fixed order and constructs the binding only when every lookup succeeds, so all public fields are
 * non-null afterwards. A view tree missing any of the IDs gets a NullPointerException naming the
 * first absent one.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentInviteByCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * callers can show or hide that whole set in one call.
   */
  @NonNull
  public final Group groupInviteCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvInviteCodeSwitchPhoneInvite;

  private FragmentInviteByCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupInviteCode, @NonNull ImageView ivCode,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull TextView textView11,
      @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvInviteCodeSwitchPhoneInvite) {
    this.rootView = rootView;
    this.groupInviteCode = groupInviteCode;
    this.ivCode = ivCode;
    this.layoutEmptyView = layoutEmptyView;
    this.textView11 = textView11;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvInviteCodeSwitchPhoneInvite = tvInviteCodeSwitchPhoneInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so the root element's layout_*
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and parent is passed only so its LayoutParams are applied;
    // attaching happens below. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_invite_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteByCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id tracks the lookup in progress, so after a break it names the view that was not found.
    missingId: {
      id = R.id.group_invite_code;
      Group groupInviteCode = rootView.findViewById(id);
      if (groupInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_switch_phone_invite;
      TextView tvInviteCodeSwitchPhoneInvite = rootView.findViewById(id);
      if (tvInviteCodeSwitchPhoneInvite == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all children exist.
      return new FragmentInviteByCodeBinding((ConstraintLayout) rootView, groupInviteCode, ivCode,
          layoutEmptyView, textView11, toolbarSmartHome, tvInviteCodeSwitchPhoneInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
