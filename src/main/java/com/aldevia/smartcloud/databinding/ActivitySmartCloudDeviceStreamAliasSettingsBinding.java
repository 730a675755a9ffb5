/*
 * Binds the stream alias settings screen's layout to typed view references. Both inflate overloads
 * build the tree from the layout resource and pass its root to bind, which finds six required
 * views by id and wraps them with the root in one immutable holder. A single missing view makes
 * bind throw, so no instance has a null field.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudDeviceStreamAliasSettingsBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView rvStreamAlias;

   @NonNull
   public final CustomerToolBar toolbarSmartHome;

   @NonNull
   public final TextView tvControlTips;

   @NonNull
   public final TextView tvTips1;

   @NonNull
   public final TextView tvTips2;

   @NonNull
   public final TextView tvTipsTitle;

   /**
    * Only bind calls this, after confirming that each argument is non-null.
    */
   private ActivitySmartCloudDeviceStreamAliasSettingsBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvStreamAlias,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvControlTips,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.rvStreamAlias = rvStreamAlias;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvControlTips = tvControlTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes are not turned into layout params until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ActivitySmartCloudDeviceStreamAliasSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudDeviceStreamAliasSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is this layout's root. Callers passing attachToParent true must also pass a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_smart_cloud_device_stream_alias_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudDeviceStreamAliasSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both rv_stream_alias and
      // tv_tips_2 are absent, only rv_stream_alias is reported.
      id = R.id.rv_stream_alias;
      RecyclerView rvStreamAlias = rootView.findViewById(id);
      if (rvStreamAlias == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_control_tips;
      TextView tvControlTips = rootView.findViewById(id);
      if (tvControlTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only suits a tree whose top view is that
      // type; any other type throws ClassCastException after all six lookups succeed.
      return new ActivitySmartCloudDeviceStreamAliasSettingsBinding((ConstraintLayout) rootView,
          rvStreamAlias, toolbarSmartHome, tvControlTips, tvTips1, tvTips2, tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
