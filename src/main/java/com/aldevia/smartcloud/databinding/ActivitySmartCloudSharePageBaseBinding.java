/*
 * Holds typed references to the views of the activity_smart_cloud_share_page_base layout: a
 * ConstraintLayout root and seven child views, namely the QR code images, the refresh area, a
 * Space, a countdown and tips text, and a CustomerToolBar. The inflate overloads build the view
 * tree and hand it to bind. bind looks up every child by id and either returns a filled binding or
 * throws on the first absent one. Fields are final and set once in the private constructor, so a
 * binding never holds a null view.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudSharePageBaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; its type is fixed by the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRefreshQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivRefreshQrcode;

  @NonNull
  public final Space spaceTips;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvShareTips;

  private ActivitySmartCloudSharePageBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRefreshQrcode, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivRefreshQrcode, @NonNull Space spaceTips,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvCountDown,
      @NonNull TextView tvShareTips) {
    this.rootView = rootView;
    this.clRefreshQrcode = clRefreshQrcode;
    this.ivQrcode = ivQrcode;
    this.ivRefreshQrcode = ivRefreshQrcode;
    this.spaceTips = spaceTips;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvCountDown = tvCountDown;
    this.tvShareTips = tvShareTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller decides where to
   * place getRoot().
   */
  @NonNull
  public static ActivitySmartCloudSharePageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudSharePageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // LayoutParams of the matching type. Attaching is done by the addView below, so the inflater
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_smart_cloud_share_page_base, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudSharePageBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw at its
    // end; reaching the return means all seven views were found.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first is
      // reported, for example cl_refresh_qrcode ahead of iv_qrcode.
      id = R.id.cl_refresh_qrcode;
      ConstraintLayout clRefreshQrcode = rootView.findViewById(id);
      if (clRefreshQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_refresh_qrcode;
      ImageView ivRefreshQrcode = rootView.findViewById(id);
      if (ivRefreshQrcode == null) {
        break missingId;
      }

      id = R.id.space_tips;
      Space spaceTips = rootView.findViewById(id);
      if (spaceTips == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_share_tips;
      TextView tvShareTips = rootView.findViewById(id);
      if (tvShareTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySmartCloudSharePageBaseBinding((ConstraintLayout) rootView,
          clRefreshQrcode, ivQrcode, ivRefreshQrcode, spaceTips, toolbarSmartHome, tvCountDown,
          tvShareTips);
    }
    // getResourceName turns the int id into its full package:id/name form for the message. For
    // example, if iv_qrcode was the first absent view, id still holds R.id.iv_qrcode at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
