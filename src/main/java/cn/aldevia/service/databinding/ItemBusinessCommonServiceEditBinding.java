/*
 * Wraps the item_business_common_service_edit layout, exposing a nested ConstraintLayout, two
 * ImageViews and a TextView under a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind resolves the four children by ID in order and returns a binding only when
 * every one is found; otherwise it throws a NullPointerException that names the first missing ID.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.service.R;

/**
 * 常用业务的编辑界面的列表Item
 *
 */
public final class ItemBusinessCommonServiceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the cl_service ID and stored separately from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final ImageView ivServiceStatus;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private; bind is the only caller.
   */
  private ItemBusinessCommonServiceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clService, @NonNull ImageView ivServiceIcon,
      @NonNull ImageView ivServiceStatus, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.clService = clService;
    this.ivServiceIcon = ivServiceIcon;
    this.ivServiceStatus = ivServiceStatus;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessCommonServiceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessCommonServiceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the branch below does it and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_business_common_service_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessCommonServiceEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is cl_service, icon, status, name. For example, with iv_service_status missing,
    // the first two lookups succeed, id becomes R.id.iv_service_status, and tv_service_name is
    // never searched.
    missingId: {
      id = R.id.cl_service;
      ConstraintLayout clService = rootView.findViewById(id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.iv_service_icon;
      ImageView ivServiceIcon = rootView.findViewById(id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_service_status;
      ImageView ivServiceStatus = rootView.findViewById(id);
      if (ivServiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemBusinessCommonServiceEditBinding((ConstraintLayout) rootView, clService,
          ivServiceIcon, ivServiceStatus, tvServiceName);
    }
    // getResourceName converts the failing ID into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
