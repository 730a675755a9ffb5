/*
 * Gives typed access to a tips layout whose root is a ConstraintLayout. Its children are a
 * CommonIconButton, an image and three text views for the title, the content and a footer line.
 * The inflate overloads build the tree and delegate to bind. bind resolves each child by id, then
 * calls the private constructor, which fills every final field once.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;
import cn.aldevia.base.widgets.CommonIconButton;

public final class LayoutUnidentifyTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnGo;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvFooterTips;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  private LayoutUnidentifyTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnGo, @NonNull ImageView ivTips,
      @NonNull TextView tvFooterTips, @NonNull TextView tvTipsContent,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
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
  public static LayoutUnidentifyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnidentifyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand rather than by the inflater, so the parent serves only for layout
    // params. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_unidentify_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnidentifyTipsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    // Children are resolved in a fixed order, and the first one not found ends the search, so
    // later ids are never looked up.
    missingId: {
      id = R.id.btn_go;
      CommonIconButton btnGo = rootView.findViewById(id);
      if (btnGo == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have succeeded.
      return new LayoutUnidentifyTipsBinding((ConstraintLayout) rootView, btnGo, ivTips,
          tvFooterTips, tvTipsContent, tvTipsTitle);
    }
    // For example, if btn_go, iv_tips and tv_footer_tips are found but tv_tips_content is not, id
    // holds R.id.tv_tips_content, the message names that resource, and tv_tips_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
