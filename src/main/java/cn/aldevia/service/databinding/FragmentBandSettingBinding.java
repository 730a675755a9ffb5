/*
 * Binds the fragment_band_setting layout, whose ConstraintLayout root holds a Button, a nested
 * ConstraintLayout, two ImageViews, a toolbar and two TextViews. inflate builds the tree, and bind
 * resolves all seven children by id, so code using the binding reads typed fields instead of
 * repeating lookups. If a child cannot be found, binding stops with an exception that names its
 * id.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class FragmentBandSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBandSettingUnbound;

  /**
   * A nested ConstraintLayout found by id inside the root. Unlike rootView it is public, and
   * getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout clBandSettingContainer;

  @NonNull
  public final ImageView ivBandSettingAvatar;

  @NonNull
  public final ImageView ivBandSettingMore;

  @NonNull
  public final CustomerToolBar toolbar;

  @NonNull
  public final TextView tvBandSettingImei;

  @NonNull
  public final TextView tvBandSettingName;

  /**
   * Parameters follow the alphabetical id order used in bind, with the root first. The ImageView
   * and TextView pairs share types, so keeping this order aligned is what keeps each field
   * pointing at its intended view.
   */
  private FragmentBandSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBandSettingUnbound, @NonNull ConstraintLayout clBandSettingContainer,
      @NonNull ImageView ivBandSettingAvatar, @NonNull ImageView ivBandSettingMore,
      @NonNull CustomerToolBar toolbar, @NonNull TextView tvBandSettingImei,
      @NonNull TextView tvBandSettingName) {
    this.rootView = rootView;
    this.btnBandSettingUnbound = btnBandSettingUnbound;
    this.clBandSettingContainer = clBandSettingContainer;
    this.ivBandSettingAvatar = ivBandSettingAvatar;
    this.ivBandSettingMore = ivBandSettingMore;
    this.toolbar = toolbar;
    this.tvBandSettingImei = tvBandSettingImei;
    this.tvBandSettingName = tvBandSettingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBandSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBandSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is done by addView, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_band_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBandSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_band_setting_unbound;
      Button btnBandSettingUnbound = rootView.findViewById(id);
      if (btnBandSettingUnbound == null) {
        break missingId;
      }

      id = R.id.cl_band_setting_container;
      ConstraintLayout clBandSettingContainer = rootView.findViewById(id);
      if (clBandSettingContainer == null) {
        break missingId;
      }

      id = R.id.iv_band_setting_avatar;
      ImageView ivBandSettingAvatar = rootView.findViewById(id);
      if (ivBandSettingAvatar == null) {
        break missingId;
      }

      id = R.id.iv_band_setting_more;
      ImageView ivBandSettingMore = rootView.findViewById(id);
      if (ivBandSettingMore == null) {
        break missingId;
      }

      // The lookup succeeds even if the toolbar sits inside the nested container, because
      // findViewById searches the whole subtree below the root.
      id = R.id.toolbar;
      CustomerToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_band_setting_imei;
      TextView tvBandSettingImei = rootView.findViewById(id);
      if (tvBandSettingImei == null) {
        break missingId;
      }

      id = R.id.tv_band_setting_name;
      TextView tvBandSettingName = rootView.findViewById(id);
      if (tvBandSettingName == null) {
        break missingId;
      }

      return new FragmentBandSettingBinding((ConstraintLayout) rootView, btnBandSettingUnbound,
          clBandSettingContainer, ivBandSettingAvatar, ivBandSettingMore, toolbar,
          tvBandSettingImei, tvBandSettingName);
    }
    // getResourceName throws Resources.NotFoundException if the resources do not know the id. For
    // ids from R that resolve, the message ends with the entry name, such as tv_band_setting_imei.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
