/*
 * Binds the fragment_business_hotline layout to a RecyclerView and a toolbar. It inflates the
 * resource on request and throws with the missing id's name if either child cannot be found.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class FragmentBusinessHotlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHotline;

  @NonNull
  public final CustomerToolBar toolbar;

  private FragmentBusinessHotlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHotline, @NonNull CustomerToolBar toolbar) {
    this.rootView = rootView;
    this.rvHotline = rvHotline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root has no parent, and attaching it is
   * left to the caller.
   */
  @NonNull
  public static FragmentBusinessHotlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessHotlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root, not the parent, because attachment is deferred to
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_business_hotline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessHotlineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_hotline;
      RecyclerView rvHotline = rootView.findViewById(id);
      if (rvHotline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomerToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups found a view, so the binding never holds null fields. A
      // root that is not a ConstraintLayout still fails at this cast.
      return new FragmentBusinessHotlineBinding((ConstraintLayout) rootView, rvHotline, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
