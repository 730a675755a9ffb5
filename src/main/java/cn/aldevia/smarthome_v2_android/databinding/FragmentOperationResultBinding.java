/*
 * Gives typed access to the fragment_operation_result layout: a result image, a toolbar, and title
 * and content text views under a ConstraintLayout root. inflate creates the tree from that layout
 * and hands the root to bind. bind looks up the four children one by one and returns them
 * together, or throws as soon as one is absent. getRoot returns the root so a fragment can hand it
 * back as its content view.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentOperationResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvResultContent;

  @NonNull
  public final TextView tvResultTitle;

  private FragmentOperationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResult, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvResultContent, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvResultContent = tvResultContent;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attachment so that the layout root is what gets returned and
    // bound. The optional addView then places that root inside the parent.
    View root = inflater.inflate(R.layout.fragment_operation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id variable is reassigned before each lookup, so at a break it still holds the id that
      // failed. If iv_result and toolbar_smart_home are found but tv_result_content is not, id
      // equals R.id.tv_result_content, and tv_result_title is never looked up.
      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_result_content;
      TextView tvResultContent = rootView.findViewById(id);
      if (tvResultContent == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // Arguments follow the order of the field declarations; all four are non-null at this point
      // because every null case left the block earlier.
      return new FragmentOperationResultBinding((ConstraintLayout) rootView, ivResult,
          toolbarSmartHome, tvResultContent, tvResultTitle);
    }
    // Reached only through a break. The exception is thrown after the lookup fails, so no
    // partially built binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
