/*
 * Binds the location-select layout to typed fields. Both inflate overloads end in bind, which
 * looks up five required child views by id and passes them with the root to the private
 * constructor. A returned binding therefore always holds every field. If any view is missing, bind
 * throws instead of returning a partial binding.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.address.SlidingTabLayout;

public final class LayoutSmartCloudLocationSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SlidingTabLayout stCity;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final ViewPager vpAddress;

  private LayoutSmartCloudLocationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull ImageView ivClose,
      @NonNull SlidingTabLayout stCity, @NonNull RelativeLayout tabLayout,
      @NonNull ViewPager vpAddress) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.ivClose = ivClose;
    this.stCity = stCity;
    this.tabLayout = tabLayout;
    this.vpAddress = vpAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartCloudLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartCloudLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so parent only supplies layout parameters and
    // bind receives the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_smart_cloud_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartCloudLocationSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. id still holds the id that failed, so
    // the exception names the first missing view in this order: title layout, close icon, city
    // tabs, tab layout, pager.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = rootView.findViewById(id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.st_city;
      SlidingTabLayout stCity = rootView.findViewById(id);
      if (stCity == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_address;
      ViewPager vpAddress = rootView.findViewById(id);
      if (vpAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all five children were found.
      return new LayoutSmartCloudLocationSelectBinding((ConstraintLayout) rootView, clTitleLayout,
          ivClose, stCity, tabLayout, vpAddress);
    }
    // Reached only through a break, and getResourceName turns the failed numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
