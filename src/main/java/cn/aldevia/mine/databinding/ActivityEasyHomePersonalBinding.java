/*
 * Holds typed references to the views of the activity_easy_home_personal layout, so callers reach
 * them without doing their own lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind finds all ten required views by id under the root. It builds an instance only when
 * every one is present, and otherwise throws a NullPointerException that names the first absent
 * id. All references are final and are set once by the private constructor, so an instance stays
 * tied to the one tree it was bound from.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;
import cn.aldevia.mine.widget.MineCommonItemLayout;

public final class ActivityEasyHomePersonalBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnSave;

  @NonNull
  public final ConstraintLayout clUserAvatar;

  @NonNull
  public final MineCommonItemLayout itemBirthday;

  @NonNull
  public final MineCommonItemLayout itemGender;

  @NonNull
  public final MineCommonItemLayout itemNickname;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat llSubContainer;

  @NonNull
  public final Space spaceIcon;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvLeftText;

  /**
   * Only bind calls this, so an instance exists only after all ten lookups succeeded; the
   * constructor itself stores the arguments without checking them.
   */
  private ActivityEasyHomePersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnSave, @NonNull ConstraintLayout clUserAvatar,
      @NonNull MineCommonItemLayout itemBirthday, @NonNull MineCommonItemLayout itemGender,
      @NonNull MineCommonItemLayout itemNickname, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayoutCompat llSubContainer, @NonNull Space spaceIcon,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvLeftText) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clUserAvatar = clUserAvatar;
    this.itemBirthday = itemBirthday;
    this.itemGender = itemGender;
    this.itemNickname = itemNickname;
    this.ivUserAvatar = ivUserAvatar;
    this.llSubContainer = llSubContainer;
    this.spaceIcon = spaceIcon;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvLeftText = tvLeftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyHomePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyHomePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only lets it build layout params
    // for the root, and attaching is done by hand below. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_easy_home_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyHomePersonalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The first missing view is the one reported. For example, if item_gender is absent, id holds
    // R.id.item_gender at the break, and item_nickname and the later ids are never searched.
    missingId: {
      id = R.id.btn_save;
      CommonIconButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_user_avatar;
      ConstraintLayout clUserAvatar = rootView.findViewById(id);
      if (clUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_birthday;
      MineCommonItemLayout itemBirthday = rootView.findViewById(id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_gender;
      MineCommonItemLayout itemGender = rootView.findViewById(id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      MineCommonItemLayout itemNickname = rootView.findViewById(id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_sub_container;
      LinearLayoutCompat llSubContainer = rootView.findViewById(id);
      if (llSubContainer == null) {
        break missingId;
      }

      id = R.id.space_icon;
      Space spaceIcon = rootView.findViewById(id);
      if (spaceIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new ActivityEasyHomePersonalBinding((ConstraintLayout) rootView, btnSave, clUserAvatar,
          itemBirthday, itemGender, itemNickname, ivUserAvatar, llSubContainer, spaceIcon,
          toolbarSmartHome, tvLeftText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable entry such as item_gender instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
