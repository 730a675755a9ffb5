/*
 * Exposes the ten views of the member detail screen's layout as typed, non-null fields next to its
 * ConstraintLayout root. Instances come from inflate, which builds
 * R.layout.activity_smart_cloud_houses_member_detail and passes the root on, or from bind on an
 * existing tree. bind looks up every id in the order the fields are declared and throws as soon as
 * one is missing, naming it by resource name. Apart from these view references the binding holds
 * no state, and getRoot gives back the same root that bind received.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.SmartCloudCommonItemLayout;

public final class ActivitySmartCloudHousesMemberDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudDeleteHouseMember;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView; bind casts only the root.
   */
  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final SmartCloudCommonItemLayout itemMemberNickname;

  @NonNull
  public final SmartCloudCommonItemLayout itemMemberRemark;

  @NonNull
  public final SmartCloudCommonItemLayout itemMemberRole;

  @NonNull
  public final SmartCloudCommonItemLayout itemMemberUsername;

  /**
   * The view found under iv_member_icon must be an ImageView or a subclass, because bind assigns
   * it to an ImageView local and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final ImageView ivMemberIcon;

  @NonNull
  public final LinearLayoutCompat llOperation;

  /**
   * Bound like every other field, so the layout must contain a Space with id space_member_icon or
   * bind throws.
   */
  @NonNull
  public final Space spaceMemberIcon;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * Private, so construction goes through bind, which passes all eleven arguments only after each
   * lookup has returned non-null.
   */
  private ActivitySmartCloudHousesMemberDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSmartCloudDeleteHouseMember,
      @NonNull ConstraintLayout iconLayout,
      @NonNull SmartCloudCommonItemLayout itemMemberNickname,
      @NonNull SmartCloudCommonItemLayout itemMemberRemark,
      @NonNull SmartCloudCommonItemLayout itemMemberRole,
      @NonNull SmartCloudCommonItemLayout itemMemberUsername,
      @NonNull ImageView ivMemberIcon, @NonNull LinearLayoutCompat llOperation,
      @NonNull Space spaceMemberIcon, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.btnSmartCloudDeleteHouseMember = btnSmartCloudDeleteHouseMember;
    this.iconLayout = iconLayout;
    this.itemMemberNickname = itemMemberNickname;
    this.itemMemberRemark = itemMemberRemark;
    this.itemMemberRole = itemMemberRole;
    this.itemMemberUsername = itemMemberUsername;
    this.ivMemberIcon = ivMemberIcon;
    this.llOperation = llOperation;
    this.spaceMemberIcon = spaceMemberIcon;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCloudHousesMemberDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller gets a detached root
    // and must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudHousesMemberDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; attachToRoot false means the
    // call returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_smart_cloud_houses_member_detail, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudHousesMemberDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ten lookups, each storing its id first; the first null breaks out with that id, so later
    // views are never searched once one fails.
    missingId: {
      id = R.id.btn_smart_cloud_delete_house_member;
      AppCompatTextView btnSmartCloudDeleteHouseMember = rootView.findViewById(id);
      if (btnSmartCloudDeleteHouseMember == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      ConstraintLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.item_member_nickname;
      SmartCloudCommonItemLayout itemMemberNickname = rootView.findViewById(id);
      if (itemMemberNickname == null) {
        break missingId;
      }

      id = R.id.item_member_remark;
      SmartCloudCommonItemLayout itemMemberRemark = rootView.findViewById(id);
      if (itemMemberRemark == null) {
        break missingId;
      }

      id = R.id.item_member_role;
      SmartCloudCommonItemLayout itemMemberRole = rootView.findViewById(id);
      if (itemMemberRole == null) {
        break missingId;
      }

      id = R.id.item_member_username;
      SmartCloudCommonItemLayout itemMemberUsername = rootView.findViewById(id);
      if (itemMemberUsername == null) {
        break missingId;
      }

      id = R.id.iv_member_icon;
      ImageView ivMemberIcon = rootView.findViewById(id);
      if (ivMemberIcon == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayoutCompat llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.space_member_icon;
      Space spaceMemberIcon = rootView.findViewById(id);
      if (spaceMemberIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root class throws ClassCastException here, after
      // all ten lookups have passed.
      return new ActivitySmartCloudHousesMemberDetailBinding((ConstraintLayout) rootView,
          btnSmartCloudDeleteHouseMember, iconLayout, itemMemberNickname, itemMemberRemark,
          itemMemberRole, itemMemberUsername, ivMemberIcon, llOperation, spaceMemberIcon,
          toolbarSmartHome);
    }
    // With lookups in declaration order, if item_member_role and ll_operation are both missing,
    // only item_member_role appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
