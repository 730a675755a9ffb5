/*
 * Exposes the curtain layout's views, a background image, left and right curtain images and three
 * text views, as typed fields. Inflation ends in bind, which also accepts a root inflated by other
 * code. bind checks the six child ids in a fixed order and stops at the first one missing, so a
 * holder exists only with every view present.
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
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutCurtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurtainBg;

  @NonNull
  public final ImageView ivCurtainLeft;

  @NonNull
  public final ImageView ivCurtainRight;

  @NonNull
  public final TextView tvCurtainPosition;

  @NonNull
  public final TextView tvCurtainState;

  @NonNull
  public final TextView tvEditWayName;

  private LayoutCurtainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCurtainBg,
      @NonNull ImageView ivCurtainLeft, @NonNull ImageView ivCurtainRight,
      @NonNull TextView tvCurtainPosition, @NonNull TextView tvCurtainState,
      @NonNull TextView tvEditWayName) {
    this.rootView = rootView;
    this.ivCurtainBg = ivCurtainBg;
    this.ivCurtainLeft = ivCurtainLeft;
    this.ivCurtainRight = ivCurtainRight;
    this.tvCurtainPosition = tvCurtainPosition;
    this.tvCurtainState = tvCurtainState;
    this.tvEditWayName = tvEditWayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but never attached by the
    // inflater; attaching happens on the next lines only when requested.
    View root = inflater.inflate(R.layout.layout_curtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurtainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    // findViewById also matches the root itself and searches its whole subtree, so a child nested
    // deeper than one level still binds.
    missingId: {
      id = R.id.iv_curtain_bg;
      ImageView ivCurtainBg = rootView.findViewById(id);
      if (ivCurtainBg == null) {
        break missingId;
      }

      id = R.id.iv_curtain_left;
      ImageView ivCurtainLeft = rootView.findViewById(id);
      if (ivCurtainLeft == null) {
        break missingId;
      }

      id = R.id.iv_curtain_right;
      ImageView ivCurtainRight = rootView.findViewById(id);
      if (ivCurtainRight == null) {
        break missingId;
      }

      id = R.id.tv_curtain_position;
      TextView tvCurtainPosition = rootView.findViewById(id);
      if (tvCurtainPosition == null) {
        break missingId;
      }

      id = R.id.tv_curtain_state;
      TextView tvCurtainState = rootView.findViewById(id);
      if (tvCurtainState == null) {
        break missingId;
      }

      // This is the last check; if only tvEditWayName is missing, the exception names
      // R.id.tv_edit_way_name, since every earlier lookup succeeded.
      id = R.id.tv_edit_way_name;
      TextView tvEditWayName = rootView.findViewById(id);
      if (tvEditWayName == null) {
        break missingId;
      }

      // rootView is passed only after the cast, and the holder keeps it as the value getRoot
      // returns.
      return new LayoutCurtainBinding((ConstraintLayout) rootView, ivCurtainBg, ivCurtainLeft,
          ivCurtainRight, tvCurtainPosition, tvCurtainState, tvEditWayName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
