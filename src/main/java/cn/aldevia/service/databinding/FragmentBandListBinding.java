/*
 * Binds the fragment_band_list layout, the largest here, with nine required children: an
 * FMMapView, two CommonIconButtons, a constraint Group and a RecyclerView among them. inflate
 * builds the tree from the resource and hands the root to bind. bind finds each child by id in
 * declaration order and stops at the first missing one, throwing with its resource name. When all
 * nine are found, it passes them with the root to the private constructor.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

import com.norbetor.android.map.FMMapView;

public final class FragmentBandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FMMapView bandMapView;

  @NonNull
  public final CommonIconButton btnCheckVideo;

  @NonNull
  public final CommonIconButton btnOpenFench;

  @NonNull
  public final FrameLayout flBg;

  /**
   * A ConstraintLayout Group draws nothing itself and controls the visibility of the views it
   * references, so changing its visibility changes theirs as a set.
   */
  @NonNull
  public final Group gpContainBand;

  @NonNull
  public final ImageView ivAddBand;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvChildLocation;

  @NonNull
  public final CustomerToolBar toolbar;

  /**
   * Takes every view that bind has already resolved. The argument order must match bind's
   * constructor call exactly, because several parameters share a type: swapping btnCheckVideo and
   * btnOpenFench would still compile.
   */
  private FragmentBandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMMapView bandMapView, @NonNull CommonIconButton btnCheckVideo,
      @NonNull CommonIconButton btnOpenFench, @NonNull FrameLayout flBg,
      @NonNull Group gpContainBand, @NonNull ImageView ivAddBand,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView rvChildLocation,
      @NonNull CustomerToolBar toolbar) {
    this.rootView = rootView;
    this.bandMapView = bandMapView;
    this.btnCheckVideo = btnCheckVideo;
    this.btnOpenFench = btnOpenFench;
    this.flBg = flBg;
    this.gpContainBand = gpContainBand;
    this.ivAddBand = ivAddBand;
    this.layoutEmptyView = layoutEmptyView;
    this.rvChildLocation = rvChildLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent, while adding the root stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_band_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBandListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // With nine lookups, the reported id depends on order. If fl_bg and toolbar are both absent,
    // the break happens at fl_bg, the fourth check, and toolbar is never looked up.
    missingId: {
      id = R.id.band_map_view;
      FMMapView bandMapView = rootView.findViewById(id);
      if (bandMapView == null) {
        break missingId;
      }

      id = R.id.btn_check_video;
      CommonIconButton btnCheckVideo = rootView.findViewById(id);
      if (btnCheckVideo == null) {
        break missingId;
      }

      id = R.id.btn_open_fench;
      CommonIconButton btnOpenFench = rootView.findViewById(id);
      if (btnOpenFench == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.gp_contain_band;
      Group gpContainBand = rootView.findViewById(id);
      if (gpContainBand == null) {
        break missingId;
      }

      id = R.id.iv_add_band;
      ImageView ivAddBand = rootView.findViewById(id);
      if (ivAddBand == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_child_location;
      RecyclerView rvChildLocation = rootView.findViewById(id);
      if (rvChildLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomerToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every local here is non-null because it passed its check, which is what lets the fields
      // carry @NonNull.
      return new FragmentBandListBinding((ConstraintLayout) rootView, bandMapView, btnCheckVideo,
          btnOpenFench, flBg, gpContainBand, ivAddBand, layoutEmptyView, rvChildLocation, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
