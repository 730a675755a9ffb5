/*
 * Binds the item_notification layout's views to typed fields, so a caller reaches each child
 * without its own lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind finds fourteen children by id in a fixed order and stops at the first one absent; it builds
 * the binding only when every lookup succeeds. Every field is final and set once in the private
 * constructor, so a binding always refers to the view tree it was built from. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package cn.aldevia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.message.R;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached only through getRoot; it is the very view given to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers that draw nothing themselves; they are bound so callers
   * can reach them like any other child.
   */
  @NonNull
  public final Barrier barrierBottomContent;

  @NonNull
  public final Barrier barrierBottomStatus;

  /**
   * findViewById is generic, so if the view under this id is not a CommonIconButton, the
   * assignment in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final CommonIconButton btnMessageAgree;

  @NonNull
  public final CommonIconButton btnMessageRefuse;

  @NonNull
  public final ConstraintLayout clItemMsgNotificationContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivItemMsgNotificationExpandIcon;

  @NonNull
  public final ImageView ivItemMsgNotificationUnreadPoint;

  @NonNull
  public final TextView tvItemMsgNotificationContent;

  @NonNull
  public final TextView tvItemMsgNotificationExpandText;

  @NonNull
  public final TextView tvItemMsgNotificationSingleContent;

  @NonNull
  public final TextView tvItemMsgNotificationTime;

  @NonNull
  public final TextView tvItemMsgNotificationTitle;

  @NonNull
  public final TextView tvMessageStatus;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottomContent, @NonNull Barrier barrierBottomStatus,
      @NonNull CommonIconButton btnMessageAgree, @NonNull CommonIconButton btnMessageRefuse,
      @NonNull ConstraintLayout clItemMsgNotificationContainer, @NonNull View divider,
      @NonNull ImageView ivItemMsgNotificationExpandIcon,
      @NonNull ImageView ivItemMsgNotificationUnreadPoint,
      @NonNull TextView tvItemMsgNotificationContent,
      @NonNull TextView tvItemMsgNotificationExpandText,
      @NonNull TextView tvItemMsgNotificationSingleContent,
      @NonNull TextView tvItemMsgNotificationTime, @NonNull TextView tvItemMsgNotificationTitle,
      @NonNull TextView tvMessageStatus) {
    this.rootView = rootView;
    this.barrierBottomContent = barrierBottomContent;
    this.barrierBottomStatus = barrierBottomStatus;
    this.btnMessageAgree = btnMessageAgree;
    this.btnMessageRefuse = btnMessageRefuse;
    this.clItemMsgNotificationContainer = clItemMsgNotificationContainer;
    this.divider = divider;
    this.ivItemMsgNotificationExpandIcon = ivItemMsgNotificationExpandIcon;
    this.ivItemMsgNotificationUnreadPoint = ivItemMsgNotificationUnreadPoint;
    this.tvItemMsgNotificationContent = tvItemMsgNotificationContent;
    this.tvItemMsgNotificationExpandText = tvItemMsgNotificationExpandText;
    this.tvItemMsgNotificationSingleContent = tvItemMsgNotificationSingleContent;
    this.tvItemMsgNotificationTime = tvItemMsgNotificationTime;
    this.tvItemMsgNotificationTitle = tvItemMsgNotificationTitle;
    this.tvMessageStatus = tvMessageStatus;
  }

  /**
   * Narrows the View type that ViewBinding declares to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout attributes get no parent to build layout
   * params from, and the view is left unattached.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so the binding wraps the inflated root and not the
   * parent; parent is still passed so layout params are generated for it.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up under rootView in declaration order, and the first null ends the
   * search. Only that one id is reported, even if several views are absent. The root is not looked
   * up but cast, so a root of another type throws ClassCastException instead of the exception
   * below.
   */
  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.barrier_bottom_content;
      Barrier barrierBottomContent = rootView.findViewById(id);
      if (barrierBottomContent == null) {
        break missingId;
      }

      id = R.id.barrier_bottom_status;
      Barrier barrierBottomStatus = rootView.findViewById(id);
      if (barrierBottomStatus == null) {
        break missingId;
      }

      id = R.id.btn_message_agree;
      CommonIconButton btnMessageAgree = rootView.findViewById(id);
      if (btnMessageAgree == null) {
        break missingId;
      }

      id = R.id.btn_message_refuse;
      CommonIconButton btnMessageRefuse = rootView.findViewById(id);
      if (btnMessageRefuse == null) {
        break missingId;
      }

      id = R.id.cl_item_msg_notification_container;
      ConstraintLayout clItemMsgNotificationContainer = rootView.findViewById(id);
      if (clItemMsgNotificationContainer == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class that carries this id satisfies the lookup.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_item_msg_notification_expand_icon;
      ImageView ivItemMsgNotificationExpandIcon = rootView.findViewById(id);
      if (ivItemMsgNotificationExpandIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_msg_notification_unread_point;
      ImageView ivItemMsgNotificationUnreadPoint = rootView.findViewById(id);
      if (ivItemMsgNotificationUnreadPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_notification_content;
      TextView tvItemMsgNotificationContent = rootView.findViewById(id);
      if (tvItemMsgNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_notification_expand_text;
      TextView tvItemMsgNotificationExpandText = rootView.findViewById(id);
      if (tvItemMsgNotificationExpandText == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_notification_single_content;
      TextView tvItemMsgNotificationSingleContent = rootView.findViewById(id);
      if (tvItemMsgNotificationSingleContent == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_notification_time;
      TextView tvItemMsgNotificationTime = rootView.findViewById(id);
      if (tvItemMsgNotificationTime == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_notification_title;
      TextView tvItemMsgNotificationTitle = rootView.findViewById(id);
      if (tvItemMsgNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_status;
      TextView tvMessageStatus = rootView.findViewById(id);
      if (tvMessageStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new ItemNotificationBinding((ConstraintLayout) rootView, barrierBottomContent,
          barrierBottomStatus, btnMessageAgree, btnMessageRefuse, clItemMsgNotificationContainer,
          divider, ivItemMsgNotificationExpandIcon, ivItemMsgNotificationUnreadPoint,
          tvItemMsgNotificationContent, tvItemMsgNotificationExpandText,
          tvItemMsgNotificationSingleContent, tvItemMsgNotificationTime,
          tvItemMsgNotificationTitle, tvMessageStatus);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:id/entry
    // name for the message; the exception thrown is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
