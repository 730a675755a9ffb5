/*
 * Gives typed access to the item_popup_list layout, whose root is itself a TextView. inflate
 * creates the layout, adds it to parent only on request, and calls bind, which checks for null and
 * casts.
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

public final class ItemPopupListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemPopupList;

  private ItemPopupListBinding(@NonNull TextView rootView, @NonNull TextView tvItemPopupList) {
    this.rootView = rootView;
    this.tvItemPopupList = tvItemPopupList;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the root is the text view, so tvItemPopupList and getRoot return the same
    // object, and a root that is not a TextView throws ClassCastException here.
    TextView tvItemPopupList = (TextView) rootView;

    return new ItemPopupListBinding((TextView) rootView, tvItemPopupList);
  }
}
