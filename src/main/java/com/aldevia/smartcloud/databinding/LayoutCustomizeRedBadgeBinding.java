/*
 * Holds the red badge layout, a ConstraintLayout root with one TextView for the count, and exposes
 * that text view as a field. inflate builds the tree without attaching it, optionally adds it to
 * the parent, then bind returns the holder only once the text view is found.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class LayoutCustomizeRedBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBadgeCount;

  private LayoutCustomizeRedBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBadgeCount) {
    this.rootView = rootView;
    this.tvBadgeCount = tvBadgeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomizeRedBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomizeRedBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customize_red_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomizeRedBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_badge_count;
      TextView tvBadgeCount = (TextView) rootView.findViewById(id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with a ClassCastException.
      return new LayoutCustomizeRedBadgeBinding((ConstraintLayout) rootView, tvBadgeCount);
    }
    // getResourceName turns the numeric id into its readable resource name, so the thrown message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
