/*
 * Holds typed references to the views of the home-management layout: a button, a RecyclerView and
 * the toolbar. Both inflate overloads end in bind, which looks up each required view by id in a
 * fixed order. The first missing view stops the lookup and raises NullPointerException with that
 * id's resource name, so a layout edit that drops or renames an id fails at bind time instead of
 * later. The root must be a LinearLayout.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class ActivityHomeManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonIconButton btnHomeManage;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final CustomerToolBar topToolbar;

  private ActivityHomeManageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonIconButton btnHomeManage, @NonNull RecyclerView rvHouse,
      @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.btnHomeManage = btnHomeManage;
    this.rvHouse = rvHouse;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only supplies layout params. Attaching is a separate
    // step, and it needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.btn_home_manage;
      CommonIconButton btnHomeManage = rootView.findViewById(id);
      if (btnHomeManage == null) {
        break missingId;
      }

      id = R.id.rv_house;
      RecyclerView rvHouse = rootView.findViewById(id);
      if (rvHouse == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is changed away from
      // LinearLayout.
      return new ActivityHomeManageBinding((LinearLayout) rootView, btnHomeManage, rvHouse,
          topToolbar);
    }
    // Turns the numeric id into its "package:type/entry" name so the error message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
