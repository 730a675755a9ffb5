/*
 * Binds the item_community_notice layout, exposing its ConstraintLayout root, an ImageView and a
 * TextView. inflate builds the tree and forwards it to bind, which finds both children by id and
 * throws NullPointerException naming the first one absent, so a returned binding has no null
 * fields.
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

public final class ItemCommunityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommunityNotice;

  @NonNull
  public final TextView tvCommunityIntro;

  private ItemCommunityNoticeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when attachToParent is true; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for missing views: each break skips the constructor and
    // falls through to the throw with id still set to the failed lookup.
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

      // The root is cast without a check, so a root of another class fails here with
      // ClassCastException after both lookups passed.
      return new ItemCommunityNoticeBinding((ConstraintLayout) rootView, ivCommunityNotice,
          tvCommunityIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
