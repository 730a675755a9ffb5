/*
 * Binds the item_custom layout, whose root is itself the one TextView, so tvCustom and the root
 * are the same object and bind does no ID lookup.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemCustomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCustom;

  private ItemCustomBinding(@NonNull TextView rootView, @NonNull TextView tvCustom) {
    this.rootView = rootView;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The only failures are a null root,
    // reported here by name, or a root that is not a TextView, which fails the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCustom = (TextView) rootView;

    return new ItemCustomBinding((TextView) rootView, tvCustom);
  }
}
