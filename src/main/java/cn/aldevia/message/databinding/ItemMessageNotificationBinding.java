/*
 * Binds the item_message_notification layout to eleven typed children under a ConstraintLayout
 * root: a Barrier, agree and refuse Buttons, the content and expand texts, expand icon, unread
 * marker, status, time and title texts, and an ExpandableTextView in vBg. inflate parses the
 * layout and hands its root to bind, which looks up each id in a fixed order and builds a holder
 * whose fields are all final and non-null. A layout missing any of the eleven ids fails in bind
 * with a NullPointerException naming the first absent one, so callers never see a partly bound
 * row.
 */
package cn.aldevia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ExpandableTextView;
import cn.aldevia.message.R;

public final class ItemMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper whose position follows the views it references; it renders nothing,
   * yet bind still requires its id.
   */
  @NonNull
  public final Barrier barrierBottomStatus;

  /**
   * Declared as Button, so the views with the agree and refuse ids must be Button or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnMessageAgree;

  @NonNull
  public final Button btnMessageRefuse;

  @NonNull
  public final TextView idContentText;

  @NonNull
  public final ImageView idExpandIcon;

  @NonNull
  public final TextView idExpandText;

  @NonNull
  public final ImageView idUnreadPoint;

  @NonNull
  public final TextView tvMessageStatus;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final ExpandableTextView vBg;

  private ItemMessageNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottomStatus, @NonNull Button btnMessageAgree,
      @NonNull Button btnMessageRefuse, @NonNull TextView idContentText,
      @NonNull ImageView idExpandIcon, @NonNull TextView idExpandText,
      @NonNull ImageView idUnreadPoint, @NonNull TextView tvMessageStatus,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle,
      @NonNull ExpandableTextView vBg) {
    this.rootView = rootView;
    this.barrierBottomStatus = barrierBottomStatus;
    this.btnMessageAgree = btnMessageAgree;
    this.btnMessageRefuse = btnMessageRefuse;
    this.idContentText = idContentText;
    this.idExpandIcon = idExpandIcon;
    this.idExpandText = idExpandText;
    this.idUnreadPoint = idUnreadPoint;
    this.tvMessageStatus = tvMessageStatus;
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
  public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the layout file are not
    // applied and the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root, not the parent; when
    // attachToParent is true the root is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.item_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.barrier_bottom_status;
      Barrier barrierBottomStatus = rootView.findViewById(id);
      if (barrierBottomStatus == null) {
        break missingId;
      }

      id = R.id.btn_message_agree;
      Button btnMessageAgree = rootView.findViewById(id);
      if (btnMessageAgree == null) {
        break missingId;
      }

      id = R.id.btn_message_refuse;
      Button btnMessageRefuse = rootView.findViewById(id);
      if (btnMessageRefuse == null) {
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

      // tv_message_status is looked up between the unread marker and the time text, so a layout
      // missing both status and time reports status.
      id = R.id.tv_message_status;
      TextView tvMessageStatus = rootView.findViewById(id);
      if (tvMessageStatus == null) {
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

      // Eleven successful lookups lead here; the cast of rootView is the last check and throws
      // ClassCastException, not the missing-id exception, if the top element is not a
      // ConstraintLayout.
      return new ItemMessageNotificationBinding((ConstraintLayout) rootView, barrierBottomStatus,
          btnMessageAgree, btnMessageRefuse, idContentText, idExpandIcon, idExpandText, idUnreadPoint,
          tvMessageStatus, tvMessageTime, tvMessageTitle, vBg);
    }
    // E.g. when btn_message_agree resolves but btn_message_refuse does not, the message names
    // btn_message_refuse and none of the eight later ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
