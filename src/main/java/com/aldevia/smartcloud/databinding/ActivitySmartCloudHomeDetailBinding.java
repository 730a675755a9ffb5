/*
 * Gives typed, non-null access to the views of the home detail screen's layout so callers never
 * look them up by id themselves. Either inflate overload builds
 * R.layout.activity_smart_cloud_home_detail and hands its root to bind, or a caller runs bind on a
 * tree it already inflated. bind looks up nine views in a fixed order and throws as soon as one is
 * absent, so a constructed instance never holds a null field. getRoot returns the ConstraintLayout
 * that all of them sit under.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.SmartCloudCommonItemLayout;

public final class ActivitySmartCloudHomeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudDeleteHouse;

  @NonNull
  public final SmartCloudCommonItemLayout itemHomeName;

  @NonNull
  public final SmartCloudCommonItemLayout itemHomeWeather;

  @NonNull
  public final SmartCloudCommonItemLayout itemRoomManager;

  @NonNull
  public final LinearLayoutCompat llOperation;

  @NonNull
  public final RecyclerView rvHouseMember;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvHouseLabel;

  @NonNull
  public final TextView tvMemberNum;

  /**
   * Private, so every instance comes from bind, either directly or through inflate, which has
   * already checked each argument for null.
   */
  private ActivitySmartCloudHomeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSmartCloudDeleteHouse,
      @NonNull SmartCloudCommonItemLayout itemHomeName,
      @NonNull SmartCloudCommonItemLayout itemHomeWeather,
      @NonNull SmartCloudCommonItemLayout itemRoomManager,
      @NonNull LinearLayoutCompat llOperation, @NonNull RecyclerView rvHouseMember,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvHouseLabel,
      @NonNull TextView tvMemberNum) {
    this.rootView = rootView;
    this.btnSmartCloudDeleteHouse = btnSmartCloudDeleteHouse;
    this.itemHomeName = itemHomeName;
    this.itemHomeWeather = itemHomeWeather;
    this.itemRoomManager = itemRoomManager;
    this.llOperation = llOperation;
    this.rvHouseMember = rvHouseMember;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvHouseLabel = tvHouseLabel;
    this.tvMemberNum = tvMemberNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCloudHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent-derived
    // layout parameters; the caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent without attaching; attaching happens below, so bind always receives the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.activity_smart_cloud_home_detail, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudHomeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed,
    // while the return at the end skips the throw below.
    missingId: {
      id = R.id.btn_smart_cloud_delete_house;
      AppCompatTextView btnSmartCloudDeleteHouse = rootView.findViewById(id);
      if (btnSmartCloudDeleteHouse == null) {
        break missingId;
      }

      id = R.id.item_home_name;
      SmartCloudCommonItemLayout itemHomeName = rootView.findViewById(id);
      if (itemHomeName == null) {
        break missingId;
      }

      id = R.id.item_home_weather;
      SmartCloudCommonItemLayout itemHomeWeather = rootView.findViewById(id);
      if (itemHomeWeather == null) {
        break missingId;
      }

      id = R.id.item_room_manager;
      SmartCloudCommonItemLayout itemRoomManager = rootView.findViewById(id);
      if (itemRoomManager == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayoutCompat llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.rv_house_member;
      RecyclerView rvHouseMember = rootView.findViewById(id);
      if (rvHouseMember == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_house_label;
      TextView tvHouseLabel = rootView.findViewById(id);
      if (tvHouseLabel == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = rootView.findViewById(id);
      if (tvMemberNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, even after all nine lookups succeed.
      return new ActivitySmartCloudHomeDetailBinding((ConstraintLayout) rootView,
          btnSmartCloudDeleteHouse, itemHomeName, itemHomeWeather, itemRoomManager, llOperation,
          rvHouseMember, toolbarSmartHome, tvHouseLabel, tvMemberNum);
    }
    // getResourceName turns the integer id into a readable name such as one ending in
    // id/tv_member_num. Lookups run in field order, so if both item_home_weather and
    // rv_house_member are absent, only item_home_weather is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
