/*
 * Wraps an alarm message item laid out under a ConstraintLayout root: title, time, content text,
 * an expand icon and text, an unread marker image and a vBg view of type ExpandableTextView. Both
 * inflate methods build the tree from R.layout.item_service_device_alarm and pass the root to
 * bind. bind looks up all seven children in a fixed order and throws on the first missing one. A
 * returned binding therefore always holds every field non-null.
 */
package cn.aldevia.service.databinding;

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
import cn.aldevia.service.R;

public final class ItemServiceDeviceAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Found by ID v_bg like the others, but its declared type is ExpandableTextView, so the
   * assignment in bind casts and fails if the view at that ID is another class.
   */
  @NonNull
  public final ExpandableTextView vBg;

  private ItemServiceDeviceAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idContentText, @NonNull ImageView idExpandIcon,
      @NonNull TextView idExpandText, @NonNull ImageView idUnreadPoint,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle,
      @NonNull ExpandableTextView vBg) {
    this.rootView = rootView;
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
  public static ItemServiceDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item root as the returned view for bind; parent is dereferenced only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_device_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDeviceAlarmBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Seven lookups in declaration order; each sets id first, so the break always leaves id naming
    // the view that failed, and no later lookup runs.
    missingId: {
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

      // Last lookup; reaching it means the other six views were all found.
      id = R.id.v_bg;
      ExpandableTextView vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemServiceDeviceAlarmBinding((ConstraintLayout) rootView, idContentText,
          idExpandIcon, idExpandText, idUnreadPoint, tvMessageTime, tvMessageTitle, vBg);
    }
    // Example: a layout lacking only tv_message_time breaks out with id equal to
    // R.id.tv_message_time, so the message names that view and not the ones after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
