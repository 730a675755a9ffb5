/*
 * Binds a layout whose root is itself a TextView, so no child lookup takes place. bind casts the
 * given view and stores that one object as both rootView and tvIndexContent, so a change through
 * either field shows through the other.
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

public final class LayoutIndexContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvIndexContent;

  private LayoutIndexContentBinding(@NonNull TextView rootView,
      @NonNull TextView tvIndexContent) {
    this.rootView = rootView;
    this.tvIndexContent = tvIndexContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_index_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexContentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check makes a null argument fail here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is checked, so any TextView is accepted, and any other view type throws
    // ClassCastException here.
    TextView tvIndexContent = (TextView) rootView;

    return new LayoutIndexContentBinding((TextView) rootView, tvIndexContent);
  }
}
