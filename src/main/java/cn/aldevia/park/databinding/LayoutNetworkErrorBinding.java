/*
 * Binds the layout_network_error layout, whose whole tree is a single TextView, so the binding
 * holds only its root and bind makes no child lookups.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.park.R;

import java.util.Objects;

public final class LayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutNetworkErrorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
    // A null view fails here with NullPointerException carrying the message rootView; a non-null
    // view that is not a TextView fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutNetworkErrorBinding((TextView) rootView);
  }
}
