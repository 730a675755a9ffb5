/*
 * Binds the item_business_device_alarm layout, a ConstraintLayout row, to seven typed child views:
 * the content and expand texts, expand icon, unread marker, time and title texts, and an
 * ExpandableTextView held in vBg. inflate parses the layout detached from any parent and passes
 * its root to bind, which resolves each child by id in a fixed order and keeps them in final
 * fields, so one lookup per inflation serves every later update to the row.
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

public final class ItemBusinessDeviceAlarmBinding implements ViewBinding {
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
   * Typed as ExpandableTextView, so the view carrying v_bg must be that widget or a subclass;
   * findViewById's generic return lets a mismatch through and it fails as ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final ExpandableTextView vBg;

  private ItemBusinessDeviceAlarmBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBusinessDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the row's root even though attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_business_device_alarm, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDeviceAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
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

      // Last lookup; only when all seven are non-null does control reach the constructor.
      id = R.id.v_bg;
      ExpandableTextView vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemBusinessDeviceAlarmBinding((ConstraintLayout) rootView, idContentText,
          idExpandIcon, idExpandText, idUnreadPoint, tvMessageTime, tvMessageTitle, vBg);
    }
    // If, say, id_unread_point is absent, id still holds R.id.id_unread_point from the step that
    // broke, and tv_message_time, tv_message_title and v_bg are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
