/*
 * Binds a layout that consists of a single TextView. bind casts the root and keeps that same
 * instance in both rootView and tvIndexTitle, so getRoot() and tvIndexTitle return one object.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;

public final class LayoutIndexTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvIndexTitle;

  private LayoutIndexTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvIndexTitle) {
    this.rootView = rootView;
    this.tvIndexTitle = tvIndexTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView below, which throws a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_index_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexTitleBinding bind(@NonNull View rootView) {
    // A null argument gets past @NonNull at runtime, so it is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens: any TextView root is accepted, and a non-TextView throws
    // ClassCastException.
    TextView tvIndexTitle = (TextView) rootView;

    return new LayoutIndexTitleBinding((TextView) rootView, tvIndexTitle);
  }
}
