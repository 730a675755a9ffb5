/*
 * Holds typed references to every required child of the fragment_detail_air_condition layout under
 * a ConstraintLayout root. These are a seek bar, several image views, text labels, a nested
 * ConstraintLayout, a FrameLayout, a RecyclerView, an empty-state view and the toolbar. The
 * inflate overloads create the view tree and delegate to bind. bind looks up twenty-one ids in a
 * fixed order and stops at the first one absent, throwing a NullPointerException with that
 * resource name. On success every field is final and non-null.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDetailAirConditionBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot, which returns the same view that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgControl;

  @NonNull
  public final ImageView bgSeekBar;

  /**
   * clControlPart is a ConstraintLayout nested inside the root and distinct from rootView; bind
   * finds it by its own id.
   */
  @NonNull
  public final ConstraintLayout clControlPart;

  @NonNull
  public final FrameLayout flControlPanel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceOff;

  @NonNull
  public final ImageView ivDeviceOn;

  @NonNull
  public final ImageView ivModeIcon;

  @NonNull
  public final ImageView ivTempAdd;

  @NonNull
  public final ImageView ivTempReduce;

  @NonNull
  public final ImageView ivWindIcon;

  /**
   * Like every field here, layoutEmptyView is required: a layout that omits this id cannot be
   * bound at all.
   */
  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvControl;

  @NonNull
  public final SeekBar sbTemp;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvWindSpeed;

  /**
   * Private, so instances come only from bind after all twenty-one lookups have succeeded. The
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swap would still compile.
   */
  private FragmentDetailAirConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgControl, @NonNull ImageView bgSeekBar,
      @NonNull ConstraintLayout clControlPart, @NonNull FrameLayout flControlPanel,
      @NonNull ImageView ivClose, @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivDeviceOff,
      @NonNull ImageView ivDeviceOn, @NonNull ImageView ivModeIcon, @NonNull ImageView ivTempAdd,
      @NonNull ImageView ivTempReduce, @NonNull ImageView ivWindIcon,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView rvControl,
      @NonNull SeekBar sbTemp, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvControl, @NonNull TextView tvMode, @NonNull TextView tvTemp,
      @NonNull TextView tvTempUnit, @NonNull TextView tvWindSpeed) {
    this.rootView = rootView;
    this.bgControl = bgControl;
    this.bgSeekBar = bgSeekBar;
    this.clControlPart = clControlPart;
    this.flControlPanel = flControlPanel;
    this.ivClose = ivClose;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceOff = ivDeviceOff;
    this.ivDeviceOn = ivDeviceOn;
    this.ivModeIcon = ivModeIcon;
    this.ivTempAdd = ivTempAdd;
    this.ivTempReduce = ivTempReduce;
    this.ivWindIcon = ivWindIcon;
    this.layoutEmptyView = layoutEmptyView;
    this.rvControl = rvControl;
    this.sbTemp = sbTemp;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvControl = tvControl;
    this.tvMode = tvMode;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvWindSpeed = tvWindSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static FragmentDetailAirConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailAirConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false whatever the flag, so the inflater returns the layout's
    // own root instead of the parent; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_detail_air_condition, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailAirConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block turns the first failed lookup into a single exit; the return inside it is
    // reached only when all twenty-one lookups are non-null.
    missingId: {
      id = R.id.bg_control;
      ImageView bgControl = rootView.findViewById(id);
      if (bgControl == null) {
        break missingId;
      }

      // This id is written bg_seekBar, in mixed case unlike its neighbours, and the R.id constant
      // must match the layout's spelling exactly.
      id = R.id.bg_seekBar;
      ImageView bgSeekBar = rootView.findViewById(id);
      if (bgSeekBar == null) {
        break missingId;
      }

      id = R.id.cl_control_part;
      ConstraintLayout clControlPart = rootView.findViewById(id);
      if (clControlPart == null) {
        break missingId;
      }

      id = R.id.fl_control_panel;
      FrameLayout flControlPanel = rootView.findViewById(id);
      if (flControlPanel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_off;
      ImageView ivDeviceOff = rootView.findViewById(id);
      if (ivDeviceOff == null) {
        break missingId;
      }

      id = R.id.iv_device_on;
      ImageView ivDeviceOn = rootView.findViewById(id);
      if (ivDeviceOn == null) {
        break missingId;
      }

      id = R.id.iv_mode_icon;
      ImageView ivModeIcon = rootView.findViewById(id);
      if (ivModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_temp_add;
      ImageView ivTempAdd = rootView.findViewById(id);
      if (ivTempAdd == null) {
        break missingId;
      }

      id = R.id.iv_temp_reduce;
      ImageView ivTempReduce = rootView.findViewById(id);
      if (ivTempReduce == null) {
        break missingId;
      }

      id = R.id.iv_wind_icon;
      ImageView ivWindIcon = rootView.findViewById(id);
      if (ivWindIcon == null) {
        break missingId;
      }

      // layout_empty_view and toolbar_smart_home are ids shared with other layouts. findViewById
      // searches only rootView and its descendants, so a match here always comes from this tree.
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_control;
      RecyclerView rvControl = rootView.findViewById(id);
      if (rvControl == null) {
        break missingId;
      }

      // The value of findViewById is cast to the variable's type when assigned. If a different
      // widget class carries this id, the failure is a ClassCastException at this line rather than
      // the missing-view message.
      id = R.id.sb_temp;
      SeekBar sbTemp = rootView.findViewById(id);
      if (sbTemp == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView tvControl = rootView.findViewById(id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = rootView.findViewById(id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView tvWindSpeed = rootView.findViewById(id);
      if (tvWindSpeed == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new FragmentDetailAirConditionBinding((ConstraintLayout) rootView, bgControl, bgSeekBar,
          clControlPart, flControlPanel, ivClose, ivDeviceIcon, ivDeviceOff, ivDeviceOn,
          ivModeIcon, ivTempAdd, ivTempReduce, ivWindIcon, layoutEmptyView, rvControl, sbTemp,
          toolbarSmartHome, tvControl, tvMode, tvTemp, tvTempUnit, tvWindSpeed);
    }
    // id still holds the lookup that failed. For example, if only tv_wind_speed is missing, the
    // twenty earlier checks pass and the message names tv_wind_speed. getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
