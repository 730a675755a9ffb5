/*
 * Binds the fragment_account_security layout: its ConstraintLayout root plus a RecyclerView and a
 * toolbar, all required. Inflation goes through bind, which checks each child by id and stops at
 * the first missing one. Otherwise bind builds the immutable result through the private
 * constructor.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class FragmentAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAccountSecurity;

  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAccountSecurity, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.rvAccountSecurity = rvAccountSecurity;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller can add getRoot to a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards gives one path for both cases. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If rv_account_security is absent, the toolbar is never searched for, and the message names
      // rv_account_security.
      id = R.id.rv_account_security;
      RecyclerView rvAccountSecurity = rootView.findViewById(id);
      if (rvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even after
      // both children were found.
      return new FragmentAccountSecurityBinding((ConstraintLayout) rootView, rvAccountSecurity,
          topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
