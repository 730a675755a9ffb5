/*
 * Gives typed access to the divider, pager and tab views of the activity_smart_cloud_guest_main
 * layout. Both inflate overloads inflate that layout and pass its root to bind. bind looks each
 * view up by id and either builds the holder or throws, naming the first id it could not find.
 * Once an instance exists, every public field is non-null, so callers need no null checks.
 */
package com.aldevia.guest.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.guest.smartcloud.R;

/**
 * 智慧云端主页
 */
public final class ActivitySmartCloudGuestMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final TabLayout mainTab;

  /**
   * Private so an instance only comes from bind, after every argument has passed its null check.
   */
  private ActivitySmartCloudGuestMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ViewPager2 mainPager, @NonNull TabLayout mainTab) {
    this.rootView = rootView;
    this.divider = divider;
    this.mainPager = mainPager;
    this.mainTab = mainTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCloudGuestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudGuestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent, while the add below stays optional. Asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_smart_cloud_guest_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudGuestMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main_pager;
      ViewPager2 mainPager = rootView.findViewById(id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.main_tab;
      TabLayout mainTab = rootView.findViewById(id);
      if (mainTab == null) {
        break missingId;
      }

      return new ActivitySmartCloudGuestMainBinding((ConstraintLayout) rootView, divider,
          mainPager, mainTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
