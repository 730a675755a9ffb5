/*
 * Binds the connection-mode layout, rooted in a LinearLayoutCompat, to eight typed references: a
 * next button and its container, a CheckBox, an image, two spacers, and a title and a content text
 * view. The inflate overloads create the tree and pass its root to bind, which looks up each id in
 * a fixed order. bind either constructs the instance with all eight views or throws, naming the id
 * that was missing. Fields are final, so a binding keeps pointing at the same views for its whole
 * lifetime.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudConfigModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudNext;

  @NonNull
  public final CheckBox cbSelectConnectMode;

  @NonNull
  public final ConstraintLayout clNextLayout;

  @NonNull
  public final ImageView ivNetConfig;

  @NonNull
  public final Space spaceNetConfig;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvNetConfigContent;

  @NonNull
  public final TextView tvNetConfigTitle;

  /**
   * Private; instances come only from bind, after every argument has been checked against null.
   */
  private FragmentSmartCloudConfigModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnSmartCloudNext, @NonNull CheckBox cbSelectConnectMode,
      @NonNull ConstraintLayout clNextLayout, @NonNull ImageView ivNetConfig,
      @NonNull Space spaceNetConfig, @NonNull Space spaceTop, @NonNull TextView tvNetConfigContent,
      @NonNull TextView tvNetConfigTitle) {
    this.rootView = rootView;
    this.btnSmartCloudNext = btnSmartCloudNext;
    this.cbSelectConnectMode = cbSelectConnectMode;
    this.clNextLayout = clNextLayout;
    this.ivNetConfig = ivNetConfig;
    this.spaceNetConfig = spaceNetConfig;
    this.spaceTop = spaceTop;
    this.tvNetConfigContent = tvNetConfigContent;
    this.tvNetConfigTitle = tvNetConfigTitle;
  }

  /**
   * Returned as LinearLayoutCompat, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudConfigModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudConfigModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the inflated layout itself. attachToParent
    // true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_config_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudConfigModeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // A failed check breaks out here with id naming the view that was null; success leaves through
    // the return inside the block.
    missingId: {
      id = R.id.btn_smart_cloud_next;
      AppCompatTextView btnSmartCloudNext = rootView.findViewById(id);
      if (btnSmartCloudNext == null) {
        break missingId;
      }

      id = R.id.cb_select_connect_mode;
      CheckBox cbSelectConnectMode = rootView.findViewById(id);
      if (cbSelectConnectMode == null) {
        break missingId;
      }

      id = R.id.cl_next_layout;
      ConstraintLayout clNextLayout = rootView.findViewById(id);
      if (clNextLayout == null) {
        break missingId;
      }

      id = R.id.iv_net_config;
      ImageView ivNetConfig = rootView.findViewById(id);
      if (ivNetConfig == null) {
        break missingId;
      }

      id = R.id.space_net_config;
      Space spaceNetConfig = rootView.findViewById(id);
      if (spaceNetConfig == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_net_config_content;
      TextView tvNetConfigContent = rootView.findViewById(id);
      if (tvNetConfigContent == null) {
        break missingId;
      }

      id = R.id.tv_net_config_title;
      TextView tvNetConfigTitle = rootView.findViewById(id);
      if (tvNetConfigTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayoutCompat, even
      // when all eight ids resolved.
      return new FragmentSmartCloudConfigModeBinding((LinearLayoutCompat) rootView, btnSmartCloudNext,
          cbSelectConnectMode, clNextLayout, ivNetConfig, spaceNetConfig, spaceTop,
          tvNetConfigContent, tvNetConfigTitle);
    }
    // Example: if cb_select_connect_mode and tv_net_config_title are both missing,
    // cb_select_connect_mode is reported, being the second of the eight lookups rather than the
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
