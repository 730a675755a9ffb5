/*
 * Binds the fragment_ali_detail_floor_heat layout to eleven typed fields, covering images, a
 * Group, two seek bars, a TextView, an empty view and the toolbar. The inflate overloads inflate
 * the layout and delegate to bind, which checks every required ID in a fixed order. bind builds
 * the binding only when none is missing, so each public field is non-null for the binding's
 * lifetime. Callers reach the root through getRoot and the children through the public final
 * fields.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.VerticalSeekBar;

public final class FragmentAliDetailFloorHeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgSeekBar;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references. bind only checks that
   * the Group itself exists, not which views it lists.
   */
  @NonNull
  public final Group gpControlSb;

  @NonNull
  public final ImageView ivDeviceOff;

  @NonNull
  public final ImageView ivDeviceOn;

  @NonNull
  public final ImageView ivTempAdd;

  @NonNull
  public final ImageView ivTempReduce;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final VerticalSeekBar sbTemShow;

  @NonNull
  public final SeekBar sbTemp;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvHeatTemp;

  /**
   * Only bind calls this, after all eleven lookups succeeded. Fields are final, so a binding never
   * points at a different view later.
   */
  private FragmentAliDetailFloorHeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgSeekBar, @NonNull Group gpControlSb, @NonNull ImageView ivDeviceOff,
      @NonNull ImageView ivDeviceOn, @NonNull ImageView ivTempAdd, @NonNull ImageView ivTempReduce,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull VerticalSeekBar sbTemShow,
      @NonNull SeekBar sbTemp, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvHeatTemp) {
    this.rootView = rootView;
    this.bgSeekBar = bgSeekBar;
    this.gpControlSb = gpControlSb;
    this.ivDeviceOff = ivDeviceOff;
    this.ivDeviceOn = ivDeviceOn;
    this.ivTempAdd = ivTempAdd;
    this.ivTempReduce = ivTempReduce;
    this.layoutEmptyView = layoutEmptyView;
    this.sbTemShow = sbTemShow;
    this.sbTemp = sbTemp;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvHeatTemp = tvHeatTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliDetailFloorHeatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root, so the root
    // element's layout_ attributes have no effect until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliDetailFloorHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given. Attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_ali_detail_floor_heat, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliDetailFloorHeatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed findViewById breaks out of this block with id still holding the ID that was
    // looked for. Code after the block therefore knows which view was absent without per-view
    // branches.
    missingId: {
      id = R.id.bg_seekBar;
      ImageView bgSeekBar = rootView.findViewById(id);
      if (bgSeekBar == null) {
        break missingId;
      }

      id = R.id.gp_control_sb;
      Group gpControlSb = rootView.findViewById(id);
      if (gpControlSb == null) {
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

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.sb_tem_show;
      VerticalSeekBar sbTemShow = rootView.findViewById(id);
      if (sbTemShow == null) {
        break missingId;
      }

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

      id = R.id.tv_heat_temp;
      TextView tvHeatTemp = rootView.findViewById(id);
      if (tvHeatTemp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentAliDetailFloorHeatBinding((ConstraintLayout) rootView, bgSeekBar,
          gpControlSb, ivDeviceOff, ivDeviceOn, ivTempAdd, ivTempReduce, layoutEmptyView, sbTemShow,
          sbTemp, toolbarSmartHome, tvHeatTemp);
    }
    // id still holds the first missing ID in lookup order. If both sb_tem_show and tv_heat_temp
    // were absent, only sb_tem_show is reported, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
