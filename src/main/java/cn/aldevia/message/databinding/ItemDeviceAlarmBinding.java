/*
 * Binds the item_device_alarm layout to eight typed children under a ConstraintLayout root: a
 * divider kept as a plain View, the content and expand texts, expand icon, unread marker, time and
 * title texts, and an ExpandableTextView in vBg. The ids match the business device-alarm binding
 * plus divider, so only this holder has a divider field. inflate feeds the parsed root to bind,
 * which checks ids in order and throws a NullPointerException naming the first missing one.
 */
package cn.aldevia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ExpandableTextView;
import cn.aldevia.message.R;

public final class ItemDeviceAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as View, so any widget type carrying the divider id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView idContentText;

  @NonNull
  public final ImageView idExpandIcon;

  @NonNull
  public final TextView idExpandText;

  @NonNull
  public final ImageView idUnreadPoint;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final ExpandableTextView vBg;

  private ItemDeviceAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView idContentText, @NonNull ImageView idExpandIcon,
      @NonNull TextView idExpandText, @NonNull ImageView idUnreadPoint,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle,
      @NonNull ExpandableTextView vBg) {
    this.rootView = rootView;
    this.divider = divider;
    this.idContentText = idContentText;
    this.idExpandIcon = idExpandIcon;
    this.idExpandText = idExpandText;
    this.idUnreadPoint = idUnreadPoint;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout attributes from
    // the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the layout root; addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_device_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // divider is checked first, so a layout lacking both divider and a later id reports divider.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.id_content_text;
      TextView idContentText = rootView.findViewById(id);
      if (idContentText == null) {
        break missingId;
      }

      id = R.id.id_expand_icon;
      ImageView idExpandIcon = rootView.findViewById(id);
      if (idExpandIcon == null) {
        break missingId;
      }

      id = R.id.id_expand_text;
      TextView idExpandText = rootView.findViewById(id);
      if (idExpandText == null) {
        break missingId;
      }

      id = R.id.id_unread_point;
      ImageView idUnreadPoint = rootView.findViewById(id);
      if (idUnreadPoint == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ExpandableTextView vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after eight non-null lookups; the root cast is the last check and throws
      // ClassCastException rather than the missing-id exception.
      return new ItemDeviceAlarmBinding((ConstraintLayout) rootView, divider, idContentText,
          idExpandIcon, idExpandText, idUnreadPoint, tvMessageTime, tvMessageTitle, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
