/*
 * Gives typed, non-null access to eleven views of the R.layout.fragment_detail_floor_heat layout.
 * inflate builds the view tree and passes its root to bind. bind looks each view up by id in a
 * fixed order. It returns a binding holding all of them, or throws a NullPointerException that
 * names the first id it could not find. Instances come only from bind, so every field of a
 * returned binding is set and stays fixed for its lifetime.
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

public final class FragmentDetailFloorHeatBinding implements ViewBinding {
  /**
   * Holds the object passed to bind, which getRoot returns. bind casts it to ConstraintLayout only
   * after all lookups, so a root of another class still throws ClassCastException, but only once
   * every view has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgSeekBar;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references rather than laying
   * out children of its own.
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
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned
   * non-null.
   */
  private FragmentDetailFloorHeatBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDetailFloorHeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the result stays unattached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailFloorHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses parent only for layout
    // params and returns the layout's own root rather than parent; attaching is then done by hand,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_floor_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailFloorHeatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in alphabetical order of id name, and "sb_tem_show" sorts before "sb_temp"
    // because '_' precedes 'p'. If sb_temp and tv_heat_temp are both absent, the first eight
    // lookups succeed and the break happens with id set to R.id.sb_temp; tv_heat_temp is never
    // checked.
    missingId: {
      id = R.id.bg_seekBar;
      // findViewById searches rootView and its descendants. If the id belongs to a view of another
      // class, the cast throws ClassCastException, which the null check never sees.
      ImageView bgSeekBar = (ImageView) rootView.findViewById(id);
      if (bgSeekBar == null) {
        break missingId;
      }

      id = R.id.gp_control_sb;
      Group gpControlSb = (Group) rootView.findViewById(id);
      if (gpControlSb == null) {
        break missingId;
      }

      id = R.id.iv_device_off;
      ImageView ivDeviceOff = (ImageView) rootView.findViewById(id);
      if (ivDeviceOff == null) {
        break missingId;
      }

      id = R.id.iv_device_on;
      ImageView ivDeviceOn = (ImageView) rootView.findViewById(id);
      if (ivDeviceOn == null) {
        break missingId;
      }

      id = R.id.iv_temp_add;
      ImageView ivTempAdd = (ImageView) rootView.findViewById(id);
      if (ivTempAdd == null) {
        break missingId;
      }

      id = R.id.iv_temp_reduce;
      ImageView ivTempReduce = (ImageView) rootView.findViewById(id);
      if (ivTempReduce == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.sb_tem_show;
      VerticalSeekBar sbTemShow = (VerticalSeekBar) rootView.findViewById(id);
      if (sbTemShow == null) {
        break missingId;
      }

      id = R.id.sb_temp;
      SeekBar sbTemp = (SeekBar) rootView.findViewById(id);
      if (sbTemp == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_heat_temp;
      TextView tvHeatTemp = (TextView) rootView.findViewById(id);
      if (tvHeatTemp == null) {
        break missingId;
      }

      return new FragmentDetailFloorHeatBinding((ConstraintLayout) rootView, bgSeekBar, gpControlSb,
          ivDeviceOff, ivDeviceOn, ivTempAdd, ivTempReduce, layoutEmptyView, sbTemShow, sbTemp,
          toolbarSmartHome, tvHeatTemp);
    }
    // getResourceName returns the "package:id/name" form of the last id tried, so the message ends
    // in, for example, "id/sb_temp". It throws Resources.NotFoundException itself if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
