/*
 * Binds the item_business_community_notice layout to typed fields for one image and two text
 * views. inflate builds the tree and passes its root to bind. bind looks up the three ids in order
 * and stops at the first missing one, throwing with its resource name. Otherwise it builds the
 * binding, so every field of a returned instance is non-null.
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

public final class ItemBusinessCommunityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommunityNotice;

  @NonNull
  public final TextView tvCommunityIntro;

  @NonNull
  public final TextView tvCommunityNotice;

  /**
   * Private, so instances only come from bind; the two TextView parameters share a type, so their
   * order must match the call in bind.
   */
  private ItemBusinessCommunityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommunityNotice, @NonNull TextView tvCommunityIntro,
      @NonNull TextView tvCommunityNotice) {
    this.rootView = rootView;
    this.ivCommunityNotice = ivCommunityNotice;
    this.tvCommunityIntro = tvCommunityIntro;
    this.tvCommunityNotice = tvCommunityNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemBusinessCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_business_community_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first absent id is reported. For example, if both tv_community_intro and
   * tv_community_notice are missing, the message names tv_community_intro.
   */
  @NonNull
  public static ItemBusinessCommunityNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break jumps past the return to the throw, leaving id set to the lookup that failed.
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

      id = R.id.tv_community_notice;
      TextView tvCommunityNotice = rootView.findViewById(id);
      if (tvCommunityNotice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. tvCommunityIntro and tvCommunityNotice
      // are both TextViews, so swapping them would compile but cross the fields.
      return new ItemBusinessCommunityNoticeBinding((ConstraintLayout) rootView, ivCommunityNotice,
          tvCommunityIntro, tvCommunityNotice);
    }
    // Turns the numeric id into its resource name, such as cn.aldevia.park:id/iv_community_notice,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
