/*
 * View binding for the activity_main layout that exposes the divider, the ViewPager2 pager and the
 * TabLayout under a ConstraintLayout root. inflate builds the tree and bind resolves the three
 * children once. If any child is absent, construction fails rather than returning a binding with a
 * null field.
 */
package cn.aldevia.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.aldevia.application.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final TabLayout mainTab;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ViewPager2 mainPager, @NonNull TabLayout mainTab) {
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the layout_
    // attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    missingId: {
      // Children are checked in the order divider, main_pager, main_tab, so if both divider and
      // main_tab are missing the error names divider.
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

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityMainBinding((ConstraintLayout) rootView, divider, mainPager, mainTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
