/*
 * Gives typed access to the two-way curtain bottom panel: a background image, a Group, a
 * RecyclerView and two text views for the first and second way. Callers reach it by inflating
 * through the overloads or by binding a root they already have. bind treats the root as
 * flControlPanel and looks up the five other views by id, failing on the first absent one.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutCurtainTwoWayBottomBinding implements ViewBinding {
  /**
   * This is the same object as flControlPanel; both refer to the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgControl;

  @NonNull
  public final ConstraintLayout flControlPanel;

  @NonNull
  public final Group groupCurtainMultiTracks;

  @NonNull
  public final RecyclerView rvCurtainSingleTrack;

  @NonNull
  public final TextView tvFirstWay;

  @NonNull
  public final TextView tvSecondWay;

  private LayoutCurtainTwoWayBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgControl, @NonNull ConstraintLayout flControlPanel,
      @NonNull Group groupCurtainMultiTracks, @NonNull RecyclerView rvCurtainSingleTrack,
      @NonNull TextView tvFirstWay, @NonNull TextView tvSecondWay) {
    this.rootView = rootView;
    this.bgControl = bgControl;
    this.flControlPanel = flControlPanel;
    this.groupCurtainMultiTracks = groupCurtainMultiTracks;
    this.rvCurtainSingleTrack = rvCurtainSingleTrack;
    this.tvFirstWay = tvFirstWay;
    this.tvSecondWay = tvSecondWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurtainTwoWayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurtainTwoWayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params; a true attachToParent then
    // adds the root here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_curtain_two_way_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurtainTwoWayBottomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.bg_control;
      ImageView bgControl = rootView.findViewById(id);
      if (bgControl == null) {
        break missingId;
      }

      // The panel is the root itself, so no id check applies; this cast, not a lookup, fails if
      // the root is not a ConstraintLayout.
      ConstraintLayout flControlPanel = (ConstraintLayout) rootView;

      // A ConstraintLayout Group is a helper that sets visibility on the views it references, so
      // it is found by id like any other child.
      id = R.id.group_curtain_multi_tracks;
      Group groupCurtainMultiTracks = rootView.findViewById(id);
      if (groupCurtainMultiTracks == null) {
        break missingId;
      }

      id = R.id.rv_curtain_single_track;
      RecyclerView rvCurtainSingleTrack = rootView.findViewById(id);
      if (rvCurtainSingleTrack == null) {
        break missingId;
      }

      id = R.id.tv_first_way;
      TextView tvFirstWay = rootView.findViewById(id);
      if (tvFirstWay == null) {
        break missingId;
      }

      id = R.id.tv_second_way;
      TextView tvSecondWay = rootView.findViewById(id);
      if (tvSecondWay == null) {
        break missingId;
      }

      return new LayoutCurtainTwoWayBottomBinding((ConstraintLayout) rootView, bgControl,
          flControlPanel, groupCurtainMultiTracks, rvCurtainSingleTrack, tvFirstWay, tvSecondWay);
    }
    // id holds the failing lookup's id; e.g. if only rv_curtain_single_track is missing, the
    // bg_control and group checks passed and id is R.id.rv_curtain_single_track.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
