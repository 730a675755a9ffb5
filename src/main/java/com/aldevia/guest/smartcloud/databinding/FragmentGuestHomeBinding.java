/*
 * Gives typed access to the eighteen views of the fragment_guest_home layout: text views, image
 * views, nested ConstraintLayouts, a TabLayout, two Space widgets and a CustomizeRedBadgeLayout.
 * The inflate overloads inflate the layout and hand its root to bind, which is the only path to
 * the private constructor. bind looks the views up one by one in a fixed order and stops at the
 * first that is absent. It then reports that view's resource name in a NullPointerException, so a
 * successful bind guarantees every public field is non-null. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package com.aldevia.guest.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.guest.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.CustomizeRedBadgeLayout;

/**
 * 首页
 */
public final class FragmentGuestHomeBinding implements ViewBinding {
  /**
   * The inflated root itself, reachable only through getRoot. bind's cast means the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudAddDevice;

  @NonNull
  public final ConstraintLayout clHouseInfoAndSceneLayout;

  @NonNull
  public final ConstraintLayout clHouseInfoLayout;

  @NonNull
  public final ConstraintLayout clSceneLayout;

  @NonNull
  public final ConstraintLayout clSceneManage;

  @NonNull
  public final CustomizeRedBadgeLayout crbBadgeLayout;

  @NonNull
  public final ImageView ivDeviceTabMore;

  @NonNull
  public final ImageView ivHomeAdd;

  @NonNull
  public final ImageView ivHomeMessage;

  @NonNull
  public final LinearLayoutCompat layoutEmptyView;

  @NonNull
  public final LinearLayoutCompat llTabLayout;

  @NonNull
  public final Space spaceAdd;

  @NonNull
  public final Space spaceNameTitle;

  @NonNull
  public final TabLayout tlDeviceRoomTabs;

  @NonNull
  public final TextView tvHomeNameMultiStyle;

  @NonNull
  public final TextView tvSceneManage;

  @NonNull
  public final TextView tvSceneManageDes;

  @NonNull
  public final TextView tvWeatherNoSetting;

  /**
   * Arguments are matched by position, in the same order as bind's call. Swapping two of the same
   * type, such as two of the four ConstraintLayouts or two of the four TextViews, still compiles
   * but silently binds each field to the wrong view.
   */
  private FragmentGuestHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSmartCloudAddDevice,
      @NonNull ConstraintLayout clHouseInfoAndSceneLayout,
      @NonNull ConstraintLayout clHouseInfoLayout, @NonNull ConstraintLayout clSceneLayout,
      @NonNull ConstraintLayout clSceneManage, @NonNull CustomizeRedBadgeLayout crbBadgeLayout,
      @NonNull ImageView ivDeviceTabMore, @NonNull ImageView ivHomeAdd,
      @NonNull ImageView ivHomeMessage, @NonNull LinearLayoutCompat layoutEmptyView,
      @NonNull LinearLayoutCompat llTabLayout, @NonNull Space spaceAdd,
      @NonNull Space spaceNameTitle, @NonNull TabLayout tlDeviceRoomTabs,
      @NonNull TextView tvHomeNameMultiStyle, @NonNull TextView tvSceneManage,
      @NonNull TextView tvSceneManageDes, @NonNull TextView tvWeatherNoSetting) {
    this.rootView = rootView;
    this.btnSmartCloudAddDevice = btnSmartCloudAddDevice;
    this.clHouseInfoAndSceneLayout = clHouseInfoAndSceneLayout;
    this.clHouseInfoLayout = clHouseInfoLayout;
    this.clSceneLayout = clSceneLayout;
    this.clSceneManage = clSceneManage;
    this.crbBadgeLayout = crbBadgeLayout;
    this.ivDeviceTabMore = ivDeviceTabMore;
    this.ivHomeAdd = ivHomeAdd;
    this.ivHomeMessage = ivHomeMessage;
    this.layoutEmptyView = layoutEmptyView;
    this.llTabLayout = llTabLayout;
    this.spaceAdd = spaceAdd;
    this.spaceNameTitle = spaceNameTitle;
    this.tlDeviceRoomTabs = tlDeviceRoomTabs;
    this.tvHomeNameMultiStyle = tvHomeNameMultiStyle;
    this.tvSceneManage = tvSceneManage;
    this.tvSceneManageDes = tvSceneManageDes;
    this.tvWeatherNoSetting = tvWeatherNoSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, the inflater still sizes the root's layout params for
    // that parent. attachToParent true therefore needs a non-null parent, since the add is done
    // here.
    View root = inflater.inflate(R.layout.fragment_guest_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run top to bottom and stop at the first null. If both iv_home_add and tv_scene_manage
    // are absent, id still holds iv_home_add when the block is left, so only that name is reported
    // and later views are never looked up.
    missingId: {
      id = R.id.btn_smart_cloud_add_device;
      // findViewById takes its type from the variable. A view with this id that is not an
      // AppCompatTextView throws ClassCastException here instead of returning null.
      AppCompatTextView btnSmartCloudAddDevice = rootView.findViewById(id);
      if (btnSmartCloudAddDevice == null) {
        break missingId;
      }

      id = R.id.cl_house_info_and_scene_layout;
      ConstraintLayout clHouseInfoAndSceneLayout = rootView.findViewById(id);
      if (clHouseInfoAndSceneLayout == null) {
        break missingId;
      }

      id = R.id.cl_house_info_layout;
      ConstraintLayout clHouseInfoLayout = rootView.findViewById(id);
      if (clHouseInfoLayout == null) {
        break missingId;
      }

      id = R.id.cl_scene_layout;
      ConstraintLayout clSceneLayout = rootView.findViewById(id);
      if (clSceneLayout == null) {
        break missingId;
      }

      id = R.id.cl_scene_manage;
      ConstraintLayout clSceneManage = rootView.findViewById(id);
      if (clSceneManage == null) {
        break missingId;
      }

      id = R.id.crb_badge_layout;
      CustomizeRedBadgeLayout crbBadgeLayout = rootView.findViewById(id);
      if (crbBadgeLayout == null) {
        break missingId;
      }

      id = R.id.iv_device_tab_more;
      ImageView ivDeviceTabMore = rootView.findViewById(id);
      if (ivDeviceTabMore == null) {
        break missingId;
      }

      id = R.id.iv_home_add;
      ImageView ivHomeAdd = rootView.findViewById(id);
      if (ivHomeAdd == null) {
        break missingId;
      }

      id = R.id.iv_home_message;
      ImageView ivHomeMessage = rootView.findViewById(id);
      if (ivHomeMessage == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      LinearLayoutCompat layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayoutCompat llTabLayout = rootView.findViewById(id);
      if (llTabLayout == null) {
        break missingId;
      }

      // Space is the androidx.legacy widget, so a plain android.widget.Space under this id would
      // fail the typed assignment.
      id = R.id.space_add;
      Space spaceAdd = rootView.findViewById(id);
      if (spaceAdd == null) {
        break missingId;
      }

      id = R.id.space_name_title;
      Space spaceNameTitle = rootView.findViewById(id);
      if (spaceNameTitle == null) {
        break missingId;
      }

      id = R.id.tl_device_room_tabs;
      TabLayout tlDeviceRoomTabs = rootView.findViewById(id);
      if (tlDeviceRoomTabs == null) {
        break missingId;
      }

      id = R.id.tv_home_name_multi_style;
      TextView tvHomeNameMultiStyle = rootView.findViewById(id);
      if (tvHomeNameMultiStyle == null) {
        break missingId;
      }

      id = R.id.tv_scene_manage;
      TextView tvSceneManage = rootView.findViewById(id);
      if (tvSceneManage == null) {
        break missingId;
      }

      id = R.id.tv_scene_manage_des;
      TextView tvSceneManageDes = rootView.findViewById(id);
      if (tvSceneManageDes == null) {
        break missingId;
      }

      id = R.id.tv_weather_no_setting;
      TextView tvWeatherNoSetting = rootView.findViewById(id);
      if (tvWeatherNoSetting == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root is some other view type, even when every child was found.
      return new FragmentGuestHomeBinding((ConstraintLayout) rootView, btnSmartCloudAddDevice,
          clHouseInfoAndSceneLayout, clHouseInfoLayout, clSceneLayout, clSceneManage,
          crbBadgeLayout, ivDeviceTabMore, ivHomeAdd, ivHomeMessage, layoutEmptyView, llTabLayout,
          spaceAdd, spaceNameTitle, tlDeviceRoomTabs, tvHomeNameMultiStyle, tvSceneManage,
          tvSceneManageDes, tvWeatherNoSetting);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/iv_home_add. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
