/*
 * Binds a layout that exposes no child views. The binding only holds the LinearLayoutCompat root,
 * so callers use it through getRoot. Both inflate overloads end in bind, which only checks for
 * null and casts.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class LayoutTertiaryCategoryEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutTertiaryCategoryEmptyBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTertiaryCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTertiaryCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout's own root as the bound view. It is attached afterwards
    // only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tertiary_category_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTertiaryCategoryEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTertiaryCategoryEmptyBinding((LinearLayoutCompat) rootView);
  }
}
