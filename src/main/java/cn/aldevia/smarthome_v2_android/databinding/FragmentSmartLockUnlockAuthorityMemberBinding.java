/*
 * Holds typed references to the views of the fragment_smart_lock_unlock_authority_member layout: a
 * RecyclerView and a CustomerToolBar under a ConstraintLayout root. The one-argument inflate calls
 * the three-argument inflate with no parent. That method inflates the layout and hands its root to
 * bind. bind finds each required view and only then calls the private constructor, so every
 * instance holds non-null views.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSmartLockUnlockAuthorityMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentSmartLockUnlockAuthorityMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMember, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.rvMember = rvMember;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLockUnlockAuthorityMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, and nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLockUnlockAuthorityMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build layout params.
    // Attaching happens below through addView, which means attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.fragment_smart_lock_unlock_authority_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLockUnlockAuthorityMemberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_member;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentSmartLockUnlockAuthorityMemberBinding((ConstraintLayout) rootView, rvMember,
          toolbarSmartHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
