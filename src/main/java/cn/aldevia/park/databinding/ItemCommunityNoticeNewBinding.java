/*
 * Binds the item_community_notice_new layout to a ConstraintLayout root plus an ImageView and a
 * TextView. The inflate overloads load the layout and defer to bind; bind looks up
 * iv_community_notice and tv_community_intro inside the given tree only, since findViewById
 * searches rootView and its descendants. A binding is returned only when both are found; otherwise
 * bind throws with the first missing id's resource name.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.park.R;

public final class ItemCommunityNoticeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommunityNotice;

  @NonNull
  public final TextView tvCommunityIntro;

  private ItemCommunityNoticeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommunityNotice, @NonNull TextView tvCommunityIntro) {
    this.rootView = rootView;
    this.ivCommunityNotice = ivCommunityNotice;
    this.tvCommunityIntro = tvCommunityIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityNoticeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityNoticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater so attachment happens once, here, and
    // only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.item_community_notice_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityNoticeNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then text; if both are missing, only iv_community_notice appears in
    // the message.
    missingId: {
      id = R.id.iv_community_notice;
      ImageView ivCommunityNotice = rootView.findViewById(id);
      if (ivCommunityNotice == null) {
        break missingId;
      }

      id = R.id.tv_community_intro;
      TextView tvCommunityIntro = rootView.findViewById(id);
      if (tvCommunityIntro == null) {
        break missingId;
      }

      // The unchecked cast means a non-ConstraintLayout root throws ClassCastException rather than
      // the missing-id NullPointerException.
      return new ItemCommunityNoticeNewBinding((ConstraintLayout) rootView, ivCommunityNotice,
          tvCommunityIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
