/*
 * Gives typed access to the views of the fragment_common_use_device_manage layout: a TabLayout, a
 * toolbar and a ControllableViewPager under a ConstraintLayout root. inflate creates the tree and
 * hands its root to bind. bind looks up the three IDs in order and either wraps them or throws
 * naming the first one missing.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ControllableViewPager;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentCommonUseDeviceManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final ControllableViewPager viewPager;

  private FragmentCommonUseDeviceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull CustomerToolBar topToolbar,
      @NonNull ControllableViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topToolbar = topToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonUseDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonUseDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root still gets layout params from it.
    // Attachment is a separate addView, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_common_use_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonUseDeviceManageBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tab_layout and top_toolbar resolve but view_pager does not, id ends as
    // R.id.view_pager and the exception names that entry.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ControllableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null, which is what makes the
      // @NonNull fields hold.
      return new FragmentCommonUseDeviceManageBinding((ConstraintLayout) rootView, tabLayout,
          topToolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
