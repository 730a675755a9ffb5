/*
 * Binds a tips layout with two buttons, an image, and three texts under a ConstraintLayout root,
 * exposing them as final fields. The inflate overloads load the layout and delegate to bind, and
 * bind can also wrap a root inflated by other means. bind looks up all six children by id in a
 * fixed order and builds the instance only if each one exists. Otherwise it throws with the name
 * of the first gap.
 */
package cn.aldevia.mine.databinding;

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

import cn.aldevia.mine.R;

public final class LayoutBusinessEmptyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnLargeAction;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvFooterTips;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null children.
   */
  private LayoutBusinessEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnLargeAction, @NonNull ImageView ivTips,
      @NonNull TextView tvFooterTips, @NonNull TextView tvTipsContent,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnLargeAction = btnLargeAction;
    this.ivTips = ivTips;
    this.tvFooterTips = tvFooterTips;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusinessEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusinessEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root, and attaching is a
    // separate addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_business_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusinessEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Six lookups run in order: btn_action, btn_large_action, iv_tips, tv_footer_tips,
    // tv_tips_content, tv_tips_title. If iv_tips and tv_tips_title are both absent, the block
    // breaks at the third lookup and the message names iv_tips.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_large_action;
      Button btnLargeAction = rootView.findViewById(id);
      if (btnLargeAction == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_footer_tips;
      TextView tvFooterTips = rootView.findViewById(id);
      if (tvFooterTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Every argument here has passed its null check. The cast still fails with a
      // ClassCastException for a non-ConstraintLayout root.
      return new LayoutBusinessEmptyBinding((ConstraintLayout) rootView, btnAction, btnLargeAction,
          ivTips, tvFooterTips, tvTipsContent, tvTipsTitle);
    }
    // This line runs only on the break path. getResourceName gives the package:type/entry form of
    // the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
