/*
 * Binds the pair loading layout, exposing the ivLoading ImageView and the tvTips TextView. inflate
 * creates the tree from R.layout.layout_device_pair_loading, and bind finds both views by id or
 * throws naming the absent one.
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

/**
 * A view binding class for the layout {@code layout_device_pair_loading.xml}.
 *
 * @see #getRoot() the view at the top of this file, which is usually the bound view
 */
public final class LayoutDevicePairLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private LayoutDevicePairLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDevicePairLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevicePairLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_device_pair_loading, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevicePairLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run, ivLoading then tvTips; id holds whichever was being searched when a break
    // occurs.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutDevicePairLoadingBinding((ConstraintLayout) rootView, ivLoading, tvTips);
    }
    // If both views are missing, only iv_loading is reported, since the first break skips the
    // second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
