/*
 * Binds the item_func_control layout, a FrameLayout root with one TextView. The inflate overloads
 * create the view tree and pass its root to bind, which also serves callers holding an already
 * inflated item view and returns a binding only when the TextView is found.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemFuncControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemName;

  private ItemFuncControlBinding(@NonNull FrameLayout rootView, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuncControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater drops the layout params declared on the root and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuncControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_func_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuncControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemFuncControlBinding((FrameLayout) rootView, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
