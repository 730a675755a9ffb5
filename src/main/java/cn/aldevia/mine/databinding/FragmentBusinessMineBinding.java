/*
 * Binds the fragment_business_mine layout: a ConstraintLayout root with six plain child views and
 * one included section wrapped in its own LayoutNetworkErrorBinding. bind looks each id up in
 * order. For the included section, it first finds the section's root view and then passes it to
 * LayoutNetworkErrorBinding.bind, storing the nested binding instead of the view. Any missing id
 * stops construction with a NullPointerException that names it.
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

public final class FragmentBusinessMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout cvFamilyOpenInfo;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final SwipeRefreshLayout refreshMine;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final TextView tvMineUserName;

  /**
   * Stored as a nested binding; the raw tv_network_error view is not kept in a field of this
   * class.
   */
  @NonNull
  public final LayoutNetworkErrorBinding tvNetworkError;

  @NonNull
  public final TextView tvPhone;

  private FragmentBusinessMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvFamilyOpenInfo, @NonNull ImageView ivHeader,
      @NonNull SwipeRefreshLayout refreshMine, @NonNull RecyclerView rvMine,
      @NonNull TextView tvMineUserName, @NonNull LayoutNetworkErrorBinding tvNetworkError,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cvFamilyOpenInfo = cvFamilyOpenInfo;
    this.ivHeader = ivHeader;
    this.refreshMine = refreshMine;
    this.rvMine = rvMine;
    this.tvMineUserName = tvMineUserName;
    this.tvNetworkError = tvNetworkError;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so a non-null parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.fragment_business_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_family_open_info;
      ConstraintLayout cvFamilyOpenInfo = rootView.findViewById(id);
      if (cvFamilyOpenInfo == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.refresh_mine;
      SwipeRefreshLayout refreshMine = rootView.findViewById(id);
      if (refreshMine == null) {
        break missingId;
      }

      id = R.id.rv_mine;
      RecyclerView rvMine = rootView.findViewById(id);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.tv_mine_user_name;
      TextView tvMineUserName = rootView.findViewById(id);
      if (tvMineUserName == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      // Found as a plain View, since only the nested bind uses it. The null check comes first, so
      // that bind is never handed null.
      View tvNetworkError = rootView.findViewById(id);
      if (tvNetworkError == null) {
        break missingId;
      }
      // Runs before tv_phone is looked up, so anything the nested bind throws surfaces ahead of a
      // missing tv_phone.
      LayoutNetworkErrorBinding binding_tvNetworkError = LayoutNetworkErrorBinding.bind(tvNetworkError);

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The nested binding, not the raw view, goes to the constructor. The root must be a
      // ConstraintLayout for the cast.
      return new FragmentBusinessMineBinding((ConstraintLayout) rootView, cvFamilyOpenInfo,
          ivHeader, refreshMine, rvMine, tvMineUserName, binding_tvNetworkError, tvPhone);
    }
    // On failure, id holds the last id tried, for example tv_phone when every earlier lookup
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
