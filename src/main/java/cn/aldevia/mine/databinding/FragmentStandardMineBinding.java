/*
 * Binds the fragment_standard_mine layout, whose root is a ConstraintLayout, to typed references
 * for its info area, edit-name and header images, swipe-refresh container, settings list, and
 * phone and user-name labels. Both inflate overloads lead to bind. bind looks up each child by id
 * once and passes them all to the private constructor, so every field of a returned binding is
 * set. A caller that inflated the layout some other way can call bind directly, provided the tree
 * holds every id checked there.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class FragmentStandardMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStandardMineInfo;

  @NonNull
  public final ImageView ivStandardMineEditName;

  @NonNull
  public final ImageView ivStandardMineHeader;

  @NonNull
  public final SwipeRefreshLayout refreshStandardMine;

  @NonNull
  public final RecyclerView rvStandardMineSetting;

  @NonNull
  public final TextView tvStandardMinePhone;

  @NonNull
  public final TextView tvStandardMineUserName;

  private FragmentStandardMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStandardMineInfo, @NonNull ImageView ivStandardMineEditName,
      @NonNull ImageView ivStandardMineHeader, @NonNull SwipeRefreshLayout refreshStandardMine,
      @NonNull RecyclerView rvStandardMineSetting, @NonNull TextView tvStandardMinePhone,
      @NonNull TextView tvStandardMineUserName) {
    this.rootView = rootView;
    this.clStandardMineInfo = clStandardMineInfo;
    this.ivStandardMineEditName = ivStandardMineEditName;
    this.ivStandardMineHeader = ivStandardMineHeader;
    this.refreshStandardMine = refreshStandardMine;
    this.rvStandardMineSetting = rvStandardMineSetting;
    this.tvStandardMinePhone = tvStandardMinePhone;
    this.tvStandardMineUserName = tvStandardMineUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandardMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandardMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout's own root rather
    // than the parent. Passing parent still lets the root get layout params suited to it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_standard_mine, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandardMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order and stop at the first absence, so only one id is reported. For
    // example, if both the header image and the phone label are missing, the exception names only
    // the header.
    missingId: {
      id = R.id.cl_standard_mine_info;
      ConstraintLayout clStandardMineInfo = rootView.findViewById(id);
      if (clStandardMineInfo == null) {
        break missingId;
      }

      id = R.id.iv_standard_mine_edit_name;
      ImageView ivStandardMineEditName = rootView.findViewById(id);
      if (ivStandardMineEditName == null) {
        break missingId;
      }

      id = R.id.iv_standard_mine_header;
      ImageView ivStandardMineHeader = rootView.findViewById(id);
      if (ivStandardMineHeader == null) {
        break missingId;
      }

      id = R.id.refresh_standard_mine;
      SwipeRefreshLayout refreshStandardMine = rootView.findViewById(id);
      if (refreshStandardMine == null) {
        break missingId;
      }

      id = R.id.rv_standard_mine_setting;
      RecyclerView rvStandardMineSetting = rootView.findViewById(id);
      if (rvStandardMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_standard_mine_phone;
      TextView tvStandardMinePhone = rootView.findViewById(id);
      if (tvStandardMinePhone == null) {
        break missingId;
      }

      id = R.id.tv_standard_mine_user_name;
      TextView tvStandardMineUserName = rootView.findViewById(id);
      if (tvStandardMineUserName == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's ConstraintLayout root. Any other root
      // type fails with a ClassCastException and no binding is built.
      return new FragmentStandardMineBinding((ConstraintLayout) rootView, clStandardMineInfo,
          ivStandardMineEditName, ivStandardMineHeader, refreshStandardMine, rvStandardMineSetting,
          tvStandardMinePhone, tvStandardMineUserName);
    }
    // id still holds the lookup that failed, and getResourceName turns that number into its
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
