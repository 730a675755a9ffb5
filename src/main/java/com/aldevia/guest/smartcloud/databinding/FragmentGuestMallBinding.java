/*
 * Gives typed access to the container frame and the CommonEmptyView of the fragment_guest_mall
 * layout. Inflate passes the inflated root to bind, which requires fl_container and then
 * view_common_empty and throws naming the first one absent. Otherwise bind returns a holder whose
 * fields and root are all non-null.
 */
package com.aldevia.guest.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;

import com.aldevia.guest.smartcloud.R;

public final class FragmentGuestMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CommonEmptyView viewCommonEmpty;

  private FragmentGuestMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CommonEmptyView viewCommonEmpty) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.viewCommonEmpty = viewCommonEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload arrives here with null and false, so the root's own layout
    // attributes get no parent-specific params until it is added somewhere.
    View root = inflater.inflate(R.layout.fragment_guest_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.view_common_empty;
      CommonEmptyView viewCommonEmpty = rootView.findViewById(id);
      if (viewCommonEmpty == null) {
        break missingId;
      }

      // If the root view is not a ConstraintLayout, this cast throws ClassCastException even
      // though both children were found.
      return new FragmentGuestMallBinding((ConstraintLayout) rootView, flContainer,
          viewCommonEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
