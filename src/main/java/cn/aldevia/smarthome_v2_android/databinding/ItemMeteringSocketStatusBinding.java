/*
 * Gives typed access to the title and value text views of the item_metering_socket_status layout.
 * The inflate overloads inflate that layout and hand its root to bind. bind looks up the title,
 * then the value, by id and throws a NullPointerException naming the first missing one. Otherwise
 * it casts the root to ConstraintLayout and stores all three through the private constructor.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemMeteringSocketStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemMeteringSocketStatusTitle;

  @NonNull
  public final TextView tvItemMeteringSocketStatusValue;

  private ItemMeteringSocketStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemMeteringSocketStatusTitle,
      @NonNull TextView tvItemMeteringSocketStatusValue) {
    this.rootView = rootView;
    this.tvItemMeteringSocketStatusTitle = tvItemMeteringSocketStatusTitle;
    this.tvItemMeteringSocketStatusValue = tvItemMeteringSocketStatusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeteringSocketStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeteringSocketStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_metering_socket_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeteringSocketStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Any null lookup jumps past the return with id still set; if the title is found but the value
    // is not, id is R.id.tv_item_metering_socket_status_value and that name goes into the message.
    missingId: {
      id = R.id.tv_item_metering_socket_status_title;
      TextView tvItemMeteringSocketStatusTitle = rootView.findViewById(id);
      if (tvItemMeteringSocketStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_metering_socket_status_value;
      TextView tvItemMeteringSocketStatusValue = rootView.findViewById(id);
      if (tvItemMeteringSocketStatusValue == null) {
        break missingId;
      }

      return new ItemMeteringSocketStatusBinding((ConstraintLayout) rootView,
          tvItemMeteringSocketStatusTitle, tvItemMeteringSocketStatusValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
