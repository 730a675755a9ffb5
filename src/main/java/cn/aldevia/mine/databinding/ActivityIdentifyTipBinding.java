/*
 * Ties one layout's root ConstraintLayout and five children, a CommonIconButton, an ImageView and
 * three TextViews, into an object of final fields. inflate builds the tree from the layout
 * resource and passes it to bind. bind is also usable on an existing tree. bind checks the five
 * IDs in order and either returns a complete binding or throws with the first missing ID's name.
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
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.mine.R;

public final class ActivityIdentifyTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnGo;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeTips;

  private ActivityIdentifyTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnGo, @NonNull ImageView ivGuide, @NonNull TextView tvSkip,
      @NonNull TextView tvWelcome, @NonNull TextView tvWelcomeTips) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivGuide = ivGuide;
    this.tvSkip = tvSkip;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeTips = tvWelcomeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; if attachToParent is set, the root is added below with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_identify_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the ID that was being searched for.
    missingId: {
      id = R.id.btn_go;
      CommonIconButton btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      // findViewById also matches rootView itself when it carries this ID, so the search covers
      // the root as well as its descendants.
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_welcome_tips;
      TextView tvWelcomeTips = rootView.findViewById(id);
      if (tvWelcomeTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ActivityIdentifyTipBinding((ConstraintLayout) rootView, btnGo, ivGuide, tvSkip,
          tvWelcome, tvWelcomeTips);
    }
    // If, say, tv_welcome is missing, the first three lookups pass, the fourth breaks, and the
    // message gives the resource name of R.id.tv_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
