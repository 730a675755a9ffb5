/*
 * Binds the views of the fragment_smart_cloud_home layout to typed final fields so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each of the 26 required child ids in a fixed order, stops at the first one
 * it cannot find and throws a NullPointerException naming it. Only when every lookup succeeds does
 * bind call the private constructor, so a built instance never holds a null field. The root must
 * be a ConstraintLayout, which getRoot returns unchanged.
 */
package com.aldevia.smartcloud.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.aldevia.lib.android.component.widget.EmptyRecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.CustomizeRedBadgeLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating again gives a new binding with new views.
 */
public final class FragmentSmartCloudHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type matches the cast in
   * bind, so the layout's top element must be that class.
   */
  private final ConstraintLayout rootView;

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
  public final LinearLayoutCompat llHumidityLayout;

  /**
   * Bound from the id ll_pm_2_5_layout, whose digits appear in this field name without
   * underscores; code that matches fields to id names must allow for that.
   */
  @NonNull
  public final LinearLayoutCompat llPm25Layout;

  @NonNull
  public final LinearLayoutCompat llTabLayout;

  @NonNull
  public final LinearLayoutCompat llTemperatureLayout;

  @NonNull
  public final LinearLayoutCompat llWeatherLayout;

  @NonNull
  public final EmptyRecyclerView rvScene;

  @NonNull
  public final Space spaceAdd;

  @NonNull
  public final Space spaceNameTitle;

  /**
   * Unlike the refresh layout in the message base binding, this one is a descendant of the root
   * found by id, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout srlHome;

  @NonNull
  public final TabLayout tlDeviceRoomTabs;

  @NonNull
  public final TextView tvHomeNameMultiStyle;

  @NonNull
  public final TextView tvSceneManage;

  @NonNull
  public final TextView tvSceneManageDes;

  @NonNull
  public final TextView tvSmartCloudHomeLabelHumidity;

  @NonNull
  public final TextView tvSmartCloudHomeLabelPm25;

  @NonNull
  public final TextView tvSmartCloudHomeLabelTemperature;

  @NonNull
  public final TextView tvWeatherNoSetting;

  @NonNull
  public final ViewPager2 vp2DeviceRoomList;

  /**
   * Private so that bind is the only way to build an instance. It takes the root first and then
   * the children in the same alphabetical id order bind finds them. It stores them without checks
   * because bind has already rejected nulls.
   */
  private FragmentSmartCloudHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHouseInfoAndSceneLayout,
      @NonNull ConstraintLayout clHouseInfoLayout, @NonNull ConstraintLayout clSceneLayout,
      @NonNull ConstraintLayout clSceneManage, @NonNull CustomizeRedBadgeLayout crbBadgeLayout,
      @NonNull ImageView ivDeviceTabMore, @NonNull ImageView ivHomeAdd,
      @NonNull ImageView ivHomeMessage, @NonNull LinearLayoutCompat llHumidityLayout,
      @NonNull LinearLayoutCompat llPm25Layout, @NonNull LinearLayoutCompat llTabLayout,
      @NonNull LinearLayoutCompat llTemperatureLayout, @NonNull LinearLayoutCompat llWeatherLayout,
      @NonNull EmptyRecyclerView rvScene, @NonNull Space spaceAdd, @NonNull Space spaceNameTitle,
      @NonNull SwipeRefreshLayout srlHome, @NonNull TabLayout tlDeviceRoomTabs,
      @NonNull TextView tvHomeNameMultiStyle, @NonNull TextView tvSceneManage,
      @NonNull TextView tvSceneManageDes, @NonNull TextView tvSmartCloudHomeLabelHumidity,
      @NonNull TextView tvSmartCloudHomeLabelPm25,
      @NonNull TextView tvSmartCloudHomeLabelTemperature, @NonNull TextView tvWeatherNoSetting,
      @NonNull ViewPager2 vp2DeviceRoomList) {
    this.rootView = rootView;
    this.clHouseInfoAndSceneLayout = clHouseInfoAndSceneLayout;
    this.clHouseInfoLayout = clHouseInfoLayout;
    this.clSceneLayout = clSceneLayout;
    this.clSceneManage = clSceneManage;
    this.crbBadgeLayout = crbBadgeLayout;
    this.ivDeviceTabMore = ivDeviceTabMore;
    this.ivHomeAdd = ivHomeAdd;
    this.ivHomeMessage = ivHomeMessage;
    this.llHumidityLayout = llHumidityLayout;
    this.llPm25Layout = llPm25Layout;
    this.llTabLayout = llTabLayout;
    this.llTemperatureLayout = llTemperatureLayout;
    this.llWeatherLayout = llWeatherLayout;
    this.rvScene = rvScene;
    this.spaceAdd = spaceAdd;
    this.spaceNameTitle = spaceNameTitle;
    this.srlHome = srlHome;
    this.tlDeviceRoomTabs = tlDeviceRoomTabs;
    this.tvHomeNameMultiStyle = tvHomeNameMultiStyle;
    this.tvSceneManage = tvSceneManage;
    this.tvSceneManageDes = tvSceneManageDes;
    this.tvSmartCloudHomeLabelHumidity = tvSmartCloudHomeLabelHumidity;
    this.tvSmartCloudHomeLabelPm25 = tvSmartCloudHomeLabelPm25;
    this.tvSmartCloudHomeLabelTemperature = tvSmartCloudHomeLabelTemperature;
    this.tvWeatherNoSetting = tvWeatherNoSetting;
    this.vp2DeviceRoomList = vp2DeviceRoomList;
  }

  /**
   * Returns the root stored by the constructor, the view inflated from the layout or passed to
   * bind; every other field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentSmartCloudHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the root, and attaching happens separately below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_home, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView is called on null
    // and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, inflated or already existing, and fails on the first required
   * id it cannot find rather than returning a partly filled binding.
   */
  @NonNull
  public static FragmentSmartCloudHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that finds null breaks out of this labelled block. That skips the return and
    // falls through to the error below, with id still holding the failing lookup's value.
    missingId: {
      // Lookup order decides which id is reported: if both ll_tab_layout and rv_scene are absent,
      // the checks stop at ll_tab_layout, which comes first, and rv_scene is never looked up.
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

      id = R.id.ll_humidity_layout;
      LinearLayoutCompat llHumidityLayout = rootView.findViewById(id);
      if (llHumidityLayout == null) {
        break missingId;
      }

      id = R.id.ll_pm_2_5_layout;
      LinearLayoutCompat llPm25Layout = rootView.findViewById(id);
      if (llPm25Layout == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayoutCompat llTabLayout = rootView.findViewById(id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_temperature_layout;
      LinearLayoutCompat llTemperatureLayout = rootView.findViewById(id);
      if (llTemperatureLayout == null) {
        break missingId;
      }

      id = R.id.ll_weather_layout;
      LinearLayoutCompat llWeatherLayout = rootView.findViewById(id);
      if (llWeatherLayout == null) {
        break missingId;
      }

      id = R.id.rv_scene;
      EmptyRecyclerView rvScene = rootView.findViewById(id);
      if (rvScene == null) {
        break missingId;
      }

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

      id = R.id.srl_home;
      SwipeRefreshLayout srlHome = rootView.findViewById(id);
      if (srlHome == null) {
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

      id = R.id.tv_smart_cloud_home_label_humidity;
      TextView tvSmartCloudHomeLabelHumidity = rootView.findViewById(id);
      if (tvSmartCloudHomeLabelHumidity == null) {
        break missingId;
      }

      id = R.id.tv_smart_cloud_home_label_pm_2_5;
      TextView tvSmartCloudHomeLabelPm25 = rootView.findViewById(id);
      if (tvSmartCloudHomeLabelPm25 == null) {
        break missingId;
      }

      id = R.id.tv_smart_cloud_home_label_temperature;
      TextView tvSmartCloudHomeLabelTemperature = rootView.findViewById(id);
      if (tvSmartCloudHomeLabelTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_no_setting;
      TextView tvWeatherNoSetting = rootView.findViewById(id);
      if (tvWeatherNoSetting == null) {
        break missingId;
      }

      id = R.id.vp2_device_room_list;
      ViewPager2 vp2DeviceRoomList = rootView.findViewById(id);
      if (vp2DeviceRoomList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; passing an inner
      // view instead of the layout's top element fails either here or in a lookup above.
      return new FragmentSmartCloudHomeBinding((ConstraintLayout) rootView,
          clHouseInfoAndSceneLayout, clHouseInfoLayout, clSceneLayout, clSceneManage,
          crbBadgeLayout, ivDeviceTabMore, ivHomeAdd, ivHomeMessage, llHumidityLayout, llPm25Layout,
          llTabLayout, llTemperatureLayout, llWeatherLayout, rvScene, spaceAdd, spaceNameTitle,
          srlHome, tlDeviceRoomTabs, tvHomeNameMultiStyle, tvSceneManage, tvSceneManageDes,
          tvSmartCloudHomeLabelHumidity, tvSmartCloudHomeLabelPm25,
          tvSmartCloudHomeLabelTemperature, tvWeatherNoSetting, vp2DeviceRoomList);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/rv_scene, so
    // the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout missing a required view fails
    // at bind time instead of at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
