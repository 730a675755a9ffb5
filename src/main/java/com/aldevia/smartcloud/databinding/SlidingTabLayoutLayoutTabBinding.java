/*
 * Binds the tab layout used for one sliding tab. The RelativeLayout root holds a required title
 * TextView. bind finds the title before building the binding, so a returned instance always has
 * it, and a missing title ends in a NullPointerException naming tv_tab_title.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class SlidingTabLayoutLayoutTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  private SlidingTabLayoutLayoutTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingTabLayoutLayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingTabLayoutLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the tab root, not parent, is what bind receives. An attach
    // request calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.sliding_tab_layout_layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingTabLayoutLayoutTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error path below can name it if findViewById returns
    // null.
    missingId: {
      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // rather than the missing-view error.
      return new SlidingTabLayoutLayoutTabBinding((RelativeLayout) rootView, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
