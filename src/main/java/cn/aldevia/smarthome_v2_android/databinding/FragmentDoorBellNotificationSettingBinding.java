/*
 * Binds the door bell notification setting layout and gives typed access to its empty view, its
 * settings RecyclerView and its toolbar. The two inflate methods create the view tree and both end
 * in bind, which finds each of the three views by id and throws a NullPointerException naming the
 * first one that is absent. bind can also be called on a tree inflated elsewhere, as long as its
 * root is a ConstraintLayout.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDoorBellNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvDoorBellNotificationSetting;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentDoorBellNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvDoorBellNotificationSetting,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvDoorBellNotificationSetting = rvDoorBellNotificationSetting;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorBellNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorBellNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new root rather than the parent; the
    // parent only supplies layout params, and attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_door_bell_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorBellNotificationSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order empty view, RecyclerView, toolbar; the first null breaks out of
    // this block while id still holds that view's id.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_door_bell_notification_setting;
      RecyclerView rvDoorBellNotificationSetting = rootView.findViewById(id);
      if (rvDoorBellNotificationSetting == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // Runs only after all three views were found; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new FragmentDoorBellNotificationSettingBinding((ConstraintLayout) rootView,
          layoutEmptyView, rvDoorBellNotificationSetting, toolbarSmartHome);
    }
    // Converts the remembered id into its resource name so the exception message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
